package com.torrovik.mobileguard.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.harass.CleanSmsTool$CleanSmsReceiver;
import com.torrovik.mobileguard.harass.HarassClientSettingActivity;
import com.torrovik.mobileguard.harass.SmsListener;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.receiver.AntitheSmsReceiver;
import com.torrovik.mobileguard.receiver.BootReceiver;
import com.torrovik.mobileguard.receiver.CallOutReceiver;
import com.torrovik.mobileguard.receiver.NightInterceptReceiver;
import com.torrovik.mobileguard.receiver.TABootReceiver;
import com.torrovik.mobileguard.receiver.TAScreenReceiver;
import com.torrovik.mobileguard.receiver.TimeChangeReceiver;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloudSyncClient;
import unnamed.DeviceInfo;
import unnamed.GuardServiceHandler;
import unnamed.HarassBlocker;
import unnamed.HarassRequestBuilder;
import unnamed.HarassSettings;
import unnamed.IncomingCallMonitor;
import unnamed.NetBlockDataReceiver;
import unnamed.NetBlockListCallback;
import unnamed.ObjectTracer;
import unnamed.PrivacyManager;
import unnamed.RequestParams;
import unnamed.ResponseCodec;
import unnamed.ShutdownHelper;
import unnamed.SmsInterceptObserver;

/**
 * 监听短信
 */
public class GuardService extends Service {

    public static SmsReceiver smsReceiver = new SmsReceiver();

    // 未读短信、电话数量
    public static int unreadSmsCount = 0;
    public static int unreadCallCount = 0;
    public static long lastCheckTime = 0;
    public static String pendingText = "";

    private BootReceiver bootReceiver;
    private AntitheSmsReceiver antiSmsReceiver;

    public PrivacyManager protectManager;
    private HarassSettings settings;
    private NetHarassEntryService netHarassService;

    BroadcastReceiver netBlockReceiver = new NetBlockDataReceiver(this);

    private CleanSmsTool$CleanSmsReceiver cleanSmsReceiver;

    public static NetHarassEntryService getNetHarassService(GuardService guardservice) {
        return guardservice.netHarassService;
    }

    public static void uploadCallData(final GuardService service) {
        if (service.settings == null) {
            service.settings = HarassSettings.getInstance(service);
        }
        String latestCallingRecordDate = service.settings.prefs.getString("call_nethead_headtime", "0");
        try {
            CloudSyncClient client = CloudSyncClient.getInstance();
            NetBlockListCallback response = new NetBlockListCallback(service);
            JSONObject jb = new JSONObject();
            jb.put("IMEI", DeviceInfo.getImei(service));
            jb.put("IMSI", DeviceInfo.getImsi(service));
            jb.put("phone", NetHarassEntryService.getInstance(service).getNetHeadPhoneCall());
            jb.put("UUID", 121);
            jb.put("time", HarassRequestBuilder.formatLoginTimeStamp(service));
            JSONArray array = new JSONArray();
            JSONObject jb2 = new JSONObject();
            jb2.put("date", latestCallingRecordDate);
            array.put(0, jb2);
            jb.put("Message-body", array);
            jb.toString();
            ObjectTracer.clearTraces();
            String enc = ResponseCodec.encode(jb.toString(), "utf-8");
            RequestParams params = new RequestParams();
            params.put("jsonStringAndroid", enc);
            String serverUrl = "http://guard-cloud.example:10453/CallManager2.0/Cloud/getAndroidResult";
            client.httpClient.post(serverUrl, params, response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static HarassSettings getSettings(GuardService service) {
        return service.settings;
    }

    @Override
    public IBinder onBind(Intent paramIntent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = HarassSettings.getInstance(this);

        cleanSmsReceiver = new CleanSmsTool$CleanSmsReceiver();

        SmsListener smsListener = new SmsListener(new GuardServiceHandler(this), this);
        Uri SMS_INBOX = Uri.parse("content://sms/");
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsListener);

        protectManager = PrivacyManager.getInstance(this);

        netHarassService = NetHarassEntryService.getInstance(this);

        // 注册ContentObserver监听短信数据库
        SmsInterceptObserver smsObserver = new SmsInterceptObserver(new Handler(), this);

        Uri uriSMS = Uri.parse("content://sms/");
        getContentResolver().registerContentObserver(uriSMS, true, smsObserver);

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE); // 设置最高优先级
        registerReceiver(smsReceiver, filter);
        HarassBlocker.registerPhoneListener(getApplicationContext());

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(new IncomingCallMonitor(this), PhoneStateListener.LISTEN_CALL_STATE);

        if (bootReceiver == null) {
            bootReceiver = new BootReceiver();

            IntentFilter i = new IntentFilter();
            i.addAction(Intent.ACTION_BOOT_COMPLETED);
            registerReceiver(bootReceiver, i);
        }

        if (antiSmsReceiver == null) {
            antiSmsReceiver = new AntitheSmsReceiver();

            IntentFilter i = new IntentFilter();
            i.addAction("android.provider.Telephony.SMS_RECEIVED");
            i.setPriority(Integer.MAX_VALUE); // 设置最高优先级
            registerReceiver(antiSmsReceiver, i);
        }
        ComponentName component = new ComponentName(this, BootReceiver.class);
        getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // 注册去电监听
        IntentFilter filterCall = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        filterCall.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(CallOutReceiver.getInstance(), filterCall);

        if (PrivacyManager.isPrivacyEnabled()) {
            if(!protectManager.callObserving)  // 启动通话监听服务
                protectManager.registerCallObserver();
            if(!protectManager.smsObserving)
                protectManager.registerSmsObserver();
        }

        TANetworkStateReceiver.register(this);
        TABootReceiver.register(this);
        TAScreenReceiver.register(this);
        
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("getNetBlockData");
        netFilter.setPriority(Integer.MAX_VALUE); // 设置最高优先级
        registerReceiver(netBlockReceiver, netFilter);
        long startTime = Calendar.getInstance().getTimeInMillis();
        Intent netIntent = new Intent("getNetBlockData");
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, netIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        ShutdownHelper shutdownHelper = ShutdownHelper.getInstance(this);
        shutdownHelper.schedule(startTime, 30 * 60 * 1000L, sender);
        IntentFilter cleanSmsFilter = new IntentFilter();
        cleanSmsFilter.addAction("action_sms_clean");
        cleanSmsFilter.addAction("the_test_result");
        registerReceiver(cleanSmsReceiver, cleanSmsFilter);

        HarassSettings harassSettings = HarassSettings.getInstance(this);
        if (harassSettings.isFilterStatus()) {
            if (harassSettings.isNightInterceptToggle())
                HarassClientSettingActivity.changeHarassRule(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cleanSmsReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null && intent.getAction().equals(NightInterceptReceiver.registerAction)) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
            registerReceiver(TimeChangeReceiver.getInstance(), intentFilter);
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction(NightInterceptReceiver.changeRulesAction);
            intentFilter2.addAction(NightInterceptReceiver.restoreRulesAction);
            intentFilter2.addAction(NightInterceptReceiver.unregisterAction);
            registerReceiver(NightInterceptReceiver.getInstance(), intentFilter2);
            ObjectTracer.flushTraces();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
