/*
 * Runs the settings activity's loadSettings on a separate thread. This thread posts nothing back
 * after that call returns.
 */
package unnamed;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSetting;

public final class SettingLoaderThread extends Thread {
    final PermissionSetting setting;
    public SettingLoaderThread(PermissionSetting paramPermissionSetting) {
        this.setting=paramPermissionSetting;
    }

    public final void run() {
        this.setting.loadSettings();
    }

}
