/*
 * Runs on the UI thread for each progress report during cleaning. It empties and collapses every
 * group, adds the freed bytes to the activity's cleaned total and shows the bytes still left,
 * split into number and unit.
 */
package unnamed;

import android.text.format.Formatter;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

import java.util.List;

final class CleanProgressUpdater implements Runnable {
    final RubbishCleanBridge bridge;

    private final long freedBytes;

    CleanProgressUpdater(RubbishCleanBridge bridge, long freedBytes) {
        this.bridge = bridge;
        this.freedBytes = freedBytes;
    }

    @Override
    public final void run() {
        RubbishClearMainActivity.getStatusText(bridge.activity).setText("正在清理...");

        // Empties every category's child list, so the listed items disappear before the groups
        // collapse.
        for (List<AppItem> childList : (List<List<AppItem>>) RubbishClearMainActivity.getChildLists(bridge.activity)) {
            childList.clear();
        }

        for (int i = 0; i < RubbishClearMainActivity.getGroupAdapter(bridge.activity).getGroupCount(); i++) {
            RubbishClearMainActivity.getExpandableList(bridge.activity).collapseGroup(i);
        }

        RubbishClearMainActivity.getGroupAdapter(bridge.activity).notifyDataSetChanged();

        long freed = this.freedBytes;
        // Adds to the running total, so successive progress calls accumulate; the total must start
        // non-null for longValue to work.
        RubbishClearMainActivity.setCleanedBytes(bridge.activity, Long.valueOf(freed + RubbishClearMainActivity.getCleanedBytes(bridge.activity).longValue()));

        // Shows the size that is left: total minus cleaned so far. In formatted text such as "5.72
        // MB", the last two characters are the unit and the rest, "5.72 ", is the number.
        long remaining = RubbishClearMainActivity.getTotalSize(bridge.activity).longValue() - RubbishClearMainActivity.getCleanedBytes(bridge.activity).longValue();
        String str = Formatter.formatFileSize(bridge.activity, remaining);

        RubbishClearMainActivity.getSizeNumberText(bridge.activity).setText(str.substring(0, str.length() - 2));
        RubbishClearMainActivity.getSizeUnitText(bridge.activity).setText(str.substring(str.length() - 2, str.length()));
        // Hides the action button (8 is View.GONE) while cleaning runs.
        RubbishClearMainActivity.getActionButton(bridge.activity).setVisibility(8);
    }
}
