/*
 * Shows the bundled user agreement in a WebView, with agree and decline buttons handled by
 * separate listener classes. While the activity exists it listens for the system's
 * close-system-dialogs broadcast through CloseDialogReceiver. The receiver is registered in
 * onCreate and unregistered in onDestroy. exitApp stops the app's background services, clears its
 * notifications, stops the ShutdownHelper and marks the application as not running.
 */
package com.torrovik.mobileguard.home;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.safereport.ProtectLaunchService;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

import unnamed.AgreementAgreeListener;
import unnamed.AgreementDeclineListener;
import unnamed.CloseDialogReceiver;
import unnamed.ShutdownHelper;

/**
 * 协议界面
 */
public class AgreementActivity extends BaseActivity {
    private WebView webView;
    private Button leftButton, middleButton;
    private LinearLayout buttonBar;
    private CloseDialogReceiver closeDialogReceiver;

    @Override
    public void exitApp() {
        stopService(new Intent(this, NotificationService.class));
        stopService(new Intent(this, ProtectLaunchService.class));
        stopService(new Intent(this, WindowFloatPhoneCallService.class));
        stopService(new Intent(this, WatchDogService.class));
        stopService(new Intent(this, GuardService.class));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(101);
        notificationManager.cancel(300);
        notificationManager.cancel(100);
        notificationManager.cancel(1561);
        notificationManager.cancel(1223);
        notificationManager.cancel(1652);
        ShutdownHelper.getInstance(this).stop();
        getTAApplication().setRunning(Boolean.valueOf(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置使用协议信息
        setContentView(R.layout.activity_agreement);
        webView = (WebView) findViewById(R.id.web_view);
        leftButton = (Button) findViewById(R.id.btn_left);
        middleButton = (Button) findViewById(R.id.btn_middle);
        buttonBar = (LinearLayout) findViewById(R.id.btns_bar);
        closeDialogReceiver = new CloseDialogReceiver(this, (byte) 0);
        IntentFilter intentFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // This receiver must be released in onDestroy, otherwise the activity leaks a registered
        // receiver.
        registerReceiver(closeDialogReceiver, intentFilter);
        buttonBar.setBackgroundResource(R.color.white);
        webView.loadUrl("file:///android_asset/user_treaty.htm");
        leftButton.setText(R.string.agreement_user_ok);
        leftButton.setOnClickListener(new AgreementAgreeListener(this));
        middleButton.setOnClickListener(new AgreementDeclineListener(this));
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that case is caught here.
            unregisterReceiver(closeDialogReceiver);
        } catch (IllegalArgumentException e) {
            // 按 Home 键时 CloseDialogReceiver 已注销自己
        }
        super.onDestroy();
    }

}
