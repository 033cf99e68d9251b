/*
 * Removes each item in the activity's selectedItems through MediaListManager.removeItem, then
 * empties selectedItems so the same items are not removed again on a later run.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyShowPhotoActivity;

public final class ShowPhotoClearRunnable implements Runnable{
	final PrivacyShowPhotoActivity activity;
	
	public ShowPhotoClearRunnable(final PrivacyShowPhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		for(DocumentItem item : activity.selectedItems){
			MediaListManager.removeItem(item);
		}
		activity.selectedItems.clear();
	}

}
