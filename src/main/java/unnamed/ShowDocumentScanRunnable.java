/*
 * Adds the documents listed in the intent's "RESULT" extra to the activity's list manager, one
 * FileEntry2 of type 2 per path with absolute path, parent and name taken from java.io.File, then
 * sends message 1 to the activity's handler once; an empty list only dismisses the progress
 * dialog.
 */
package unnamed;

import android.content.Intent;

import com.torrovik.mobileguard.privacy.PrivacyShowDocumentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ShowDocumentScanRunnable implements Runnable{
	final PrivacyShowDocumentActivity activity;
	
	private final Intent intent;
	
	public ShowDocumentScanRunnable(final PrivacyShowDocumentActivity activity, final Intent intent){
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		// The extra must be present, even as an empty list, since size() is called on what is read
		// here.
		ArrayList<String> resultlist = ((ArrayList<String>)intent.getStringArrayListExtra("RESULT"));
		if(resultlist.size() != 0){
			Iterator<String> iter = resultlist.iterator();
			while (iter.hasNext()) {
				File temp = new File(iter.next());
				FileEntry2 fe = new FileEntry2();
				fe.path = temp.getAbsolutePath();
				fe.parentPath = temp.getParent();
				fe.name = temp.getName();
				fe.type = 2;
				activity.listManager.addFile(fe);
			}
			activity.handler.sendEmptyMessage(1);
		}else{
			activity.progressDialog.dismiss();
		}
	}

}
