/*
 * Replaces typing in the six time fields of NetHeadSettingActivity with a time picker. On a
 * touch-down it finds the touched field by id, splits the field's current text with parseTimeParts
 * and opens NetHeadFirstActivity's picker on that field with the parsed hour and minute. Fields
 * ending in _f are the starts of ranges one to three and pass 1. Fields ending in _s are the ends
 * and pass 2.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadFirstActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.js.R;

/**
 * EditTouchListener — a touch listener for the time edit fields in NetHeadSettingActivity.
 * Opens a time picker preset to the field's current time.
 */
public final class EditTouchListener implements View.OnTouchListener {

    final NetHeadSettingActivity activity;

    public EditTouchListener(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN opens a picker, so one tap opens it once and not again on the matching
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.edit1_f: {
                    // hourMin[0] is used as the hour and hourMin[1] as the minute, so
                    // parseTimeParts must return at least two elements.
                    int[] hourMin = NetHeadSettingActivity.parseTimeParts(NetHeadSettingActivity.getTimeOneStart(activity).getText().toString());
                    NetHeadFirstActivity.showTimePicker(NetHeadSettingActivity.getTimeOneStart(activity), 1, hourMin[0], hourMin[1], activity);
                    break;
                }
                case R.id.edit1_s: {
                    int[] hourMin = NetHeadSettingActivity.parseTimeParts(NetHeadSettingActivity.getTimeOneEnd(activity).getText().toString());
                    NetHeadFirstActivity.showTimePicker(NetHeadSettingActivity.getTimeOneEnd(activity), 2, hourMin[0], hourMin[1], activity);
                    break;
                }
                case R.id.edit2_f: {
                    int[] hourMin = NetHeadSettingActivity.parseTimeParts(NetHeadSettingActivity.getTimeTwoStart(activity).getText().toString());
                    NetHeadFirstActivity.showTimePicker(NetHeadSettingActivity.getTimeTwoStart(activity), 1, hourMin[0], hourMin[1], activity);
                    break;
                }
                case R.id.edit2_s: {
                    int[] hourMin = NetHeadSettingActivity.parseTimeParts(NetHeadSettingActivity.getTimeTwoEnd(activity).getText().toString());
                    NetHeadFirstActivity.showTimePicker(NetHeadSettingActivity.getTimeTwoEnd(activity), 2, hourMin[0], hourMin[1], activity);
                    break;
                }
                case R.id.edit3_f: {
                    int[] hourMin = NetHeadSettingActivity.parseTimeParts(NetHeadSettingActivity.getTimeThreeStart(activity).getText().toString());
                    NetHeadFirstActivity.showTimePicker(NetHeadSettingActivity.getTimeThreeStart(activity), 1, hourMin[0], hourMin[1], activity);
                    break;
                }
                case R.id.edit3_s: {
                    int[] hourMin = NetHeadSettingActivity.parseTimeParts(NetHeadSettingActivity.getTimeThreeEnd(activity).getText().toString());
                    NetHeadFirstActivity.showTimePicker(NetHeadSettingActivity.getTimeThreeEnd(activity), 2, hourMin[0], hourMin[1], activity);
                    break;
                }
            }
        }
        // Every event is consumed, including other actions and unknown ids. Because of this, the
        // EditText's own touch handling never runs.
        return true;
    }
}
