package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.AgreementActivity;

/**
 * 不同意协议：退出应用
 */
public final class AgreementDeclineListener implements View.OnClickListener {
	final AgreementActivity activity;

	public AgreementDeclineListener(AgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.exitApp();
		activity.finish();
	}
}
