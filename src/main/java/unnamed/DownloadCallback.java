/*
 * Events of FileDownloadTask: start, whole-number percent, saved file path, or failure.
 */
package unnamed;

public interface DownloadCallback {
    public void onStart();

    public void onProgress(int progress);

    public void onComplete(String path);

    public void onError();
}
