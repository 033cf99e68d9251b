/*
 * Receives scan results: a start signal, single item additions, and whole lists of running,
 * installed, broken and combined items.
 */
package unnamed;

import java.util.List;

public interface ScanResultListener{
    void onStart();
    void onRunningAppsLoaded( List<AppItem> items );
    void onInstalledAppsLoaded( List<AppItem> items );
    void onBrokenAppsLoaded( List<AppItem> apps );
    void onListLoaded( List<AppItem> appItems );
    void onItemAdded( AppItem item );
    void onFinish();
}
