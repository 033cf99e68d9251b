/*
 * Callbacks a loader uses to report each loaded app, a ready batch and completion.
 */
package unnamed;

public interface AppLoadListener {
    void onAppLoaded( AppCacheInfo appInfo );
    void onBatchReady();
    void onDone();
}
