package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.js.R;

/**
 * 防盗短信的回复与报警文字
 */
public final class AntiTheftMessages {
	private final Context context;

	public AntiTheftMessages(Context context) {
		this.context = context;
	}

	public String getLockedReply() {
		return context.getString(R.string.antitheft_sms_locked);
	}

	public String getSimChangedAlert(String imsi) {
		return context.getString(R.string.antitheft_sms_sim_changed, imsi);
	}
}
