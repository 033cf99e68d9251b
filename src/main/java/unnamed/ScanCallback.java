/*
 * Lets a scan task report each finished entry and the end of a pass.
 */
package unnamed;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;

public interface ScanCallback {
    public void onScanComplete();

    public void onEntryScanned(InstallAppEntry entry);
}
