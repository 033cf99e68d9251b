/*
 * On click, opens the permission settings screen only when the home screen's root state equals
 * "false"; "noroot" or any other value leaves the click without effect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionHome;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSetting;

public final class SettingClickListener implements View.OnClickListener {

    final PermissionHome home;
    public SettingClickListener(PermissionHome home) {
        super();
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        // getRootState must return a non-null string, since equals is called on its result.
        if(!PermissionHome.getRootState(this.home).equals("noroot")) {
            if(PermissionHome.getRootState(this.home).equals("false")) {
                Intent intent = new Intent();
                intent.setClass(this.home,PermissionSetting.class);
                this.home.startActivity(intent);
            }
        }
    }
}
