/*
 * Turns scanner callbacks into activity updates. onItemAdded posts a ScanProgressUpdater to the UI
 * thread for every found item. Each of the four list callbacks adds its items to one activity
 * list, adds one to the scan count and refreshes the scan view. It then sends message 5 so
 * RubbishClearHandler advances the progress bar. ScanCompleteRunnable acts only when that count is
 * a nonzero multiple of 4, and onFinish sends one more message 5 a second later. The list
 * callbacks change activity state directly on the calling thread, not through runOnUiThread.
 */
package unnamed;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

import java.util.HashMap;
import java.util.List;

public final class RubbishScanBridge implements ScanResultListener {

    final RubbishClearMainActivity activity;

    public RubbishScanBridge(RubbishClearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // Posts ScanFinishRunnable, which closes the activity.
        activity.runOnUiThread(new ScanFinishRunnable(this));
    }

    @Override
    public final void onItemAdded(AppItem item) {
        activity.runOnUiThread(new ScanProgressUpdater(this, item));

        // Runs at once on the calling thread, while the posted updater runs later on the UI
        // thread. For apkType 1 and 3, the total becomes the scanned size plus this item's size;
        // other types leave it unchanged here.
        switch (item.apkType) {
            case 1:
                RubbishClearMainActivity.setTotalSize(activity, RubbishClearMainActivity.getScannedSize(activity) + item.size);
                break;
            case 3:
                RubbishClearMainActivity.setTotalSize(activity, RubbishClearMainActivity.getScannedSize(activity) + item.size);
                break;
        }
    }


    @Override
    public final void onListLoaded(List<AppItem> items) {
        // Each of the four list callbacks adds one here.
        RubbishClearMainActivity.setScanCount(activity, RubbishClearMainActivity.getScanCount(activity) + 1);
        RubbishClearMainActivity.getJunkList(activity).addAll(items);
        RubbishClearMainActivity.updateScanView(activity);
        // Each message 5 makes RubbishClearHandler raise the stored scan progress by 25.
        RubbishClearMainActivity.getHandler(activity).sendEmptyMessage(5);
    }

    @Override
    public final void onFinish() {
        // A fifth message, one second later, lets the bar catch up with the last 25-step raise,
        // because the handler fills only up to the value held before each raise.
        RubbishClearMainActivity.getHandler(activity).sendEmptyMessageDelayed(5, 1000L);
    }

    @Override
    public final void onBrokenAppsLoaded(List<AppItem> items) {
        RubbishClearMainActivity.setScanCount(activity, RubbishClearMainActivity.getScanCount(activity) + 1);
        RubbishClearMainActivity.getBrokenAppList(activity).addAll(items);
        RubbishClearMainActivity.updateScanView(activity);
        RubbishClearMainActivity.getHandler(activity).sendEmptyMessage(5);
    }

    @Override
    public final void onRunningAppsLoaded(List<AppItem> items) {
        RubbishClearMainActivity.setScanCount(activity, RubbishClearMainActivity.getScanCount(activity) + 1);
        RubbishClearMainActivity.getRunningAppList(activity).addAll(items);
        RubbishClearMainActivity.updateScanView(activity);
        RubbishClearMainActivity.getHandler(activity).sendEmptyMessage(5);
    }

    @Override
    public final void onInstalledAppsLoaded(List<AppItem> items) {
        RubbishClearMainActivity.setScanCount(activity, RubbishClearMainActivity.getScanCount(activity) + 1);
        RubbishClearMainActivity.getInstalledAppList(activity).addAll(items);

        // Maps each package name to the highest versionCode in the installed list; for example,
        // versions 3 and 5 of one package map to 5.
        HashMap<String, Long> updateMap = new HashMap<String, Long>();
        // Walks the full accumulated list, including items added by earlier calls, not only the
        // new items.
        for (AppItem item : (List<AppItem>) RubbishClearMainActivity.getInstalledAppList(activity)) {
            Long known = updateMap.get(item.packageName);
            if (known == null || known < item.versionCode) {
                updateMap.put(item.packageName, Long.valueOf(item.versionCode));
            }
        }

        for (AppItem item : (List<AppItem>) RubbishClearMainActivity.getInstalledAppList(activity)) {
            Long version = updateMap.get(item.packageName);
            // An item older than the newest copy of its package is selected, added to the total
            // and put in the selected list. In the example, the version 3 item is picked and
            // version 5 is kept.
            if (version != null && version > item.versionCode) {
                    item.selected = true;
                    long size = item.size;
                    RubbishClearMainActivity.setTotalSize(activity, Long.valueOf(size + RubbishClearMainActivity.getTotalSize(activity).longValue()));
                    RubbishClearMainActivity.getSelectedItems(activity).add(item);
            } else if (item.name.equalsIgnoreCase("破损包")) {
                item.selected = true;
                long size = item.size;
                RubbishClearMainActivity.setTotalSize(activity, Long.valueOf(size + RubbishClearMainActivity.getTotalSize(activity).longValue()));
                RubbishClearMainActivity.getSelectedItems(activity).add(item);
            }
        }

        RubbishClearMainActivity.updateScanView(activity);
        RubbishClearMainActivity.getHandler(activity).sendEmptyMessage(5);
    }
}
