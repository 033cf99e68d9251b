/*
 * Runs on the UI thread for each item found while scanning. It shows the item's name and adds
 * pathless items to the running total. It tints the header red once the total reaches 200 MB, and
 * shows the total split into number and unit.
 */
package unnamed;

import android.text.format.Formatter;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

final class ScanProgressUpdater implements Runnable {
    final RubbishScanBridge bridge;

    private final AppItem item;

    ScanProgressUpdater(RubbishScanBridge bridge, AppItem item) {
        this.bridge = bridge;
        this.item = item;
    }

    @Override
    public final void run() {
        // A null item changes nothing.
        if (null == this.item) {
            return;
        }

        RubbishClearMainActivity.getStatusText(bridge.activity).setText("正在扫描 ：" + this.item.name);

        // Only pathless items add to the total here; onItemAdded adjusts it for apkType 1 and 3.
        if (null == this.item.path) {
            long size = this.item.size;
            RubbishClearMainActivity.setTotalSize(bridge.activity, Long.valueOf(size + RubbishClearMainActivity.getTotalSize(bridge.activity).longValue()));
        }

        String str = Formatter
                .formatFileSize(bridge.activity,
                        RubbishClearMainActivity.getTotalSize(bridge.activity).longValue());

        // Keeps the part before the last dot: "250.40 MB" gives "250". A string without a dot
        // loses its last two characters, so "512 B" gives "512".
        if (str.indexOf(".") == -1) {
            bridge.activity.sizeNumberValue = str.substring(0, str.length() - 2);
        } else {
            bridge.activity.sizeNumberValue = str.substring(0, str.lastIndexOf("."));
        }

        // For example, "250.40 MB" gives 250 and contains MB, so the header turns red, while "1.20
        // GB" gives 1 and stays as it is.
        if (Integer.parseInt(bridge.activity.sizeNumberValue.trim()) >= 200 && str.indexOf("MB") != -1) {
            RubbishClearMainActivity.getHeaderLeft(bridge.activity).setBackgroundResource(R.color.rubblish_red_bg);
            RubbishClearMainActivity.getHeaderMiddle(bridge.activity).setBackgroundResource(R.color.rubblish_red_bg);
            RubbishClearMainActivity.getHeaderRight(bridge.activity).setBackgroundResource(R.color.rubblish_red_bg);
            RubbishClearMainActivity.getHeaderBottom(bridge.activity).setBackgroundResource(R.color.rubblish_red_bg);
            RubbishClearMainActivity.getHeaderLine(bridge.activity).setImageResource(R.drawable.new_title_line_red);
        }

        // The same split as elsewhere: the last two characters are the unit and the rest is the
        // number.
        RubbishClearMainActivity.getSizeNumberText(bridge.activity).setText(str.substring(0, str.length() - 2));
        RubbishClearMainActivity.getSizeUnitText(bridge.activity).setText(str.substring(str.length() - 2, str.length()));
    }
}
