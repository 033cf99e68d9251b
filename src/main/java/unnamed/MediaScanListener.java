/*
 * Scan-completion callback that ignores the reported path and URI, so a finished media scan
 * triggers no further work here.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final MediaFileDeleter owner;

    public MediaScanListener(MediaFileDeleter owner) {
        this.owner = owner;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
