package unnamed;

import android.os.Message;

/**
 * Stand-in for an internal of the Baidu location SDK: a task that is handed the service's messages and released when done.
 */
abstract class MessageTask {
	abstract void onMessage(Message message);

	abstract void onRelease();
}
