/*
 * Runs the activity's static loadPhotos for the wrapped PrivacyShowPhotoActivity, so photo loading
 * can be posted or run as a Runnable.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyShowPhotoActivity;

public final class ShowPhotoLoadRunnable implements Runnable{
	final PrivacyShowPhotoActivity activity;
	
	public ShowPhotoLoadRunnable(final PrivacyShowPhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		PrivacyShowPhotoActivity.loadPhotos(this.activity);
	}

}
