/*
 * Finishes the ShareItemActivity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.ShareItemActivity;

public final class ShareItemFinishListener implements View.OnClickListener {
    final ShareItemActivity activity;

    public ShareItemFinishListener(ShareItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
