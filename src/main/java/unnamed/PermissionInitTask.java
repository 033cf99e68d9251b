/*
 * TimerTask, run repeatedly, that brings up the permission manager. Each tick first cancels the
 * timer if the manager is already enabled. If init has finished, it only enables the manager.
 * Otherwise it inits the manager with the cached permission table and a RebootInitObserver, and
 * enables it with a PermissionVisitCallback when the observer reports step 6 and allowed.
 */
package unnamed;

import com.torrovik.mobileguard.permissionlib.module.permission.PermissionVisitCallback;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionControlConfig;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

final class PermissionInitTask extends TimerTask {
    final PermissionController owner;
    private final Timer timer;

    PermissionInitTask(PermissionController owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (owner.manager.isEnable()) {
            // cancel stops later ticks, but this run still goes on to the end.
            timer.cancel();
        }

        PermissionController controller = owner;

        if (controller.manager.isFinishInit()) {
            controller.manager.setEnable(true);
            return;
        }

        ArrayList<PermissionTableItem> permissionItems = PermissionCache.getInstance().appItems;

        PermissionControlConfig config =
                new PermissionControlConfig(permissionItems,null);
        RebootInitObserver observer = new RebootInitObserver(controller.context.getApplicationContext());
        controller.manager.init(observer,config);
        int initResult = observer.getStep();
        // Steps 1 and 2, and any step other than 6, leave the manager disabled, so the next tick
        // tries again.
        if ((initResult == 1) || (initResult == 2)) {
        }
        else if (initResult == 6) {
            if (observer.isAllowed()) {
                PermissionVisitCallback cb = new PermissionVisitCallback();
                controller.manager.setCallback(cb);
                controller.manager.setEnable(true);
            }
        }
    }
}
