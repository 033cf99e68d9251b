/*
 * Closes the permission settings activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSetting;

public final class SettingFinishListener implements View.OnClickListener {
    final PermissionSetting setting;
    public SettingFinishListener(PermissionSetting paramPermissionSetting) {
        this.setting=paramPermissionSetting;
    }

    public final void onClick(View paramView) {
        // The clicked view is ignored, so any view using this listener acts as a close button.
        this.setting.finish();
    }

}
