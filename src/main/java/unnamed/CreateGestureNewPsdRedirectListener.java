/*
 * Handles the leave click on the new-gesture screen by reading string extras from the intent that
 * launched the activity. A key counts only when its extra is present and equal to the key itself.
 * The two unlock-related flags lead back to the word or gesture unlock screens. The other three
 * lead to privacy settings, and each match finishes the current activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;
import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;
import com.torrovik.mobileguard.privacy.UnlockWordPasswordActivity;

public final class CreateGestureNewPsdRedirectListener implements View.OnClickListener {
	final CreateGestureNewPsdActivity activity;

	public CreateGestureNewPsdRedirectListener(final CreateGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	// Goes back to the screen named by the flag extra of the launching intent.
	@Override
	public final void onClick(final View view) {
		// The checks are separate ifs, not else-ifs. An intent carrying several matching flags
		// starts one screen per match and calls finish each time, and an intent with none of them
		// leaves the click without effect and the activity open.
		final Intent intent = this.activity.getIntent();
		// The null test must come first because equals is called on the extra; a missing extra
		// skips the branch instead of throwing.
		if (intent.getStringExtra("oldUserForgetPass") != null
				&& this.activity
						.getIntent()
						.getStringExtra("oldUserForgetPass")
						.equals("oldUserForgetPass")) {
			this.activity.startActivity(new Intent(this.activity,
					UnlockWordPasswordActivity.class));
			this.activity.finish();
		}
		if (intent.getStringExtra("200") != null
				&& this.activity.getIntent().getStringExtra("200")
						.equals("200")) {
			this.activity.startActivity(new Intent(this.activity,
					PrivacySettingActivity.class));
			this.activity.finish();
		}
		if (intent.getStringExtra("loginoldUserForgetPass") != null
				&& this.activity
						.getIntent()
						.getStringExtra("loginoldUserForgetPass")
						.equals("loginoldUserForgetPass")) {
			this.activity.startActivity(new Intent(this.activity,
					UnlockGesturePasswordActivity.class));
			this.activity.finish();
		}
		if (intent.getStringExtra("modifyFlag") != null
				&& this.activity.getIntent().getStringExtra("modifyFlag")
						.equals("modifyFlag")) {
			this.activity.startActivity(new Intent(this.activity,
					PrivacySettingActivity.class));
			this.activity.finish();
		}
		if (intent.getStringExtra("oldUsewanttoModifyPSD") != null
				&& this.activity
						.getIntent()
						.getStringExtra("oldUsewanttoModifyPSD")
						.equals("oldUsewanttoModifyPSD")) {
			this.activity.startActivity(new Intent(this.activity,
					PrivacySettingActivity.class));
			this.activity.finish();
		}
	}
}
