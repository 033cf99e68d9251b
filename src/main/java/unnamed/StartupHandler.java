/*
 * Runs the application's deferred startup: it initialises SecurityApplication and its managers,
 * starts the guard, launch-protection, watchdog and notification services, sets up the floating
 * views and a package-change receiver, and finally calls onStartupFinished. The whole run is
 * cancelled when the system-boot flag is set and either boot start is off or the user chose to
 * exit fully. On message 1, showing the floating views, registering the receiver and the
 * permission-module init are skipped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.deskfloating.FlowFloatingView;
import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.home.SplashActivity;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;
import com.torrovik.mobileguard.receiver.PackageAddReceiver;
import com.torrovik.mobileguard.safereport.ProtectLaunchService;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.service.WatchDogService;

/**
 * Runs the deferred startup work on message 0; message 1 (a release after it has run) runs only its service starts again.
 */
public final class StartupHandler extends Handler
{
    final SecurityApplication app;

    @Override
    public final void handleMessage(Message message)
    {
        // system_boot_now is written by AppSettings.setSystemBootNow, and a missing flag reads as
        // false, so startup goes ahead.
        if((!AppSettings.getInstance().isBootStartEnabled() || AppSettings.getInstance().isExitAppFully()) && AppSettings.getInstance().settings.getBoolean("system_boot_now", Boolean.valueOf(false)))
        {
            return;
        }
        boolean again = message.what == 1;
        Build.MODEL.equals("HUAWEI P6-T00");
        SecurityApplication.initialize((Context) app);
        SecurityApplication.setAntiTheftManager(AntiTheftManager.getInstance(app));
        SecurityApplication.initDownloader(app.getApplicationContext());
        PasswordStore.init(app);
        app.startService(new Intent(app, GuardService.class));
        app.initDropDirAndShowInfoBar();
        app.flowFloatingView = FlowFloatingView.getInstance(app);
        // The views are created on every run but shown only on message 0, and only if their
        // desk-window setting is on (default true).
        if(!again && AppSettings.getInstance().isDeskWindowTrafficEnabled())
        {
            app.flowFloatingView.show();
        }
        SecurityApplication.setMemoryFloatingView(app, MemoryFloatingView.getInstance(app));
        if(!again && AppSettings.getInstance().isDeskWindowMemoryEnabled())
        {
            SecurityApplication.getMemoryFloatingView(app).show();
        }
        // CallOutReceiver is registered by GuardService, started above.
        IntentFilter intentfilter1 = new IntentFilter();
        // 0x7fffffff is Integer.MAX_VALUE, the highest priority the filter can hold; package
        // broadcasts match only with the package data scheme added.
        intentfilter1.setPriority(0x7fffffff);
        intentfilter1.addDataScheme("package");
        intentfilter1.addAction("android.intent.action.PACKAGE_ADDED");
        intentfilter1.addAction("android.intent.action.PACKAGE_REMOVED");
        intentfilter1.addAction("android.intent.action.PACKAGE_REPLACED");
        if(!again)
        {
            app.registerReceiver(new PackageAddReceiver(), intentfilter1);
        }
        app.startService(new Intent(SecurityApplication.getAppContext(), ProtectLaunchService.class));
        GameAccDao gameAccDao = GameAccDao.getInstance(app.getApplicationContext());
        // The watchdog starts when privacy protection is on, which is the default, or when at
        // least one game-acceleration package is recorded.
        if(SecurityApplication.getInstance().getPreferences().getBoolean(PrivacySettingActivity.KEY_PRIVACY_ENABLED, Boolean.valueOf(true)) || gameAccDao.getPackNames().size() > 0)
        {
            app.startService(new Intent(app, WatchDogService.class));
        }
        if(!again)
        {
            PermissionModuleInit.init(app.getApplicationContext());
        }
        // When updateStoredVersion reports true, the net-head phone setting is reset to false.
        if(SplashActivity.updateStoredVersion(app, false))
        {
            NetHarassEntryService.getInstance(app).setNetHeadSettingPhone(false);
        }
        app.startService(new Intent(SecurityApplication.getAppContext(), NotificationService.class));
        SecurityApplication.onStartupFinished(app);
    }

    public StartupHandler(SecurityApplication securityapplication)
    {
        super();
        app = securityapplication;
    }
}
