package com.torrovik.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.js.R;

import unnamed.AppSettings;
import unnamed.HarassBlocker;
import unnamed.HarassSettings;
import unnamed.NotificationControl;

public class SmsReceiver extends BroadcastReceiver {
    SmsHistoryDal smsHistoryDaoAccess;
    CallHistoryDal callHistoryDaoAccess;
    AppSettings appSettings;

    /**
     * 获取短信广播，判断是否需要拦截
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            HarassBlocker harassBlocker = HarassBlocker.getInstance(context,
                    HarassSettings.getInstance(context));
            smsHistoryDaoAccess = SmsHistoryDal.getInstance(context);
            callHistoryDaoAccess = CallHistoryDal.getInstance(context);
            appSettings = AppSettings.getInstance();

            // 如果是开启骚扰拦截模式
            if (harassBlocker.isEnabled()) {
                harassBlocker.setExtras(intent.getExtras());

                switch (harassBlocker.classifyMessage()) {
                    case Intercepted:
                        // 对于KITKAT以下的版本，由此处负责记录和通知
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            Log.d("SmsDev", "gpgpgpgggggggg");
                            int callCount = callHistoryDaoAccess.getUnreadAll()
                                    .size();
                            int smsCount = smsHistoryDaoAccess.getUnreadAll()
                                    .size();
                            GuardService.unreadSmsCount = smsCount;
                            GuardService.unreadCallCount = callCount;
                            NotificationControl.sendNotificationControl(context,
                                    "update_notification",
                                    context.getString(R.string.notification_hold_sms)
                                            + harassBlocker.getPhoneNumber(), "");
                        }
                        abortBroadcast();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
