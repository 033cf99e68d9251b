/*
 * Handles the settings-fetch response for NetHeadSettingActivity, and both callbacks dismiss the
 * progress display first. On success, a server logout flag leads to a re-login step on the UI
 * thread. Otherwise the parsed settings are stored in the activity, backed up, written to the
 * settings store and sent to the activity handler as message 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.harass.net.NetHeadThirdActivity;

import org.json.JSONException;

public final class EntryResponseHandler extends HttpResponseHandler {
    final NetHeadSettingActivity activity;

    public EntryResponseHandler(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        NetHeadSettingActivity.dismissProgress(activity);
    }

    @Override
    public final void onSuccess(String str) {
        super.onSuccess(str);
        NetHeadSettingActivity.dismissProgress(activity);
        // A null body only dismisses the progress; nothing is parsed.
        if (str != null) {
            try {
                boolean parseLoginOutFlag = ServerJsonParser.parseLoginOutFlag(str);
                if (parseLoginOutFlag) {
                    activity.runOnUiThread(new ReLoginRunnable(activity));
                } else {
                    NetHeadSettingActivity.setSettings(activity, ServerJsonParser.parseNetHeadSetting(str));
                    activity.backupSettings(NetHeadSettingActivity.getSettings(activity));
                    NetHeadThirdActivity.saveSettings(NetHeadSettingActivity.getSettingsStore(activity), NetHeadSettingActivity.getSettings(activity));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entry", NetHeadSettingActivity.getSettings(activity));
                    // The handler gets what = 0, with the settings as a Serializable under key
                    // "entry".
                    Message obtain = Message.obtain(NetHeadSettingActivity.getHandler(activity), 0);
                    obtain.setData(bundle);
                    NetHeadSettingActivity.getHandler(activity).sendMessage(obtain);
                    NetHeadThirdActivity.saveSettings(NetHeadSettingActivity.getSettingsStore(activity), NetHeadSettingActivity.getSettings(activity));
                }
            } catch (JSONException e) {
                // Parse errors are printed and swallowed; the caller gets no separate failure
                // signal.
                e.printStackTrace();
            }
        }
    }
}
