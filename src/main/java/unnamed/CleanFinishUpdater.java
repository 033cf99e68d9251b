/*
 * Runs on the UI thread once cleaning ends. It swaps the size digits for the result panel and
 * shows how much was cleaned. It marks the group adapter finished so rows show their done icon,
 * hides the bottom bar and the left header piece, and sets the header back to the title bar
 * colour.
 */
package unnamed;

import android.text.format.Formatter;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

final class CleanFinishUpdater implements Runnable {
    final RubbishCleanBridge bridge;

    CleanFinishUpdater(RubbishCleanBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE: the size digits are hidden and the result panel is
        // shown.
        RubbishClearMainActivity.getSizeNumberText(bridge.activity).setVisibility(8);
        RubbishClearMainActivity.getResultLayout(bridge.activity).setVisibility(0);

        // When no freed bytes were reported, the message uses the scanned total size instead;
        // otherwise it uses the cleaned byte count.
        if (RubbishClearMainActivity.getCleanedBytes(bridge.activity).longValue() == 0L) {
            RubbishClearMainActivity.getResultText(bridge.activity).setText(
                    "成功清理" + Formatter.formatFileSize(bridge.activity, RubbishClearMainActivity.getTotalSize(bridge.activity).longValue()) + "垃圾");
        } else {
            RubbishClearMainActivity.getResultText(bridge.activity).setText(
                    "成功清理" + Formatter.formatFileSize(bridge.activity, RubbishClearMainActivity.getCleanedBytes(bridge.activity).longValue()) + "垃圾");
        }

        // On the redraw triggered next, each group row hides its arrow and shows the done icon.
        RubbishClearMainActivity.getGroupAdapter(bridge.activity).setFinished(true);
        RubbishClearMainActivity.getGroupAdapter(bridge.activity).notifyDataSetChanged();
        RubbishClearMainActivity.getBottomBar(bridge.activity).setVisibility(8);
        RubbishClearMainActivity.getHeaderLeft(bridge.activity).setVisibility(8);
        // These pieces may carry the red tint that ScanProgressUpdater applies to large totals, so
        // they are set to the title bar colour.
        RubbishClearMainActivity.getHeaderMiddle(bridge.activity).setBackgroundResource(R.color.Titlebar_bg);
        RubbishClearMainActivity.getHeaderRight(bridge.activity).setBackgroundResource(R.color.Titlebar_bg);
        RubbishClearMainActivity.getHeaderBottom(bridge.activity).setBackgroundResource(R.color.Titlebar_bg);
        RubbishClearMainActivity.getHeaderLine(bridge.activity).setImageResource(R.drawable.new_title_line);
        RubbishClearMainActivity.getStatusText(bridge.activity).setText("清理完成");
    }
}
