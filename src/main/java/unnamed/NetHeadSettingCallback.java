package unnamed;

import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHeadFirstActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSecondActivity;
import com.torrovik.mobileguard.harass.net.NetHeadThirdActivity;

import org.json.JSONException;

/**
 * Reply to the first-time cloud setting upload of the set-up wizard: dismisses the progress and,
 * when the server took the setting, closes the three wizard pages.
 */
public final class NetHeadSettingCallback extends ResponseCallback {
	final NetHeadThirdActivity activity;

	public NetHeadSettingCallback(NetHeadThirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		NetHeadThirdActivity.dismissProgress(activity);
		Toast.makeText(activity.getApplicationContext(), "由于网络原因，设置保存失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		NetHeadThirdActivity.dismissProgress(activity);
		try {
			if (content != null && !ResponseParser.parseLoginOutFlag(content) && ResponseParser.parseCompWhiteResult(content)) {
				Toast.makeText(activity.getApplicationContext(), "设置保存成功", Toast.LENGTH_LONG).show();
				ActivityCollector manager = NetHeadThirdActivity.getNetHeadManager(activity);
				manager.finishActivity(NetHeadFirstActivity.class);
				manager.finishActivity(NetHeadSecondActivity.class);
				activity.finish();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Toast.makeText(activity.getApplicationContext(), "服务器异常，请稍后再设置", Toast.LENGTH_LONG).show();
	}
}
