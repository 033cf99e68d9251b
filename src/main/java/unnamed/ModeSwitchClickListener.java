/*
 * One click listener serves three views of the activity, picked by view id: the master quiet-mode
 * switch and two mutually exclusive mode options. The master switch stores its state in
 * settings.result and redraws the intercept and time summaries for the current mode. Each option
 * can change only while result is true. It sets settings.mode to 0 or 1 and keeps the other option
 * in the opposite state, then clears the mode-dialog flag and dismisses the activity's dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.js.R;

public final class ModeSwitchClickListener implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    public ModeSwitchClickListener(NetHeadSettingActivity netHeadSettingActivity) {
        activity = netHeadSettingActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // toggle() flips the master box first, and its new state then drives everything below.
            case R.id.harass_cloud_setting_setMode:
                NetHeadSettingActivity.getModeBox(activity).toggle();
                // result mirrors the master box and gates both option branches below.
                NetHeadSettingActivity.getSettings(activity).result = NetHeadSettingActivity.getModeBox(activity).isChecked();
                if (NetHeadSettingActivity.getModeBox(activity).isChecked()) {
                    switch (NetHeadSettingActivity.getSettings(activity).mode) {
                        case 0:
                            NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_summary_carry));
                            // Mode 0 lists all three ranges joined by commas, for example
                            // "22:00-07:00,00:00-23:59,00:00-23:59".
                            NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeRangeOne(activity) + "," + NetHeadSettingActivity.getTimeRangeTwo(activity) + "," + NetHeadSettingActivity.getTimeRangeThree(activity));
                            NetHeadSettingActivity.getModeOneBox(activity).setChecked(true);
                            return;
                        case 1:
                            NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_summary_carry_two));
                            // Mode 1 shows only the first range.
                            NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeRangeOne(activity));
                            NetHeadSettingActivity.getModeTwoBox(activity).setChecked(true);
                            return;
                        // Any other mode changes no summary or option box, although result is
                        // already true.
                        default:
                            return;
                    }
                }
                // Reached only when the master box is now unchecked, since every checked case
                // returns.
                NetHeadSettingActivity.getModeOneBox(activity).setChecked(false);
                NetHeadSettingActivity.getModeTwoBox(activity).setChecked(false);
                NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_head_severce));
                return;

            case R.id.harass_cloud_setting_setMode1:
                if (NetHeadSettingActivity.getSettings(activity).result) {
                    // Option one checked selects mode 0; unchecking it selects mode 1 and checks
                    // option two, so exactly one option stays on.
                    NetHeadSettingActivity.getModeOneBox(activity).toggle();
                    if (NetHeadSettingActivity.getModeOneBox(activity).isChecked()) {
                        NetHeadSettingActivity.getSettings(activity).mode = 0;
                        NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_summary_carry));
                        NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeRangeOne(activity) + "," + NetHeadSettingActivity.getTimeRangeTwo(activity) + "," + NetHeadSettingActivity.getTimeRangeThree(activity));
                        NetHeadSettingActivity.getModeTwoBox(activity).setChecked(false);
                    } else {
                        NetHeadSettingActivity.getSettings(activity).mode = 1;
                        NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_summary_carry_two));
                        NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeRangeOne(activity));
                        NetHeadSettingActivity.getModeTwoBox(activity).setChecked(true);
                    }
                    // The mode-dialog flag is reset together with closing the dialog.
                    NetHeadSettingActivity.setModeDialogShown(activity, Boolean.valueOf(false));
                    NetHeadSettingActivity.getDialog(activity).dismiss();
                    return;
                }
                // With the master setting off, a long toast (duration 1) asks the user to enable
                // it; mode, boxes and the dialog stay as they were.
                Toast.makeText(activity, "请打开免打扰设置", 1).show();
                return;

            case R.id.harass_cloud_setting_setMode2:
                if (NetHeadSettingActivity.getSettings(activity).result) {
                    NetHeadSettingActivity.getModeTwoBox(activity).toggle();
                    // Mirror of option one: tapping option two from mode 0 checks it, sets mode 1,
                    // shows one range and unchecks option one; tapping it again reverts to mode 0.
                    if (!NetHeadSettingActivity.getModeTwoBox(activity).isChecked()) {
                        NetHeadSettingActivity.getSettings(activity).mode = 0;
                        NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_summary_carry));
                        NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeRangeOne(activity) + "," + NetHeadSettingActivity.getTimeRangeTwo(activity) + "," + NetHeadSettingActivity.getTimeRangeThree(activity));
                        NetHeadSettingActivity.getModeOneBox(activity).setChecked(true);
                    } else {
                        NetHeadSettingActivity.getSettings(activity).mode = 1;
                        NetHeadSettingActivity.getInterceptBox(activity).setSummary(activity.getString(R.string.net_summary_carry_two));
                        NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeRangeOne(activity));
                        NetHeadSettingActivity.getModeOneBox(activity).setChecked(false);
                    }
                    NetHeadSettingActivity.setModeDialogShown(activity, Boolean.valueOf(false));
                    NetHeadSettingActivity.getDialog(activity).dismiss();
                    return;
                }
                Toast.makeText(activity, "请打开免打扰设置", 1).show();
                return;

            // Clicks from any other view id do nothing.
            default:
        }
    }
}
