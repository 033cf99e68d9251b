/*
 * Handles a click by opening PrivacyMenuActivity and finishing PrivacyRemainPsdActivity, so Back
 * from the menu does not return to the pattern screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;
import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;

public final class RemainPsdToMenuClickListener implements View.OnClickListener{

	final PrivacyRemainPsdActivity activity;

	public RemainPsdToMenuClickListener(final PrivacyRemainPsdActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),PrivacyMenuActivity.class);
		activity.startActivity(intent);
		activity.finish();		
	}

}
