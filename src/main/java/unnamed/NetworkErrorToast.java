package unnamed;

import android.widget.Toast;

/**
 * Runnable that shows a toast about a network failure.
 * Used in SyncResponseHandler.onFailure.
 */
final class NetworkErrorToast implements Runnable {
    final SyncResponseHandler owner;
    NetworkErrorToast(SyncResponseHandler parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        // Duration 1 equals Toast.LENGTH_LONG. The activity is reached through three owner links.
        Toast.makeText(owner.owner.owner.activity, "网络异常数据下载失败", 1).show();
    }
}
