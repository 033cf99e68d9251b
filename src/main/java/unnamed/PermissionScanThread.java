/*
 * Runs the home screen's permission scan on a background thread and, once it returns, sends
 * message 0 to the home screen's handler.
 */
package unnamed;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionHome;

public final class PermissionScanThread extends Thread
{
    final PermissionHome home;

    public PermissionScanThread(PermissionHome home)
    {
        this.home = home;
    }

    @Override
    public final void run()
    {
        PermissionHome.scanPermissions(this.home);
        PermissionHome.getHandler(this.home).sendEmptyMessage(0);
    }
}
