package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * DisableSettingClickListener — turns the net head setting off and dismisses the dialog.
 * When the checkbox is checked the stores are handed to the activity in a background
 * thread; otherwise they are cleared right away.
 */
public final class DisableSettingClickListener implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    /** The dialog being shown. */
    private final FactoryDialog dialog;

    /** CheckBox of the dialog. */
    private final CheckBox checkBox;

    public DisableSettingClickListener(NetHeadSettingActivity activity, FactoryDialog dialog,
                                        CheckBox checkBox) {
        this.activity = activity;
        this.dialog   = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // The setting is switched off first, before either clearing path runs.
        NetHeadSettingActivity.getHarassService(activity).setNetHeadSettingPhone(false);
        dialog.dismiss();

        // Set up list managers for data clearing
        final BlackListManager blackListManager = BlackListManager.getInstance(activity);
        final WhiteListManager smsRecordStore = WhiteListManager.getInstance(activity);
        final RedListManager contactStore = RedListManager.getInstance(activity);
        final NetContactsManager blackListStore = NetContactsManager.getInstance(activity);

        // Checked: importLists runs on a new thread behind a wait indicator. Unchecked: all four
        // stores are cleared synchronously on the click thread.
        if (checkBox.isChecked()) {
            NetHeadSettingActivity.showNumberWait(activity);
            new Thread(new ClearDataRunnable(this, blackListManager, smsRecordStore, contactStore, blackListStore)).start();
        } else {
            blackListManager.clearBlacklist();
            smsRecordStore.clearAll();
            contactStore.clearAll();
            blackListStore.clearAll();

            // The version reset and setLocalRed run only on the unchecked path.
            NetHeadSettingActivity.triggerInitNetDataVersion(activity);
            RedNumSharedPreference.getInstance(activity).setLocalRed();
        }
    }
}
