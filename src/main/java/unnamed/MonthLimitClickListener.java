/*
 * Validates a monthly amount typed in megabytes, converts it to bytes and stores it on both the
 * activity and the traffic manager. It then refreshes the month and day summaries, posts a flow
 * notification and closes the dialog. Invalid input shows a toast and leaves the dialog open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class MonthLimitClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;
    private final EditText input;

    public MonthLimitClickListener(TrafficSettingActivity i, EditText editText) {
        activity = i;
        input = editText;
    }

    @Override
    public final void onClick(View v) {
        // The text is trimmed before the emptiness check, so input made only of spaces is also
        // rejected.
        String value = input.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(activity, R.string.traffic_month_error_null, Toast.LENGTH_SHORT).show();
        } else {
            int intValue;
            try {
                // Text that is not an int, such as "12a" or "99999999999", falls to 0 and gets the
                // same toast as empty input; negative numbers are rejected the same way.
                intValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                intValue = 0;
            }
            if (intValue <= 0) {
                Toast.makeText(activity, R.string.traffic_month_error_null, Toast.LENGTH_SHORT).show();
            } else {
                // The long cast comes before the multiplications, so large values don't wrap: 4096
                // MB gives 4294967296 bytes, which is past the int range, and 3 gives 3145728.
                TrafficSettingActivity.setMonthTotal(activity, (long) intValue * 1024L * 1024L);
                // The activity field is set first because this line and every later step read the
                // total back through getMonthTotal.
                TrafficSettingActivity.getTrafficManager(activity).setMonthTotal(TrafficSettingActivity.getMonthTotal(activity));
                // getLastResetTime returns the stored month-used total. When that already exceeds
                // the new monthly amount, today is marked as the day the month warning was given.
                if (TrafficSettingActivity.getTrafficManager(activity).getLastResetTime() > TrafficSettingActivity.getMonthTotal(activity)) {
                    TrafficSettingActivity.getTrafficManager(activity).setLockType(
                            DateUtils.getDayNumber(System.currentTimeMillis())
                    );
                }
                TrafficSettingActivity.getMonthItem(activity).setSummary(
                        String.format(
                                activity.getResources().getString(R.string.traffic_month_package_descpition),
                                FileSizeFormatter.formatFileSize(TrafficSettingActivity.getMonthTotal(activity))
                        )
                );
                // When getDayLimit is not positive, the day summary shows the monthly amount divided by 30:
                // 3072 MB gives 102.4 MB.
                if (TrafficSettingActivity.getDayLimit(activity) <= 0L) {
                    TrafficSettingActivity.getDayItem(activity).setSummary(
                            String.format(
                                    activity.getResources().getString(R.string.traffic_inform_day_use_descpition),
                                    FileSizeFormatter.formatFileSize(TrafficSettingActivity.getMonthTotal(activity) / 30L)
                            )
                    );
                }
                NotificationControl.sendFlowUpdate(
                        activity,
                        TrafficSettingActivity.getTrafficManager(activity).getMonthRemaining()
                );
                TrafficSettingActivity.getMonthDialog(activity).dismiss();
            }
        }
    }
}
