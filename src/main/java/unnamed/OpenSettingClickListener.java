/*
 * On click, opens the permission settings screen without any condition, starting an explicit
 * intent from the home activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionHome;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSetting;

public final class OpenSettingClickListener implements View.OnClickListener {
    final PermissionHome home;
    public OpenSettingClickListener(PermissionHome home) {
        super();
        this.home = home;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(home,PermissionSetting.class);
        home.startActivity(intent);
    }
}
