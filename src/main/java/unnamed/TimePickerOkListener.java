/*
 * On OK, writes the picker's time into the text field as two-digit HH:mm. It then clears the
 * shared picker-showing flag and cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TimePicker;

import com.torrovik.mobileguard.harass.net.NetHeadFirstActivity;

public final class TimePickerOkListener implements DialogInterface.OnClickListener {
    
    private final TimePicker tp;
    private final EditText editText;
    
    public TimePickerOkListener(TimePicker tp, EditText editText) {
        this.tp = tp;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Clearing focus first commits a value still being typed in the picker before it is read.
        tp.clearFocus();
        
        StringBuffer timeStr = new StringBuffer();
        Integer hour = tp.getCurrentHour();
        Integer minute = tp.getCurrentMinute();
        // Single digits are padded: hour 7 and minute 5 give 07:05, while hour 13 stays 13.
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minuteStr = minute <= 9 ? "0" + minute : minute + "";
        timeStr.append(hourStr).append(":").append(minuteStr);
        this.editText.setText(timeStr);
        NetHeadFirstActivity.timePickerShowing = false;
        dialog.cancel();
    }
}
