/*
 * Applies settings to NetHeadSettingActivity on the thread whose looper this handler uses. Message
 * 0 carries a serialized NetHeadSettingEntry under "entry". Its first time range fills range one,
 * while ranges two and three and the night time are reset to the full day. The entry's result,
 * night and short-number flags are copied into the activity's settings and check boxes. Message 1
 * ends a wait by dismissing the progress dialog and showing a short toast. Any other code only
 * reaches super.handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * SettingHandler — the Handler of NetHeadSettingActivity.
 * Message 0 applies a loaded setting entry to the screen, message 1 dismisses
 * the progress dialog and shows a toast.
 */
public final class SettingHandler extends Handler {

    final NetHeadSettingActivity activity;

    public SettingHandler(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A fresh list is built on each message, so the settings' time list is replaced
                // rather than appended to.
                List<String> timeList = new ArrayList<String>();
                // A message without an "entry" value gives null here and leaves the screen
                // unchanged.
                NetHeadSettingEntry cloudSetting = (NetHeadSettingEntry) msg.getData().getSerializable("entry");
                if (cloudSetting == null) {
                    break;
                }

                // Populate time ranges; the second and third use the full-day default
                NetHeadSettingActivity.setTimeRangeOne(activity, cloudSetting.time.get(0));
                NetHeadSettingActivity.setTimeRangeTwo(activity, "00:00-23:59");
                NetHeadSettingActivity.setTimeRangeThree(activity, "00:00-23:59");

                // The list order is range one, two, three, so index 0 of settings.time always
                // holds the cloud range.
                timeList.add(NetHeadSettingActivity.getTimeRangeOne(activity));
                timeList.add(NetHeadSettingActivity.getTimeRangeTwo(activity));
                timeList.add(NetHeadSettingActivity.getTimeRangeThree(activity));

                NetHeadSettingActivity.getSettings(activity).time = timeList;

                if (cloudSetting != null) {
                    if (cloudSetting.result) {
                        // result drives both the intercept box's summary text and, further down,
                        // its checked state.
                        NetHeadSettingActivity.getSettings(activity).result = true;
                        NetHeadSettingActivity.getInterceptBox(activity).setSummaryText(activity.getString(R.string.net_head_severce_open));
                    } else {
                        NetHeadSettingActivity.getSettings(activity).result = false;
                        NetHeadSettingActivity.getInterceptBox(activity).setSummaryText(activity.getString(R.string.net_head_severce));
                    }

                    NetHeadSettingActivity.getInterceptTimeBox(activity).setSummaryText(NetHeadSettingActivity.getTimeRangeOne(activity));
                    NetHeadSettingActivity.getInterceptBox(activity).setCheckedState(NetHeadSettingActivity.getSettings(activity).result);

                    // mode is forced to 0 and the whitelist flag to false whatever the entry
                    // holds. Only night_status and limitShortNum come from the cloud.
                    NetHeadSettingActivity.getSettings(activity).mode = 0;
                    NetHeadSettingActivity.getSettings(activity).night_status = cloudSetting.night_status;
                    NetHeadSettingActivity.getSettings(activity).night_time = "00:00-23:59";
                    NetHeadSettingActivity.getSettings(activity).white_status = false;

                    NetHeadSettingActivity.getInterceptNightBox(activity).setCheckedState(NetHeadSettingActivity.getSettings(activity).night_status);
                    NetHeadSettingActivity.getNightWhitelistBox(activity).setCheckedState(false);

                    CheckBoxPreference replySoundBox = NetHeadSettingActivity.getReplySoundBox(activity);
                    String[] replySoundArray = activity.getResources().getStringArray(R.array.reply_sound_array);
                    // song is not taken from the entry. The summary therefore shows the sound type
                    // the settings already hold, mapped to an index of reply_sound_array.
                    replySoundBox.setSummaryText(replySoundArray[NetHeadSettingActivity.soundTypeToIndex(
                            NetHeadSettingActivity.getSettings(activity).song)]);

                    NetHeadSettingActivity.getShortNumLimitedBox(activity).setCheckedState(cloudSetting.limitShortNum);
                }
                break;
            case 1:
                NetHeadSettingActivity.dismissProgress(activity);
                // A toast duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "覆盖完毕", 0).show();
                break;
            default:
                break;
        }
        // This is reached for every message, including the early break on a null entry.
        super.handleMessage(msg);
    }
}
