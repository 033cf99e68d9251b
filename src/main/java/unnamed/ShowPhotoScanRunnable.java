/*
 * Imports the photo paths in the intent's "PhotoRESULT" extra. Each path becomes a FileEntry2 of
 * type 0 added to the activity's list manager, and its file name is collected; the full paths then
 * go to MediaScannerConnection with a MediaScanListener around the activity's MediaFileDeleter,
 * the collected names go to deleteMediaFiles on every device model but the one named in the check,
 * photosAdded is set and message 1 goes to the handler. An empty list only dismisses the progress
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.torrovik.mobileguard.privacy.PrivacyShowPhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShowPhotoScanRunnable implements Runnable{
	final PrivacyShowPhotoActivity activity;
	
	private final Intent intent;
	
	public ShowPhotoScanRunnable(final PrivacyShowPhotoActivity activity, final Intent intent){
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		ArrayList<String> newpahtlist = ((ArrayList<String>)intent.getStringArrayListExtra("PhotoRESULT"));
		if(newpahtlist.size() != 0){
			Iterator<String> iter = newpahtlist.iterator();
			List<String> alllist  = new ArrayList<String>();
			while (iter.hasNext()) {
				File temp = new File(iter.next());
				FileEntry2 fe = new FileEntry2();
				fe.path = temp.getAbsolutePath();
				fe.parentPath = temp.getParent();
				fe.name = temp.getName();
				// Only names, not full paths, are collected for deleteMediaFiles below.
				alllist.add(fe.name);
				fe.type = 0; 
				activity.listManager.addFile(fe);
			}
			MediaFileDeleter deleter = PrivacyShowPhotoActivity.getMediaFileDeleter(this.activity);
			String[] paths = newpahtlist.toArray(new String[newpahtlist.size()]);
			MediaScannerConnection.scanFile(deleter.context, paths, null, new MediaScanListener(deleter));
			if(!Build.MODEL.equals("ZTE-T U880")){
				PrivacyShowPhotoActivity.getMediaFileDeleter(this.activity).deleteMediaFiles((String[]) alllist.toArray(new String[alllist.size()]));
			}		
			activity.photosAdded = true;
			activity.handler.sendEmptyMessage(1);
		}else{
			activity.progressDialog.dismiss();
		}

	}

}
