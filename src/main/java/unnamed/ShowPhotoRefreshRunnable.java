/*
 * Tells the photo activity's adapter that its data changed, so the attached list redraws from the
 * current data when this Runnable runs.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyShowPhotoActivity;

public final class ShowPhotoRefreshRunnable implements Runnable{
	final PrivacyShowPhotoActivity activity;
	
	public ShowPhotoRefreshRunnable(final PrivacyShowPhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		PrivacyShowPhotoActivity.getAdapter(activity).notifyDataSetChanged();
	}

}
