/*
 * Handles messages for the permission home screen. Message 0 dismisses the progress dialog if one
 * exists and is showing. Message 1 asks the screen to redraw its views. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionHome;

public final class HomeHandler extends Handler {
    final PermissionHome home;

    public HomeHandler(PermissionHome home) {
        super();
        this.home = home;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                if ((PermissionHome.getProgressDialog(this.home) != null) && (PermissionHome.getProgressDialog(this.home).isShowing())) {
                    PermissionHome.getProgressDialog(this.home).dismiss();
                }
                break;
            }
            case 1: {
                PermissionHome.refreshViews(this.home);
                break;
            }
        }
    }
}
