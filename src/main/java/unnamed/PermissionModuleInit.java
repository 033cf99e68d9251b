/*
 * Starts the permission module. It initializes TMSApplication and builds a PermissionController
 * with the context, the "permission" preferences and the PermissionManager. When
 * permission_setting is true, it schedules PermissionInitTask after 100 ms and then every 1000 ms
 * until the task cancels the timer; PermissionController.start runs either way.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.permissionlib.EmptyService;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

import java.util.Timer;

public final class PermissionModuleInit {
    public static void init(Context context){
        TMSApplication.init(context, EmptyService.class, new AppConfigProvider());

        PermissionController instance = new PermissionController();
        instance.context = context;
        instance.preferences = context.getSharedPreferences("permission",
                Context.MODE_PRIVATE);
        boolean isEnabled = instance.preferences.getBoolean("permission_setting", false);
        instance.manager = ManagerCreator.getManager(PermissionManager.class);

        if(isEnabled){
            Timer timer = new Timer();
            timer.schedule(new PermissionInitTask(instance, timer), 100L, 1000L);
        }
        PermissionController.start();
    }
}
