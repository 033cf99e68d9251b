package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.AgreementActivity;
import com.torrovik.mobileguard.home.GuideActivity;

/**
 * 同意协议：记下已不是首次使用，进入新手指导
 */
public final class AgreementAgreeListener implements View.OnClickListener {
	final AgreementActivity activity;

	public AgreementAgreeListener(AgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppSettings.getInstance().settings.putBoolean("settings_is_first_used", Boolean.valueOf(false));
		activity.startActivity(new Intent(activity, GuideActivity.class));
		activity.finish();
	}
}
