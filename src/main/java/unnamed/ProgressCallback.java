/*
 * Receives progress values and completion signals forwarded by ProgressCounter.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(long bytesCompleted);

    void onComplete();
}
