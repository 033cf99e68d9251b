/*
 * Shuts the application down fully when clicked. It turns off a net setting, stops six services,
 * and cancels seven notification ids. It also clears the download flag, marks the app as fully
 * exited, and disables two manifest components. Only then does it run ShutdownHelper and exitApp.
 * The order matters because exitApp is the last step, so every cleanup call above it has already
 * run by the time the application tears down.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.safereport.ProtectLaunchService;
import com.torrovik.mobileguard.service.DownService;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

public final class ExitAppClickListener implements View.OnClickListener {
    final MainSetActivity activity;

    public ExitAppClickListener(MainSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Switches the setting off before the services stop.
        NetHarassEntryService.getInstance(this.activity)
                .setNetHeadSettingPhone(false);
        // Each stopService call is independent; stopping a service that is not running only
        // returns false, so the sequence continues either way.
        Intent notify_service_intent = new Intent(this.activity,
                NotificationService.class);
        this.activity.stopService(notify_service_intent);
        Intent protectlaunchintent = new Intent(this.activity,
                ProtectLaunchService.class);
        this.activity.stopService(protectlaunchintent);
        Intent mIntent = new Intent(this.activity,
                WindowFloatPhoneCallService.class);
        this.activity.stopService(mIntent);
        mIntent = new Intent(this.activity,
                WatchDogService.class);
        this.activity.stopService(mIntent);
        mIntent = new Intent(this.activity,
                GuardService.class);
        this.activity.stopService(mIntent);
        mIntent = new Intent(this.activity,
                DownService.class);
        this.activity.stopService(mIntent);
        // "notification" is the Context.NOTIFICATION_SERVICE name, so the cast to
        // NotificationManager holds.
        NotificationManager nm = (NotificationManager) this.activity
                .getSystemService("notification");
        // Cancelling an id that is not currently shown has no effect, so these calls need no
        // checks.
        nm.cancel(101);
        nm.cancel(300);
        nm.cancel(100);
        nm.cancel(1561);
        nm.cancel(1223);
        nm.cancel(1652);
        nm.cancel(1222);
        // Clears the download flag, the same one that the update dialogs set and clear.
        MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
        MainSetActivity.getAppSettings(this.activity).setExitAppFully(true);
        PackageManager pkgmag = this.activity.getPackageManager();
        // 2 is COMPONENT_ENABLED_STATE_DISABLED and 1 is DONT_KILL_APP, so the component is
        // disabled without the system killing the process before the remaining steps run.
        pkgmag.setComponentEnabledSetting(
                MainSetActivity.getBootComponent(this.activity), 2, 1);
        ComponentName cn = new ComponentName(this.activity,
                TANetworkStateReceiver.class);
        // The network-state receiver is disabled the same way, so it no longer gets broadcasts
        // after exit.
        pkgmag.setComponentEnabledSetting(cn, 2, 1);
        ShutdownHelper.getInstance(this.activity).shutdown();
        // Runs last, after all services, notifications, settings and components have been handled.
        this.activity.getTAApplication().exitApp(Boolean.valueOf(false));
    }
}
