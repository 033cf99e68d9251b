/*
 * Progress and completion callbacks handed to the clean tasks by ScanExecutor and
 * ScanAndCacheTask.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long written);
    void onComplete();
}
