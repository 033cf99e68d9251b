/*
 * Adds the videos listed in the intent's "VideoRESULT" extra to the activity's list manager, one
 * FileEntry2 of type 1 per path, then sends message 1 to the handler once; an empty list only
 * dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;

import com.torrovik.mobileguard.privacy.PrivacyShowVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ShowVideoScanRunnable implements Runnable{
	final PrivacyShowVideoActivity activity;
	
	private final Intent intent;
	
	public ShowVideoScanRunnable(final PrivacyShowVideoActivity activity, final Intent intent){
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		// The extra must be present, even as an empty list, since size() is called on what is read
		// here.
		ArrayList<String> videolist= ((ArrayList<String>)intent.getStringArrayListExtra("VideoRESULT"));
		if(videolist.size() != 0){
			Iterator<String> iter = videolist.iterator();
			while (iter.hasNext()) {
				File temp = new File(iter.next());
				FileEntry2 fe = new FileEntry2();
				fe.path = temp.getAbsolutePath();
				fe.parentPath = temp.getParent();
				fe.name = temp.getName();
				fe.type = 1;
				activity.listManager.addFile(fe);
			}
			activity.handler.sendEmptyMessage(1);
		}else{
			activity.progressDialog.dismiss();
		}
	}

}
