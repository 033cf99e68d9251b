/*
 * Callbacks reporting each found AppItem and the end of a scan.
 */
package unnamed;

public interface AppScanListener {
    void onScanFinished();
    void onAppFound(AppItem appInfo);
}
