/*
 * Confirms switching off the net intercept feature. It clears the service's net-head phone flag,
 * sends a fixed opening SMS code and closes the dialog. Then, depending on the checkbox, it either
 * imports the current lists on a background thread via SyncSettingsRunnable or wipes the black,
 * white, red and net-contact lists at once.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.net.NetHeadOpenHarassActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class HarassSwitchClickListener implements View.OnClickListener {

    private final CheckBox checkBox;

    private final FactoryDialog dialog;

    final NetHeadSettingActivity activity;

    public HarassSwitchClickListener(NetHeadSettingActivity activityStar, FactoryDialog dialog, CheckBox checkBox) {
        activity = activityStar;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        NetHeadSettingActivity.getHarassService(activity).setNetHeadSettingPhone(false);
        NetHeadOpenHarassActivity.sendOpenSms("GBLHGJ", "");
        dialog.dismiss();
        // Each manager comes from getInstance before the branch because both paths use all four.
        BlackListManager blackListManager = BlackListManager.getInstance(activity);
        WhiteListManager whiteListManager = WhiteListManager.getInstance(activity);
        RedListManager redListManager = RedListManager.getInstance(activity);
        NetContactsManager netContactsManager = NetContactsManager.getInstance(activity);
        if (checkBox.isChecked()) {
            // keep the lists: import them in the background
            NetHeadSettingActivity.showNumberWait(activity);
            new Thread(new SyncSettingsRunnable(this, blackListManager, whiteListManager, redListManager, netContactsManager)).start();
        } else {
            // Unchecked path: the lists are cleared on the click thread, then the net data version
            // is reset and the red-number preference is set to local.
            blackListManager.clearBlacklist();
            whiteListManager.clearAll();
            redListManager.clearAll();
            netContactsManager.clearAll();
            NetHeadSettingActivity.triggerInitNetDataVersion(activity);
            RedNumSharedPreference.getInstance(activity).setLocalRed();
        }
    }
}
