/*
 * Handles the server reply to saving the settings screen. A failure shows a long network toast and
 * closes the activity. A reply carrying the logout flag hands control to ReLoginRunnable on the UI
 * thread and keeps the activity open. Any other non-null reply saves the settings locally, then
 * reports success or a server error depending on parseCompWhiteResult, and closes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.harass.net.NetHeadThirdActivity;

import org.json.JSONException;

/**
 * SaveSettingResponseHandler — a ResponseCallback for the save settings request.
 * Checks the logout flag and the result of the response and persists the settings on success.
 *
 * @see ResponseCallback
 */
public final class SaveSettingResponseHandler extends ResponseCallback {

    final NetHeadSettingActivity activity;

    public SaveSettingResponseHandler(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        String msg = error.toString();
        ObjectTracer.clearTraces();

        Toast.makeText(activity.getApplicationContext(), "由于网络原因，设置保存失败", 1).show();
        activity.finish();
    }

    @Override
    public void onSuccess(String responseBody) {
        boolean shouldFinish = true;
        super.onSuccess(responseBody);
        NetHeadSettingActivity.dismissProgress(activity);
        // A null body leaves the activity open, because the finish in the finally block sits
        // inside this branch.
        if (responseBody != null) {
            try {
                if (ResponseParser.parseLoginOutFlag(responseBody)) {
                    // The activity stays open on this path
                    shouldFinish = false;
                    activity.runOnUiThread(new ReLoginRunnable(activity));
                    return;
                }

                // The settings are saved before the result is checked, so they are stored locally
                // even when the server reports failure.
                NetHeadThirdActivity.saveSettings(NetHeadSettingActivity.getSettingsStore(activity),
                        NetHeadSettingActivity.getSettings(activity));

                boolean compWhiteResult = ResponseParser.parseCompWhiteResult(responseBody);

                if (compWhiteResult) {
                    Toast.makeText(activity.getApplicationContext(), "设置保存成功", 1).show();

                    // The cloud flag is only ever raised here, from false to true; a flag that is
                    // already set is left alone.
                    if (!NetHeadSettingActivity.getSettingsStore(activity).isNetCloudSetting()) {
                        NetHeadSettingActivity.getSettingsStore(activity).setNetCloudSetting(compWhiteResult);
                    }

                    NetHeadSettingActivity.getSettingsStore(activity).prefs.put("shortnum_switch",
                            Boolean.valueOf(NetHeadSettingActivity.getSettings(activity).limitShortNum));
                } else {
                    Toast.makeText(activity.getApplicationContext(), "服务器异常，请稍后再设置", 1).show();
                }
            } catch (JSONException e) {
                Toast.makeText(activity.getApplicationContext(), "服务器异常，请稍后再设置", 1).show();
                e.printStackTrace();
            } finally {
                // This also runs after a JSONException, so a parse error still closes the screen.
                if (shouldFinish) {
                    activity.finish();
                }
            }
        }
    }
}
