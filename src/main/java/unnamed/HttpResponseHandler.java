package unnamed;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The app's name for loopj's AsyncHttpResponseHandler (1.4.4 callbacks).
 */
public class HttpResponseHandler extends AsyncHttpResponseHandler {

	/**
	 * loopj's own handler holds this one only weakly while its messages wait for the main thread, so a
	 * garbage collection in between loses the reply: the posted runnable holds it until it is handled.
	 */
	@Override
	protected void sendMessage(final Message msg) {
		if (getUseSynchronousMode()) {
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
