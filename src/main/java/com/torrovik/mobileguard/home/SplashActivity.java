/*
 * Shows the splash layout fading in, queues a delayed message and resets two app-wide flags before
 * preloading the application. The delayed message goes to SplashHandlerCallback and the animation
 * events go to SplashAnimationListener. The public static wrappers taking an instance let code
 * outside the class run the private steps: storing the version, uploading, and starting
 * MainActivity or AgreementActivity. uploadData sends registration info until it is flagged as
 * uploaded, and usage records at most every seven days, each only with a network.
 * updateStoredVersion compares the package's version code with the stored one and needs no
 * activity.
 */
package com.torrovik.mobileguard.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;

import java.util.List;

import org.json.JSONException;

import unnamed.AppSettings;
import unnamed.AppVersionUtils;
import unnamed.CloudSyncClient;
import unnamed.FunctionUsage;
import unnamed.FunctionUsageStats;
import unnamed.NetworkUtils;
import unnamed.SplashAnimationListener;
import unnamed.SplashConfigCallback;
import unnamed.SplashHandlerCallback;
import unnamed.SplashHotUsedCallback;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {
	/**
	 * Readable and writable from outside through the static wrappers; starts false on each new
	 * activity instance.
	 */
	private boolean agreementAccepted = false;
	private AppSettings config;

    public void setAgreementAccepted(boolean agreementAccepted) {
        this.agreementAccepted = agreementAccepted;
    }

    public static void setAgreementAccepted(SplashActivity activity, boolean agreementAccepted) {
        activity.setAgreementAccepted(agreementAccepted);
    }

    public static boolean isAgreementAccepted(SplashActivity activity) {
        return activity.agreementAccepted;
    }

    public static AppSettings getConfig(SplashActivity activity) {
        return activity.config;
    }

    public static void triggerUpload(SplashActivity activity) {
        activity.uploadData();
    }

    public static void invokeSetCurrentVersion(SplashActivity activity) {
        activity.setcurrentVersion();
    }

    public static void invokeStartMain(SplashActivity activity) {
        activity.startMain();
    }

    public static void invokeStartAgreement(SplashActivity activity) {
        activity.startAgreement();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        // 闪屏页面显示2000毫秒
        delayHandler.sendEmptyMessageDelayed(0, 2000);
        // Assigned after the message is queued: the message is handled on this thread only after
        // onCreate returns, so its callback sees config set.
        config = AppSettings.getInstance();
        
        // 从半透明到完全显示的渐变动画
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        // The 4000 ms fade is twice the 2000 ms delay, so the delayed message fires while the view
        // is still fading.
        animation.setDuration(4000);
        view.startAnimation(animation);
        // 设置动画的监听器
        animation.setAnimationListener(new SplashAnimationListener(this));
        // Both flags are cleared on every splash start.
        AppSettings.getInstance().setExitAppFully(false);
        AppSettings.getInstance().setSystemBootNow(false);

        SecurityApplication.preload();
    }

    /**
     * Initialised with the instance, before onCreate runs, so it exists when onCreate queues the
     * message.
     */
    Handler delayHandler = new Handler(new SplashHandlerCallback(this));

    /**
     * 设置当前版本号
     */
    private void setcurrentVersion() {
        int versionCode;
        try {
            // On NameNotFoundException the stored version is left as it was.
            versionCode = AppVersionUtils.getVersionCode(SplashActivity.this.getApplicationContext());
            config.setCurrentVersion(versionCode);
        } catch (NameNotFoundException e) {
        	e.printStackTrace();
        }
    }

    private void startAgreement() {
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        this.finish();
    }

    private void startMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void uploadData() {
        // With no network, neither upload is attempted on this call.
        if (!NetworkUtils.isNetworkAvailable(this))
            return;
        // The three catches only log, so a failed registration upload still lets the usage upload
        // below run.
        if (!config.isRegisterUpload()) {
            try {
                CloudSyncClient.getInstance().uploadRegisterInfo(this, new SplashConfigCallback(this));
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        //user behavior upload, at most once a week
        if (System.currentTimeMillis() - config.getHotUsedUploadTime() > 604800000L) {
            // Reached only when more than 604800000 ms (7 × 24 × 3600 × 1000, seven days) have
            // passed since the stored upload time. With no records, nothing is sent.
            List<FunctionUsage> functionUsages = FunctionUsageStats.getInstance(this).getUsageRecords();
            if (functionUsages.size() > 0) {
                try {
                    CloudSyncClient.getInstance().uploadFunctionUsages(this, functionUsages, new SplashHotUsedCallback(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares and stores in one call.
     */
    public static boolean updateStoredVersion(Context context) {
        return updateStoredVersion(context, true);
    }

    /**
     * With store false it only compares: the start-up code must leave the stored code for the
     * splash to compare, or the splash never sees the upgrade.
     */
    public static boolean updateStoredVersion(Context context, boolean store) {
        boolean isUpdated = false;

        try {
            AppSettings config = AppSettings.getInstance();
            int newVersion = AppVersionUtils.getVersionCode(context);
            // A missing key reads as 0, so on a first run any positive version code counts as
            // updated.
            int oldVersion = config.settings.getInt("current_version", 0);

            // Only a strictly higher code counts. With stored 12 and package 13 this returns true
            // and, with store, writes 13, after which a second call returns false. Equal or lower
            // codes return false and write nothing.
            if (newVersion > oldVersion) {
                if (store)
                    config.setCurrentVersion(newVersion);
                isUpdated = true;
            }
        } catch (NameNotFoundException ne) {
            // The failure is logged and false is returned.
            ne.printStackTrace();
        }
        return isUpdated;
    }
}
