/*
 * Applies the time picked in the activity's time dialog. Each click appends "start-end" from the
 * two time fields to the first buffer and a full-day range to the other two. By index, it then
 * writes either the daytime ranges (0 or 1) or the night range (2) into settings and summaries.
 * Finally it clears the time-dialog flag and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import java.util.ArrayList;
import java.util.List;

public final class TimeRangeClickListener implements View.OnClickListener {

    /**
     * Rebuilt on each click for index 0 and 1 and assigned to settings.time.
     */
    private List<String> timeRanges;

    /**
     * 0 and 1 behave the same, 2 sets the night range, and any other value only closes the dialog.
     */
    private final int index;

    final NetHeadSettingActivity activity;

    public TimeRangeClickListener(NetHeadSettingActivity netHeadSettingActivity, int index) {
        activity = netHeadSettingActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The buffers are appended to, not reset here; if buffer one starts empty and the fields
        // read 22:00 and 07:00, it becomes "22:00-07:00".
        NetHeadSettingActivity.getTimeBufferOne(activity).append(NetHeadSettingActivity.getTimeOneStart(activity).getText()).append("-").append(NetHeadSettingActivity.getTimeOneEnd(activity).getText());
        NetHeadSettingActivity.getTimeBufferTwo(activity).append("00:00").append("-").append("23:59");
        NetHeadSettingActivity.getTimeBufferThree(activity).append("00:00").append("-").append("23:59");
        switch (index) {
            case 0:
                timeRanges = new ArrayList<>();
                timeRanges.add(NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                // Slots two and three are always the full day; only slot one comes from the
                // fields.
                timeRanges.add("00:00-23:59");
                timeRanges.add("00:00-23:59");
                NetHeadSettingActivity.setTimeRangeOne(activity, NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                NetHeadSettingActivity.setTimeRangeTwo(activity, "00:00-23:59");
                NetHeadSettingActivity.setTimeRangeThree(activity, "00:00-23:59");
                NetHeadSettingActivity.getSettings(activity).time = timeRanges;
                NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                break;
            case 1:
                timeRanges = new ArrayList<>();
                timeRanges.add(NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                timeRanges.add("00:00-23:59");
                timeRanges.add("00:00-23:59");
                NetHeadSettingActivity.setTimeRangeOne(activity, NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                NetHeadSettingActivity.setTimeRangeTwo(activity, "00:00-23:59");
                NetHeadSettingActivity.setTimeRangeThree(activity, "00:00-23:59");
                NetHeadSettingActivity.getSettings(activity).time = timeRanges;
                NetHeadSettingActivity.getInterceptTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                break;
            case 2:
                // Night time keeps only the single range from buffer one.
                NetHeadSettingActivity.getSettings(activity).night_time = NetHeadSettingActivity.getTimeBufferOne(activity).toString();
                NetHeadSettingActivity.getNightTimeBox(activity).setSummary(NetHeadSettingActivity.getTimeBufferOne(activity).toString());
                break;
        }
        NetHeadSettingActivity.setTimeDialogShown(activity, Boolean.valueOf(false));
        NetHeadSettingActivity.getDialog(activity).dismiss();
    }
}
