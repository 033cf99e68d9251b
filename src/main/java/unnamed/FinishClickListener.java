/*
 * Closes the permission home screen by finishing that activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionHome;

public final class FinishClickListener implements View.OnClickListener {
    final PermissionHome home;
    public FinishClickListener(PermissionHome home) {
        super();
        this.home = home;
    }
    @Override
    public final void onClick(View v) {
        this.home.finish();
    }
}
