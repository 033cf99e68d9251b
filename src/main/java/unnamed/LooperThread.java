/*
 * Thread that prepares a Looper and loops on it indefinitely; run never reads the stored
 * CrashHandler.
 */
package unnamed;

import android.os.Looper;

final class LooperThread extends Thread
{
	final CrashHandler crashHandler;

	LooperThread(CrashHandler crashHandler)
	{
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run()
	{
		Looper.prepare();
		Looper.loop();
	}
}
