/*
 * Handles a click on the pattern screen by opening PrivacyFirstTextLoginActivity and finishing the
 * current activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyFirstTextLoginActivity;
import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;

public final class RemainPsdToFirstLoginClickListener implements View.OnClickListener{

	final PrivacyRemainPsdActivity activity;

	public RemainPsdToFirstLoginClickListener(final PrivacyRemainPsdActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),PrivacyFirstTextLoginActivity.class);
		// FLAG_ACTIVITY_NO_HISTORY keeps the login activity off the back stack once the user
		// leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
