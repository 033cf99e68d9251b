/*
 * Turns a tap in the reply-sound list into a stored sound type. It closes the activity's dialog,
 * writes the type to the settings' song field and refreshes the reply-sound summary from
 * reply_sound_array.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

/**
 * SoundItemClickListener — item click listener for the reply sound list in
 * NetHeadSettingActivity. Maps the list position to a sound type and updates the summary.
 */
public final class SoundItemClickListener implements AdapterView.OnItemClickListener {

    final NetHeadSettingActivity activity;

    public SoundItemClickListener(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0, and any position above 3, keeps type 1. Positions 1, 2 and 3 map to types 4,
        // 2 and 5, so the list order differs from the type numbers.
        int soundType = 1;
        switch (position) {
            case 1:
                soundType = 4;
                break;
            case 2:
                soundType = 2;
                break;
            case 3:
                soundType = 5;
                break;
        }
        NetHeadSettingActivity.getDialog(activity).dismiss();
        NetHeadSettingActivity.getSettings(activity).song = soundType;
        CheckBoxPreference replySoundBox = NetHeadSettingActivity.getReplySoundBox(activity);
        String[] replySoundArray = activity.getResources().getStringArray(R.array.reply_sound_array);
        // soundTypeToIndex turns the stored type back into a row of reply_sound_array.
        replySoundBox.setSummaryText(replySoundArray[NetHeadSettingActivity.soundTypeToIndex(
                NetHeadSettingActivity.getSettings(activity).song)]);
    }
}
