/*
 * Handles messages on the activity's handler. Message 1 starts a MediaListLoader on a new thread.
 * Message 0, sent after loading, deleting or restoring, reports the item count to the callback and
 * dismisses the progress dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.privacy.BaseShowActivity;

public final class MediaListHandler extends Handler {

	private MediaCountCallback callback;
	final BaseShowActivity activity;
	
	public MediaListHandler(BaseShowActivity activity)
	{
		this.activity = activity;
	}
	
	public final void setCallback(MediaCountCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public final void handleMessage(Message mas) 
	{
		if(mas.what == 0){
			// setCallback must be called before any message 0 arrives, because the callback is
			// used without a null check.
			callback.onCountLoaded(activity.items.size());
			activity.progressDialog.dismiss();
		}
		if(mas.what == 1){
			new Thread(new MediaListLoader(this)).start();
		}
		super.handleMessage(mas);
	}
}
