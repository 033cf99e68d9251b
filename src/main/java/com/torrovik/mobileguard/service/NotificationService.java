/*
 * Runs as a long-lived foreground Android service on top of TrafficService. It keeps one ongoing
 * status-bar notification with shortcut buttons and the SMS and call counts read from
 * GuardService's static fields. It turns the base class's traffic callbacks into stored usage
 * figures, exceed markers, daily records, warning dialogs and a lock-screen alert. onCreate sets
 * up the singletons, posts the notification, schedules the weekly update check and the periodic
 * backup alarms, and registers two receivers. onStartCommand then dispatches on the intent action,
 * and static helpers let other classes read and write this instance's private state.
 */
package com.torrovik.mobileguard.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.safereport.SafeReportMainActivity;
import com.torrovik.mobileguard.traffic.TrafficLockScreenActivity;
import com.torrovik.mobileguard.traffic.TrafficWarnDialog;
import com.torrovik.mobileguard.traffic.entity.LockAppEntity;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;
import com.torrovik.mobileguard.traffic.entity.SafereExceedPackageRecordEntity;
import com.torrovik.mobileguard.traffic.entity.TrafficInfoEntity;
import com.torrovik.mobileguard.traffic.service.TrafficService;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSettings;
import unnamed.SafereAppTrafficRecordManager;
import unnamed.ExceedPackageRecordManager;
import unnamed.NotificationActionReceiver;
import unnamed.ScreenOffReceiver;
import unnamed.ServiceSyncCallback;
import unnamed.ServiceTimeCallback;
import unnamed.CloudResultCallback;
import unnamed.UpdateNotificationCallback;
import unnamed.TrafficAndVirusReceiver;
import unnamed.LegacyFlashController;
import unnamed.FlashController;
import unnamed.TrafficManager;
import unnamed.TrafficPrefs;
import unnamed.PermissionUtil;
import unnamed.ObjectTracer;
import unnamed.PreferenceStore;
import unnamed.RequestParams;
import unnamed.NetworkUtils;
import unnamed.ResponseCodec;
import unnamed.FunctionUsageStats;
import unnamed.ShutdownHelper;
import unnamed.DeviceInfo;
import unnamed.AppVersionUtils;
import unnamed.FileSizeFormatter;
import unnamed.FunctionUsage;
import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;

public class NotificationService extends TrafficService {
    private RemoteViews notificationViews;
    private long monthTotal;
    private long monthRemaining;
    private long monthDiff;
    private long lastResetTime;
    private static NotificationManager notificationManager;
    private PendingIntent callIntent;
    /**
     * Static and built only once, while it is null. Each updateNotification pass swaps in a new
     * content view, icon and intents and reposts it under id 100 through startForeground.
     * getNotification hands out this same object.
     */
    private static Notification mainNotification;
    /**
     * Rebuilt on every onLockAppsDetected call and posted under id 101, so a newer lock alert
     * replaces the previous one.
     */
    private static Notification lockNotification;
    private TrafficManager trafficManager;
    private long dayUsed;
    private String reportText;
    private String warnText;
    private PreferenceStore preferences;
    private SoftReference<Toast> toastRef;
    private KeyguardManager.KeyguardLock keyguardLock;
    private PowerManager.WakeLock wakeLock;
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000). It is multiplied by a cycle length to get
     * alarm repeat intervals, e.g. 7 × 86400000 = 604800000 for the weekly update check.
     */
    private long dayMillis = 86400000L;
    /**
     * Zero until the first auto update check or backup intent arrives. After that it holds that
     * intent's arrival time, so onStartCommand can ignore repeats that come within ten seconds.
     */
    private long lastUpdateCheckTime = 0L;
    private long lastBackupTime = 0L;
    /**
     * -1 means no count is currently flagged as new. updateNotification stores the last count it
     * highlighted and resets this to -1 when the count drops to zero, so the next nonzero count is
     * treated as new again.
     */
    private int lastSmsCount = -1;
    private int lastCallCount = -1;
    /**
     * Broadcast actions fired by the notification's shortcut buttons. onCreate registers the same
     * literal strings on actionReceiver, so changing a value here also requires changing that
     * filter.
     */
    private final String openFlashAction = "open_flash";
    private final String cleanRubbishAction = "clean_rubbish";
    private final String phoneSpeedAction = "phone_speed";
    private final String ringFlashAction = "ring_flash";
    private final String haveCallAction = "have_call";
    private final String havaSmsAction = "hava_sms";
    private final String toMainActivityAction = "to_mainActivity";
    private final String ringFlashToastAction = "ring_flash_toast";
    private FlashController flashController;
    private SharedPreferences flashPrefs = null;
    /**
     * Static, so the last sms_set or call_set value survives across service instances and across
     * control commands that carry neither extra.
     */
    private static String controlSet = "";
    private TrafficPrefs trafficPrefs;
    private AppSettings settings;
    private AppSettings registerSettings;
    private static String checkMillisecondKey = "checkmillisecond";
    /**
     * Actions onStartCommand answers by rescheduling. The update-check alarm is built with
     * autoUpdateCheckAction, so when it fires it leads straight back into that branch.
     */
    public static String autoUpdateCheckAction = "auto_update_check";
    public static String autoBackupAction = "auto_backup";
    public static int primaryCount = 0;
    public static int secondaryCount = 0;
    public static long recordTime = 0L;
    /**
     * Both receivers get this service instance when constructed. They are registered in onCreate
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver actionReceiver = new NotificationActionReceiver(this);
    private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);
    private PendingIntent smsIntent;
    /**
     * Created lazily on the first onStart. onDestroy unregisters it only if it exists.
     */
    private TrafficAndVirusReceiver trafficVirusReceiver;
    private long lockType;

    @Override
    protected final void onLockAppsDetected(List<LockAppEntity> lockApps, long totalLockApp) {
        super.onLockAppsDetected(lockApps, totalLockApp);
        NotificationManager nm = (NotificationManager) this.getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        String tag = "onScreenOn1 lockTotal:" + totalLockApp;
        ObjectTracer.flushTraces();
        // The title shows totalLockApp formatted as a file size. The same string is reused for
        // setLatestEventInfo below.
        lockNotification = new Notification(R.drawable.notifi_traffic_small, this.getString(
                R.string.notification_lock_title, new Object[]{FileSizeFormatter.formatFileSize(totalLockApp)}),
                System.currentTimeMillis());
        lockNotification.icon = R.drawable.notifi_traffic_small;
        ArrayList<LockAppEntity> filteredApps = new ArrayList<LockAppEntity>();
        // Apps running under the system uid are listed only once
        boolean systemAppAdded = false;
        for (LockAppEntity current : lockApps) {
            int uid = PermissionUtil.getAppUid(current.getPackageName(), this);
            // Example: for lockApps [A uid 10050, B uid 1000, C uid 1000], filteredApps becomes
            // [A, B]. The hint text still counts lockApps.size(), so it says 3.
            if (uid != 1000) {
                filteredApps.add(current);
                continue;
            }
            if (!systemAppAdded) {
                filteredApps.add(current);
                systemAppAdded = true;
            }
        }
        // FLAG_AUTO_CANCEL removes the alert once the user taps it.
        lockNotification.flags = Notification.FLAG_AUTO_CANCEL;
        RemoteViews lockViews = new RemoteViews(this.getPackageName(),
                R.layout.notification_lock);
        lockViews.setTextViewText(R.id.lock_hint, this.getString(R.string.notification_lock_hit, new Object[]{lockApps.size(),
                FileSizeFormatter.formatFileSize(totalLockApp)}));
        Intent intent = new Intent(this.getApplicationContext(),
                TrafficLockScreenActivity.class);
        intent.putExtra("lock", filteredApps);
        intent.putExtra("total", totalLockApp);
        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. NEW_TASK is required to
        // start an activity from a service context.
        intent.setFlags(335544320);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. The request-code-0 PendingIntent
        // therefore carries the current list and total, not extras left over from an earlier
        // alert.
        PendingIntent lockPendingIntent = PendingIntent.getActivity(this, 0, intent, 134217728);
        lockViews.setOnClickPendingIntent(R.id.ll_right_click_notification,
                lockPendingIntent);
        lockNotification.contentView = lockViews;
        lockNotification.setLatestEventInfo(this, this.getString(R.string.notification_lock_title, new Object[]{FileSizeFormatter.formatFileSize(totalLockApp)}),
                this.getString(R.string.notification_lock_hit, new Object[]{lockApps.size(),
                        FileSizeFormatter.formatFileSize(totalLockApp)}), lockPendingIntent);
        // Id 101 keeps this apart from the ongoing notification (100), the safe report (300) and
        // the virus database notice (9527).
        nm.notify(101, lockNotification);
    }

    /**
     * Runs a version check when at least seven days have passed since the stored day, then sets a
     * repeating weekly alarm that brings control back here.
     */
    private void scheduleUpdateCheck() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Compares days of the year. Example: stored 100, today 108 gives 8, so it proceeds.
        // Across a year change (stored 360, today 3) the difference is -357, and Math.abs still
        // lets it proceed. With no stored value (0), it proceeds only from day 7 onward.
        int daysSinceCheck = dayOfYear - this.preferences.getInt(MainSetActivity.autoUpdateDateKey, 0);
        if (Math.abs(daysSinceCheck) >= 7) {
            // The upload needs a network connection and mounted external storage. The alarm below
            // is set either way, so an offline pass still schedules the next check a week later.
            if (NetworkUtils.isOnline(this.getApplicationContext()) && "mounted".equals(Environment.getExternalStorageState())) {
                try {
                    CloudSyncClient syncClient = CloudSyncClient.getInstance();
                    syncClient.uploadJson(HarassRequestBuilder.buildVersionCheckRequest(this, "01"),
                            new UpdateNotificationCallback(this, dayOfYear));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            // The alarm targets this service with autoUpdateCheckAction. FLAG_UPDATE_CURRENT
            // (134217728) keeps a single PendingIntent for it.
            Intent intent = new Intent(this, NotificationService.class);
            intent.setAction(autoUpdateCheckAction);
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 134217728);
            // The first trigger is seven calendar days from now, and it then repeats every 7 ×
            // dayMillis.
            calendar.add(Calendar.DATE, 7);
            ShutdownHelper helper = ShutdownHelper.getInstance(this);
            helper.schedule(calendar.getTimeInMillis(), this.dayMillis * 7L, pendingIntent);
        }

    }

    /**
     * When auto backup is enabled (the default), sets a repeating alarm that sends the cycle
     * backup command to BackupService, timed from the last backup.
     */
    private void scheduleBackup() {
        boolean enabled = this.preferences.getBoolean("auto_backup_enable", true);
        if (enabled) {
            // A missing last_backup_time counts as now, and a stored time in the future is clamped
            // to now. A base time far in the past can give a trigger already due, which
            // AlarmManager delivers at once.
            long lastBackup = this.preferences.getLong("last_backup_time", System.currentTimeMillis());
            int cycle = this.preferences.getInt("auto_backup_cycle", 1);
            int cycleDays = 0;
            Calendar calendar = Calendar.getInstance();
            if (lastBackup > System.currentTimeMillis()) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTimeInMillis(lastBackup);
            }

            // Example: cycle 1 with the last backup on day 3 gives a trigger on day 17 and an
            // interval of 14 × 86400000 = 1209600000 ms. Cycle 2 adds one calendar month for the
            // first trigger but then repeats every 30 days. Any other value leaves the trigger at
            // the base time and the interval at zero.
            switch (cycle) {
                case 0: // 每周一次
                    cycleDays = 7;
                    calendar.add(Calendar.DATE, 7);
                    break;
                case 1: // 每两周一次
                    cycleDays = 14;
                    calendar.add(Calendar.DATE, 14);
                    break;
                case 2: //每月一次
                    cycleDays = 30;
                    calendar.add(Calendar.MONTH, 1);
            }

            // This alarm goes to BackupService, not to this service, so autoBackupAction intents
            // only reach here when sent explicitly.
            Intent intent = new Intent(this, BackupService.class);
            intent.setAction("database_backup_command_cycle");
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 134217728);
            ShutdownHelper helper = ShutdownHelper.getInstance(this);
            helper.clearPending();
            helper = ShutdownHelper.getInstance(this);
            long triggerTime = calendar.getTimeInMillis();
            long interval = this.dayMillis * (long) cycleDays;
            // Stores the PendingIntent in the helper's lists once. PendingIntents obtained for an
            // equal intent compare equal, so calling this again adds no duplicates.
            if (!helper.repeatingIntents.contains(pendingIntent)) {
                helper.repeatingIntents.add(pendingIntent);
                if (!helper.registeredIntents.contains(pendingIntent)) {
                    helper.registeredIntents.add(pendingIntent);
                }
            }
            // Type 1 is AlarmManager.RTC: wall-clock time that does not wake the device.
            // setRepeating replaces any alarm with an equal PendingIntent, so rescheduling never
            // stacks alarms.
            helper.alarmManager.setRepeating(1, triggerTime, interval, pendingIntent);
        }

    }

    public NotificationService() {
    }

    /**
     * These static helpers take a service instance and read or write its private fields. Other
     * classes, such as the receivers built with this, use them to reach its flash controller,
     * preferences, locks and managers.
     */
    public static FlashController getFlashController(NotificationService context) {
        return context.flashController;
    }

    /**
     * Collapses the notification panel through the hidden statusbar service using reflection.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            // API 16 and below expose collapse(), while later versions name it collapsePanels().
            // Any exception is printed and ignored, and the panel stays open.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }

            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * updateNotification reloads flashPrefs from "flashLed" on each pass, so a value set here
     * lasts only until the next refresh.
     */
    public static void setPreferences(NotificationService context, SharedPreferences preferences) {
        context.flashPrefs = preferences;
    }


    public static void setTrafficManager(NotificationService context, TrafficManager trafficManager) {
        context.trafficManager = trafficManager;
    }


    public static RemoteViews getRemoteViews(NotificationService context) {
        return context.notificationViews;
    }

    public static SharedPreferences getPreferences(NotificationService notificationService) {
        return notificationService.flashPrefs;
    }


    public static KeyguardManager.KeyguardLock getKeyguardLock(NotificationService notificationService) {
        return notificationService.keyguardLock;
    }


    /**
     * Returns the static mainNotification. It is null until updateNotification has run with the
     * bar icon setting enabled.
     */
    public static Notification getNotification() {
        return mainNotification;
    }


    public static PowerManager.WakeLock getWakeLock(NotificationService notificationService) {
        return notificationService.wakeLock;
    }


    public static TrafficManager getTrafficManager(NotificationService notificationService) {
        return notificationService.trafficManager;
    }


    public static String getCheckMillisecondKey() {
        return checkMillisecondKey;
    }


    /**
     * Returns registerSettings. onCreate assigns it after updateNotification, and onTrafficUpdate
     * fills it in if it is still null.
     */
    public static AppSettings getAppSettings(NotificationService notificationService) {
        return notificationService.registerSettings;
    }


    public static PreferenceStore getPreferenceStore(NotificationService notificationService) {
        return notificationService.preferences;
    }


    @Override
    public IBinder onBind(Intent paramIntent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    private void showSafeReportNotification() {
        // Does nothing when the safe report setting is off.
        if (this.settings.isSafeReportEnabled()) {
            try {
                this.reportText = this.getApplicationContext().getString(R.string.has_report);
                this.warnText = this.getApplicationContext().getString(R.string.cmcc_warm).toString();
                NotificationManager nm = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                Integer notificationId = 300;
                Notification notification = new Notification(R.drawable.safe_report_small, this.warnText,
                        System.currentTimeMillis());
                // 16 is FLAG_AUTO_CANCEL.
                notification.flags |= 16;
                Intent intent = new Intent(this.getApplicationContext(), SafeReportMainActivity.class);
                // With flags 0, an existing PendingIntent for an equal intent is reused unchanged.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
                RemoteViews views = new RemoteViews(this.getApplicationContext().getPackageName(), R.layout.activity_scan_notification);
                views.setImageViewResource(R.id.app_scan_icon, R.drawable.notification_safe_report);
                views.setTextViewText(R.id.app_scan_appname, this.warnText);
                views.setTextViewText(R.id.app_scan_mem, this.reportText);
                notification.contentIntent = pendingIntent;
                notification.contentView = views;
                // Always uses id 300. On a month change this runs twice (through onDayChanged and
                // then onMonthChanged), and the second post replaces the first rather than adding
                // another.
                nm.notify(notificationId.intValue(), notification);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // settings and trafficManager must be set before updateNotification. That method reads
        // settings without a null check.
        this.settings = AppSettings.getInstance();
        this.trafficManager = TrafficManager.getInstance(this);
        this.trafficPrefs = TrafficPrefs.getInstance(this);
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        // Posting the ongoing notification here puts the service in the foreground as soon as it
        // is created, provided the bar icon is enabled.
        this.updateNotification();
        this.registerSettings = AppSettings.getInstance();
        this.trafficPrefs.setSafeRankDate(System.currentTimeMillis());
        this.flashController = LegacyFlashController.getInstance(this);
        // preferences has to be loaded before scheduleUpdateCheck and scheduleBackup read it.
        // updateNotification does not use it, so loading it after that call is harmless.
        if (this.preferences == null) {
            this.preferences = TAApplication.getInstance().getPreferenceStore();
        }

        this.scheduleUpdateCheck();
        this.scheduleBackup();
        // Matches the shortcut action fields plus the two icon-refresh actions, all handled by
        // actionReceiver.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("open_flash");
        actionFilter.addAction("clean_rubbish");
        actionFilter.addAction("phone_speed");
        actionFilter.addAction("ring_flash");
        actionFilter.addAction("update_torch_all_icon");
        actionFilter.addAction("to_mainActivity");
        actionFilter.addAction("update_flash_all_icon");
        actionFilter.addAction("hava_sms");
        actionFilter.addAction("have_call");
        this.registerReceiver(this.actionReceiver, actionFilter);
        IntentFilter screenFilter = new IntentFilter();
        // Android delivers SCREEN_OFF only to receivers registered at runtime, so it gets its own
        // filter here.
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        this.registerReceiver(this.screenOffReceiver, screenFilter);

    }

    @Override
    public void onDestroy() {
        // Null if onStart never ran. It was created with the application context and is removed
        // through that context.
        if (this.trafficVirusReceiver != null) {
            this.getApplicationContext().unregisterReceiver(this.trafficVirusReceiver);
        }
        // Both receivers were registered unconditionally in onCreate, so they are always removed
        // before the base class shuts down.
        this.unregisterReceiver(this.actionReceiver);
        this.unregisterReceiver(this.screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent paramIntent, int paramInt) {
        super.onStart(paramIntent, paramInt);
        // Every start broadcasts the current GuardService counts as SmsNum and PhoneNum, so
        // listeners get fresh values even without a change.
        Intent countIntent = new Intent();
        countIntent.setAction("com.mobile.guard.countreceiver");
        countIntent.putExtra("SmsNum", GuardService.unreadSmsCount);
        countIntent.putExtra("PhoneNum", GuardService.unreadCallCount);
        this.sendBroadcast(countIntent);
        // Created and registered once per service instance; later starts reuse it.
        if (this.trafficVirusReceiver == null) {
            this.trafficVirusReceiver = new TrafficAndVirusReceiver(this,
                    this.getApplicationContext());
            this.trafficVirusReceiver.registerFilter("com.mobile.guard.trafficstatusreceiver");
        }
    }

    public void updateNotification() {
        // With the bar icon setting off, nothing is built or posted. mainNotification keeps its
        // previous state, and this method does not put the service in the foreground.
        if (this.settings.isNotificationBarIconEnabled()) {
            if (this.trafficManager == null) {
                this.trafficManager = TrafficManager.getInstance(this);
            }

            this.monthRemaining = trafficManager.getMonthRemaining();
            this.lastResetTime = this.trafficManager.getLastResetTime();
            this.monthTotal = this.trafficManager.getMonthTotal();
            this.lockType = this.trafficManager.getLockType();
            boolean isFlashOn = false;
            // A negative remaining amount is clamped to zero before it is stored.
            if (this.monthRemaining < 0L) {
                this.monthRemaining = 0L;
            }

            // getLastResetTime is the figure onTrafficUpdate compares against the month total.
            // When it is larger, this difference goes negative.
            this.monthDiff = this.monthTotal - this.lastResetTime;
            // The builder runs only the first time. FLAG_ONGOING_EVENT keeps the notification from
            // being cleared by a swipe or clear-all.
            if (mainNotification == null) {
                mainNotification = new NotificationCompat.Builder(this)
                        .setContentTitle(this.getString(R.string.notification_title))
                        .setSmallIcon(R.drawable.small_luncher)
                        .setContentText("下拉获取更多↓↓↓")
                        .getNotification();
                mainNotification.flags = Notification.FLAG_ONGOING_EVENT;
            }
            // A fresh RemoteViews each pass stops the recorded actions of earlier passes from
            // piling up in the view.
            this.notificationViews = new RemoteViews(this.getPackageName(), R.layout.notification_main);

            //闪光灯快捷
            boolean isTrochOn = FlashController.torchOn;
            notificationViews.setImageViewResource(R.id.short_cut_iv_light,
                    isTrochOn ? R.drawable.short_light_open : R.drawable.short_light_close);
            //来电闪光灯快捷
            flashPrefs = this.getSharedPreferences("flashLed", 0);
            isFlashOn = this.flashPrefs.getBoolean("isCommingFlash", false);
            this.notificationViews.setImageViewResource(R.id.shortcut_iv_ring_flash,
                    isFlashOn ? R.drawable.short_ring_flash_open : R.drawable.short_ring_flash_close);
            //手机加速以及清理垃圾快捷
            this.notificationViews.setImageViewResource(R.id.shortcut_iv_clena_rb, R.drawable.short_cut_clean_rb);
            this.notificationViews.setImageViewResource(R.id.shortcut_iv_phone_speed, R.drawable.short_cut_phone_speed);
            //新来短信以及电话提醒快捷
            RemoteViews shortCutView = this.notificationViews;
            // Highlights the SMS count in red and switches the icon only when the count is
            // positive and differs from the last one flagged. Example: going from 0 to 2
            // highlights and stores 2. A later pass that still sees 2 takes the gray branch.
            if (GuardService.unreadSmsCount > 0 && GuardService.unreadSmsCount != lastSmsCount) {
                mainNotification.icon = R.drawable.ic_launcher_sms;
                lastSmsCount = GuardService.unreadSmsCount;
                shortCutView.setTextViewText(R.id.sms_count, "" + GuardService.unreadSmsCount);//短信数目文本框
                shortCutView.setTextColor(R.id.sms_count, Color.RED);//短信数目文本框颜色
                shortCutView.setImageViewResource(R.id.notification_sms, R.drawable.notification_sms_log_red);
            } else {
                //设置短信数目文本框内容
                shortCutView.setTextViewText(R.id.sms_count, "" + GuardService.unreadSmsCount);
                //设置文字颜色
                shortCutView.setTextColor(R.id.sms_count, Color.GRAY);
                //设置短信未读图标
                shortCutView.setImageViewResource(R.id.notification_sms, R.drawable.notification_sms_log);
            }

            // Same rule as the SMS block. It runs second, so when both counts are newly nonzero,
            // the call icon wins.
            if (GuardService.unreadCallCount > 0 && GuardService.unreadCallCount != lastCallCount) {
                lastCallCount = GuardService.unreadCallCount;
                mainNotification.icon = R.drawable.ic_launcher_call;
                shortCutView.setTextViewText(R.id.call_count, "" + GuardService.unreadCallCount);//未接电话数目文本框
                shortCutView.setTextColor(R.id.call_count, Color.RED);//未接电话数目文本框颜色
                shortCutView.setImageViewResource(R.id.notification_call, R.drawable.notification_call_force);
                lastCallCount = GuardService.unreadCallCount;
            } else {
                //设置未接电话数目文本框内容
                shortCutView.setTextViewText(R.id.call_count, "" + GuardService.unreadCallCount);
                //设置文字颜色
                shortCutView.setTextColor(R.id.call_count, Color.GRAY);
                //设置未接电话图标
                shortCutView.setImageViewResource(R.id.notification_call, R.drawable.notification_call_log);
            }

            // All four broadcast PendingIntents use request code 0 but have distinct actions, so
            // Android keeps them as separate PendingIntents. Their flags are 0, so existing ones
            // are reused as-is.
            PendingIntent openFlashPi = PendingIntent.getBroadcast(this, 0, new Intent(this.openFlashAction), 0);
            this.notificationViews.setOnClickPendingIntent(R.id.short_ll_light, openFlashPi);//设置点击时间响应
            PendingIntent cleanRubbishPi = PendingIntent.getBroadcast(this, 0, new Intent(this.cleanRubbishAction), 0);
            this.notificationViews.setOnClickPendingIntent(R.id.short_ll_clean_rb, cleanRubbishPi);//设置点击时间响应
            PendingIntent phoneSpeedPi = PendingIntent.getBroadcast(this, 0, new Intent(this.phoneSpeedAction), 0);
            this.notificationViews.setOnClickPendingIntent(R.id.short_ll_to_speed, phoneSpeedPi);//设置点击时间响应
            PendingIntent ringFlashPi = PendingIntent.getBroadcast(this, 0, new Intent(this.ringFlashAction), 0);
            this.notificationViews.setOnClickPendingIntent(R.id.short_ll_ring_flash, ringFlashPi);//设置点击时间响应
            Intent intent = new Intent(toMainActivityAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent mainApPi = PendingIntent.getBroadcast(this, 0, intent, 0);
            this.notificationViews.setOnClickPendingIntent(R.id.icon_notification, mainApPi);//设置点击时间响应
            // Built under the same condition as its use below, so the SMS click target is set only
            // when an intent exists for the current state.
            if (GuardService.unreadSmsCount > 0) {
                Intent smsIntent = new Intent();
                smsIntent.setAction(this.havaSmsAction);
                this.smsIntent = PendingIntent.getBroadcast(this, 0, smsIntent, 0);
            }

            if (GuardService.unreadCallCount > 0) {
                Intent callIntent = new Intent();
                callIntent.setAction(this.haveCallAction);
                this.callIntent = PendingIntent.getBroadcast(this,0, callIntent, 0);
            }

            // FLAG_UPDATE_CURRENT. This intent serves only as the content intent of
            // setLatestEventInfo and is replaced by contentPendingIntent further down.
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // setLatestEventInfo resets contentView to the standard layout. The custom views must
            // therefore be assigned after it, as the next line does.
            mainNotification.setLatestEventInfo(this, this.getString(R.string.notification_title),
                    this.getString(R.string.notification_title), mainPendingIntent);
            mainNotification.contentView = this.notificationViews;
            if (GuardService.unreadCallCount > 0) {
                this.notificationViews.setOnClickPendingIntent(R.id.ll_call, this.callIntent);
                // When both counts are nonzero, the SMS branch below runs later and its view id
                // replaces this one.
                HarassMainActivity.setViewId(R.id.tv_harass_call);
            }

            if (GuardService.unreadSmsCount > 0) {
                this.notificationViews.setOnClickPendingIntent(R.id.ll_sms, this.smsIntent);
                HarassMainActivity.setViewId(R.id.tv_rubbish_sms);
            }

            // Resetting to -1 makes the next nonzero count count as new.
            if (GuardService.unreadSmsCount == 0) {
                this.lastSmsCount = -1;
            }

            if (GuardService.unreadCallCount == 0) {
                this.lastCallCount = -1;
            }

            // Final icon choice. Example: calls 0 and SMS 3 gives the SMS icon, and both 0 gives
            // the launcher icon. When both are nonzero, none of these three checks applies, and
            // the icon stays as the earlier blocks or previous pass left it.
            if (GuardService.unreadCallCount == 0 && GuardService.unreadSmsCount == 0) {
                mainNotification.icon = R.drawable.small_luncher;
            }

            if (GuardService.unreadCallCount == 0 && GuardService.unreadSmsCount != 0) {
                mainNotification.icon = R.drawable.ic_launcher_sms;
            }

            if (GuardService.unreadCallCount != 0 && GuardService.unreadSmsCount == 0) {
                mainNotification.icon = R.drawable.ic_launcher_call;
            }

            // Any nonzero count ends up red, even when the earlier block chose gray because the
            // count was unchanged. Example: SMS 3 seen twice is set gray, then red here.
            if (GuardService.unreadCallCount != 0) {
                this.notificationViews.setTextColor(R.id.call_count, Color.RED);
                this.notificationViews.setImageViewResource(R.id.notification_call, R.drawable.notification_call_force);
            }

            if (GuardService.unreadSmsCount != 0) {
                this.notificationViews.setTextColor(R.id.sms_count, Color.RED);
                this.notificationViews.setImageViewResource(R.id.notification_sms, R.drawable.notification_sms_log_red);
            }

            // The final content intent simply opens MainActivity with NEW_TASK and flags 0,
            // replacing the one given to setLatestEventInfo.
            mainNotification.contentView = this.notificationViews;
            Intent contentIntent = new Intent(this, MainActivity.class);
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 0, contentIntent, 0);
            mainNotification.contentIntent = contentPendingIntent;
            // startForeground both posts the notification under id 100 and keeps the service in
            // the foreground. Calling it again with the same id updates the shown notification.
            this.startForeground(100, mainNotification);
        }

    }

    @Override
    protected final void onTrafficUpdate(TrafficInfoEntity info) {
        super.onTrafficUpdate(info);
        // The notification is refreshed before the figures are stored.
        this.updateNotification();
        // Fetched here if onCreate has not set it.
        if (this.trafficPrefs == null) {
            this.trafficPrefs = TrafficPrefs.getInstance(this);
        }
        this.trafficPrefs.setSafeUsedDate(info.getStartDate());
        this.trafficPrefs.setSafeDayUsed(info.getUsedGprsForDay());
        this.trafficPrefs.setSafeMonthUsed(info.getUsedGprsFotMonth());
        long monthTotal = this.trafficManager.getMonthTotal();
        long dayUsed = this.trafficManager.getDayUsed();
        // Skipped only when both values are -1. Example: monthTotal 3000 with no day setting gives
        // a daily allowance of 3000 / 30 = 100.
        if (monthTotal != -1L || dayUsed != -1L) {

            if (dayUsed == -1L) {
                dayUsed = monthTotal / 30L;
            }
            // When getMonthRemaining exceeds the daily allowance, the first moment is kept (the
            // date is written only while it is 0), and the value is updated on every call.
            // onDayChanged turns these into a record and clears them.
            if (this.trafficManager.getMonthRemaining() > dayUsed) {
                long dayExceedDate = this.trafficPrefs.getSafeDayDate();
                String nowFlag = "saffereDay 日流量超额  " + dayExceedDate;
                ObjectTracer.flushTraces();
                if (dayExceedDate == 0L) {
                    this.trafficPrefs.setSafeDayDate(System.currentTimeMillis());
                }
                this.trafficPrefs.setSafeDayValue(this.trafficManager.getMonthRemaining());
            }
        }

        long trafficOutMonth = this.trafficPrefs.trafficPrefs.getLong("traffic_out_month", 0L);
        // Month markers are evaluated only when a positive month total is set; otherwise the
        // stored markers are left as they are.
        if (this.trafficManager.getMonthTotal() > 0L) {
            // Over the month limit, the first-exceed time is written once and the value is updated
            // each time. traffic_out_month is stamped only while it is below 1.
            if (this.trafficManager.getLastResetTime() > this.trafficManager.getMonthTotal()) {
                long monthExceedDate = this.trafficPrefs.getSafeMonthDate();
                String nowFlagMonth = "safferMonth 月流量超额  " + monthExceedDate;
                ObjectTracer.flushTraces();
                if (monthExceedDate == 0L) {
                    this.trafficPrefs.setSafeMonthDate(System.currentTimeMillis());
                }
                this.trafficPrefs.setSafeMonthValue(this.trafficManager.getLastResetTime());
                if (trafficOutMonth < 1L) {
                    this.trafficPrefs.setTrafficOutMonth(System.currentTimeMillis());
                }
            } else {
                if (trafficOutMonth > 1L) {
                    this.trafficPrefs.setTrafficOutMonth(0L);
                }
                this.trafficPrefs.setSafeMonthDate(0L);
                this.trafficPrefs.setSafeMonthValue(0L);
            }
        }
        // All network uploads below happen only on Wi-Fi.
        if (NetworkUtils.isWifiConnected(this)) {
            if (this.registerSettings == null) {
                this.registerSettings = AppSettings.getInstance();
            }
            // The registration upload is retried on each Wi-Fi traffic update until
            // registerSettings reports it as done.
            if (!this.registerSettings.isRegisterUpload()) {
                try {
                    CloudSyncClient syncClient = CloudSyncClient.getInstance();
                    syncClient.uploadAppInfo(this, new ServiceSyncCallback(this));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            long sinceLastUpload = System.currentTimeMillis() - this.registerSettings.getHotUsedUploadTime();
            // 604800000 ms is seven days. Example: a last upload eight days ago gives 691200000,
            // which exceeds the limit, so the uploads run.
            if (sinceLastUpload > 604800000L) {
                List<FunctionUsage> usageRecords = FunctionUsageStats.getInstance(this).getUsageRecords();
                if (usageRecords.size() > 0) {
                    try {
                        CloudSyncClient usageClient = CloudSyncClient.getInstance();
                        ServiceTimeCallback usageCallback = new ServiceTimeCallback(this);
                        usageClient.uploadFunctionUsage(this, usageRecords, usageCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no usage records, the timestamp is advanced so the check waits another
                    // week. With records, it is not advanced here.
                    this.registerSettings.setHotUsedUploadTime(System.currentTimeMillis());
                }

                // Sent in the same weekly window whether or not there were usage records. Its
                // exceptions are caught separately from the usage upload.
                try {
                    CloudSyncClient cloudClient = CloudSyncClient.getInstance();
                    CloudResultCallback resultCallback = new CloudResultCallback(this);
                    JSONObject request = new JSONObject();
                    String imsi = DeviceInfo.getImsi(this);
                    request.put("IMSI", imsi);
                    String imei = DeviceInfo.getImei(this);
                    request.put("IMEI", imei);
                    request.put("UUID", 116);
                    String versionName = AppVersionUtils.getVersionName(this);
                    request.put("version_name", versionName);
                    request.put("system_version", DeviceInfo.getSdkVersion());
                    String deviceBrief = DeviceInfo.getDeviceBrief();
                    request.put("phone_model", deviceBrief);
                    // The JSON body is encoded with ResponseCodec in UTF-8 and posted as the
                    // jsonStringAndroid form field.
                    String encoded = ResponseCodec.encode(request.toString(), "utf-8");
                    RequestParams params = new RequestParams();
                    params.put("jsonStringAndroid", encoded);
                    cloudClient.httpClient.post("http://report.example:10453/CallManager2.0/Cloud/getAndroidResult",
                            params, resultCallback);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected final void onDayChanged(TrafficInfoEntity info) {
        super.onDayChanged(info);
        // A new day also reposts the safe report notice.
        this.showSafeReportNotification();
        if (this.trafficManager == null) {
            this.trafficManager = TrafficManager.getInstance(this);
        }

        ExceedPackageRecordManager recordManager = ExceedPackageRecordManager.getInstance(this);
        SafereAppTrafficRecordManager appRecordManager = SafereAppTrafficRecordManager.getInstance(this);
        this.dayUsed = this.trafficManager.getDayUsed();
        // With no daily setting, the record's day setting falls back to monthTotal / 30. If
        // neither is set, it stays -1.
        if (this.dayUsed == -1L && this.trafficManager.getMonthTotal() > 0L) {
            this.dayUsed = this.trafficManager.getMonthTotal() / 30L;
        }

        long nowTime = System.currentTimeMillis();
        // Records are written at most once every five seconds
        if (nowTime - this.trafficPrefs.trafficPrefs.getLong("safre_insert_time", 0L) > 5000L) {
            long insertTime = System.currentTimeMillis();
            this.trafficPrefs.trafficPrefs.edit().putLong("safre_insert_time", insertTime).commit();
            SafereExceedPackageRecordEntity record = new SafereExceedPackageRecordEntity();
            // Flag 3 is the summary record: the day's usage against the day setting and the
            // month's usage against the month total, stamped with safre_used_date.
            record.setFlag(3);
            record.setDay(this.trafficPrefs.getSafeDayUsed());
            record.setDaySetting(this.dayUsed);
            long monthUsed = this.trafficPrefs.trafficPrefs.getLong("safre_month_used", 0L);
            if (monthUsed <= 0L) {
                monthUsed = 0L;
            }
            record.setMonth(monthUsed);
            record.setMonthSetting(this.trafficManager.getMonthTotal());
            record.setTimestamp(this.trafficPrefs.trafficPrefs.getLong("safre_used_date", 0L));
            // The summary is stored only when day usage is positive, but the exceed records below
            // are written regardless.
            if (record.getDay() > 0L) {
                recordManager.insertRecord(record);
            }
            String logText = "流量:" + record.toString();
            ObjectTracer.flushTraces();

            long dayExceedDate = this.trafficPrefs.getSafeDayDate();
            // A day exceed record (flag 1) exists only if onTrafficUpdate set a day exceed date.
            if (dayExceedDate > 0L) {
                SafereExceedPackageRecordEntity dayRecord = new SafereExceedPackageRecordEntity();
                dayRecord.setFlag(1);
                dayRecord.setDay(this.trafficPrefs.getSafeDayUsed());
                dayRecord.setDaySetting(this.dayUsed);
                dayRecord.setTimestamp(this.trafficPrefs.getSafeDayDate());
                logText = "日流量超标:" + dayRecord.toString();
                ObjectTracer.flushTraces();
                recordManager.insertRecord(dayRecord);
            }
            long monthExceedDate = this.trafficPrefs.getSafeMonthDate();
            Log.e("1", "preference.getSafereMonthDate()" + monthExceedDate);
            // A month exceed record (flag 2) carries the stored safre_month_value and the
            // first-exceed time.
            if (monthExceedDate > 0) {
                SafereExceedPackageRecordEntity monthRecord = new SafereExceedPackageRecordEntity();
                monthRecord.setFlag(2);
                monthRecord.setMonth(this.trafficPrefs.trafficPrefs.getLong("safre_month_value", 0L));
                monthRecord.setMonthSetting(this.trafficManager.getMonthTotal());
                monthRecord.setTimestamp(this.trafficPrefs.getSafeMonthDate());
                logText = "月流量超标:" + monthRecord.toString();
                ObjectTracer.flushTraces();
                recordManager.insertRecord(monthRecord);
            }
            // Usage counters and exceed markers are zeroed, so the next period starts empty.
            this.trafficPrefs.setSafeDayUsed(0L);
            this.trafficPrefs.setSafeMonthUsed(0L);
            this.trafficPrefs.setSafeMonthDate(0L);
            this.trafficPrefs.setSafeMonthValue(0L);
            this.trafficPrefs.setSafeDayDate(0L);
            this.trafficPrefs.setSafeDayValue(0L);
            List<SafereAppTrafficRecordEntity> ranking = this.trafficManager.getTrafficRanking(this.getApplicationContext(), true);
            Iterator<SafereAppTrafficRecordEntity> iterator = ranking.iterator();

            while(iterator.hasNext()) {
                SafereAppTrafficRecordEntity entity = iterator.next();
                // Only apps with nonzero rx + tx are stored, so idle apps add no rows.
                if (entity.getRx() + entity.getTx() > 0L) {
                    appRecordManager.dal.insert(entity);
                }
            }
            // Marks the start of the new period for the next summary's timestamp.
            this.trafficPrefs.setSafeUsedDate(System.currentTimeMillis());
            this.trafficPrefs.setSafeDayDate(0L);
            this.trafficPrefs.setSafeDayValue(0L);
            this.trafficPrefs.setSafeMonthDate(0L);
            this.trafficPrefs.setSafeMonthValue(0L);
        }

    }

    @Override
    protected final void onDayTrafficWarning() {
        super.onDayTrafficWarning();
        // NEW_TASK is required to start an activity from a service. isMonth false selects the
        // daily warning.
        Intent warnIntent = new Intent(this, TrafficWarnDialog.class);
        warnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        warnIntent.putExtra("isMonth", false);
        this.startActivity(warnIntent);
    }

    @Override
    protected final void onMonthChanged(TrafficInfoEntity info) {
        // Runs the day rollover first. Its second safe report post replaces the first, because
        // both use id 300.
        this.onDayChanged(info);
        this.showSafeReportNotification();
        super.onMonthChanged(info);
    }

    @Override
    protected final void onMonthTrafficWarning() {
        super.onMonthTrafficWarning();
        Intent warnIntent = new Intent(this, TrafficWarnDialog.class);
        warnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // isMonth true selects the monthly warning in the same dialog activity.
        warnIntent.putExtra("isMonth", true);
        this.startActivity(warnIntent);
    }

    public final void unlockAndWakeScreen() {
        // Each call creates a new KeyguardLock and WakeLock and replaces the fields. Other code
        // reaches them through getKeyguardLock and getWakeLock.
        keyguardLock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("MyKeyguardLock");
        keyguardLock.disableKeyguard();
        // 805306394 is FULL_WAKE_LOCK | ACQUIRE_CAUSES_WAKEUP | ON_AFTER_RELEASE, which turns the
        // screen on. Acquired without a timeout, it stays held until release() is called on it.
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(805306394, "MyWakeLock");
        wakeLock.acquire();
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt, int paramInt2) {
        // Stays empty when the intent is null, so no branch matches and only the base class
        // handles the call.
        String action = "";
        if (paramIntent != null) {
            action = paramIntent.getAction();
        }

        if ("action_notification_control".equals(action)) {
            String cmd = paramIntent.getStringExtra("cmd_key");
            String smsSet = paramIntent.getStringExtra("sms_set");
            String callSet = paramIntent.getStringExtra("call_set");
            // sms_set takes precedence over call_set. When both are empty, controlSet keeps its
            // previous value.
            if (!TextUtils.isEmpty(smsSet)) {
                controlSet = smsSet;
            } else if (!TextUtils.isEmpty(callSet)) {
                controlSet = callSet;
            } else if (TextUtils.isEmpty(callSet) && TextUtils.isEmpty(smsSet) && controlSet.equals("")) {
                controlSet = "";
            }

            // show_notification and update_notification rebuild the notification, and
            // remove_notification leaves the foreground and removes it. Other commands change only
            // controlSet.
            if (!cmd.equals("show_notification") && !cmd.equals("update_notification")) {
                if (cmd.equals("remove_notification")) {
                    this.stopForeground(true);
                }
            } else {
                this.updateNotification();
            }
        } else if (autoUpdateCheckAction.equals(action)) {
            if (this.preferences == null) {
                this.preferences = TAApplication.getInstance().getPreferenceStore();
            }
            // Ten-second debounce. The first intent runs at once, one 4 s later is ignored, and
            // one 11 s later runs. Math.abs also lets it run after the clock moves back.
            if (this.lastUpdateCheckTime != 0L) {
                if (Math.abs(this.lastUpdateCheckTime - System.currentTimeMillis()) > 10000L) {
                    this.lastUpdateCheckTime = System.currentTimeMillis();
                    this.scheduleUpdateCheck();
                }
            } else {
                this.lastUpdateCheckTime = System.currentTimeMillis();
                this.scheduleUpdateCheck();
            }
        } else if (autoBackupAction.equals(action)) {
            // The same debounce applies to backup rescheduling, with its own timestamp.
            if (this.lastBackupTime != 0L) {
                if (Math.abs(this.lastBackupTime - System.currentTimeMillis()) > 10000L) {
                    this.lastBackupTime = System.currentTimeMillis();
                    this.scheduleBackup();
                }
            } else {
                this.lastBackupTime = System.currentTimeMillis();
                this.scheduleBackup();
            }
        } else if (paramIntent != null && paramIntent.getAction() != null && paramIntent.getAction().equals("nopermission")) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast toast = Toast.makeText(this, R.string.light_camera_error, 1);
            toast.show();
        } else if (paramIntent != null && paramIntent.getAction() != null && paramIntent.getAction().equals("handle_camera_error_interaction")) {
            // A new toast is made only if none is held, the soft reference was cleared, or its
            // view is not visible (0 is View.VISIBLE). Repeated taps while one is showing
            // therefore queue nothing.
            if (this.toastRef == null || this.toastRef.get() == null || this.toastRef.get().getView().getWindowVisibility() != 0) {
                this.toastRef = new SoftReference<Toast>(Toast.makeText(this, this.getString(R.string.light_camera_error),
                        Toast.LENGTH_SHORT));
                this.toastRef.get().show();
            }

            // Runs on every such intent, even when no new toast was shown.
            collapseStatusBar(this);
        } else if (paramIntent != null && paramIntent.getAction() != null && paramIntent.getAction().equals("ring_flash_toast")) {

            String result = paramIntent.getStringExtra("result");
            // The result extra is appended to the fixed message text.
            Toast toast = Toast.makeText(this, "来电闪光已" + result, Toast.LENGTH_LONG);
            toast.show();
        } else if (paramIntent != null && paramIntent.getAction() != null && paramIntent.getAction().equals("wifi_update_virus_db_action")) {
            Context appContext = this.getApplicationContext();
            Notification notification = new Notification(R.drawable.small_luncher,
                    appContext.getString(R.string.notification_virus_libray_update_title), System.currentTimeMillis());
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // 16 is FLAG_AUTO_CANCEL. No content intent is set, so tapping only dismisses it.
            notification.flags = 16;
            RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.activity_scan_notification);
            views.setImageViewResource(R.id.app_scan_icon, R.drawable.notification_log);
            views.setTextViewText(R.id.app_scan_appname, appContext.getString(R.string.notification_virus_libray_update_title));
            views.setTextViewText(R.id.app_scan_mem, appContext.getString(R.string.notification_virus_libray_update_successful));
            notification.contentView = views;
            // Fixed id 9527, so a later database update notice replaces the earlier one.
            nm.notify(9527, notification);
        }

        // Every branch ends here, and the base class's return value decides how Android restarts
        // the service.
        return super.onStartCommand(paramIntent, paramInt, paramInt2);
    }

}
