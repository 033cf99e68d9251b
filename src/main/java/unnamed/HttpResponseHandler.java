package unnamed;

import android.os.Looper;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The app's name for loopj's AsyncHttpResponseHandler (1.4.4 callbacks).
 */
public class HttpResponseHandler extends AsyncHttpResponseHandler {
	/** As loopj decides: made on a thread with a looper, the callbacks run on that looper. */
	private final boolean onLooper = Looper.myLooper() != null;

	/**
	 * loopj's own handler holds this one only weakly while its messages wait for the main thread, so a
	 * garbage collection in between loses the reply: the posted runnable holds it until it is handled.
	 */
	@Override
	protected void sendMessage(final Message msg) {
		if (getUseSynchronousMode() || !onLooper) {
			super.sendMessage(msg);
		} else if (!Thread.currentThread().isInterrupted()) {
			postRunnable(new Runnable() {
				@Override
				public void run() {
					handleMessage(msg);
				}
			});
		}
	}
}
