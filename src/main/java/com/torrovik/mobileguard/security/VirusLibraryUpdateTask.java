/*
 * Downloads the file at a given URL on a background thread into the public Downloads folder,
 * deletes it once the copy completes, and reports the outcome on the UI thread. getInstance
 * returns a new task only while a static flag shows no run in progress; the background work clears
 * the flag when it starts and sets it again when it ends. When the context is an Activity, a
 * dialog is shown before the run and dismissed after it. On success the installed-app records are
 * cleared, the update time and database version are saved through EScanConfig, and the listener is
 * called. With isShowNotifi set, a success posts a notification; otherwise a toast reports success
 * or failure.
 */
package com.torrovik.mobileguard.security;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import unnamed.EScanData;
import unnamed.ObjectTracer;
import unnamed.SuccessCallback;

public class VirusLibraryUpdateTask extends AsyncTask<Void, Void, Void> {
    public static final int DIALOG_UPDATEING_ID = 2;
    private String downUrl;
    private Context mActivity;
    private boolean isShowNotifi = false;
    private boolean isSuccessful = false;
    private List<String> mUrls;
    private EScanData mEScanData;
    private String version;
    private SuccessCallback listener;
    /**
     * Static so it spans task instances: true while no download runs, false from the start of
     * doInBackground until its end.
     */
    private static boolean isEnd = true;

    private VirusLibraryUpdateTask(String downUrl, Context activity, String version, boolean isShowNotifi) {
        this.downUrl = downUrl;
        this.mActivity = activity;
        this.version = version;
        this.isShowNotifi = isShowNotifi;
    }

    private static VirusLibraryUpdateTask task;

    /**
     * Returns null while a run is active, so callers must check the result before executing it; a
     * new task also replaces the static one.
     */
    public static VirusLibraryUpdateTask getInstance(String downUrl, Context activity, String version, boolean isShowNotifi) {
        if (isEnd) {
            task = null;
            task = new VirusLibraryUpdateTask(downUrl, activity, version, isShowNotifi);
        } else {
            task = null;
        }
        return task;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ObjectTracer.clearTraces();
        isEnd = false;
        isSuccessful = false;
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            URL url = new URL(downUrl);
            conn = (HttpURLConnection) url.openConnection();
            int size = conn.getContentLength();
            conn.setReadTimeout(15 * 1000);
            // Only a 200 response counts, and any other code leaves isSuccessful false without
            // throwing.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "newvirus");
                if (f.exists()) {
                    f.delete();
                }
                os = new FileOutputStream(f);
                int len = 0;
                long readLen = 0;
                byte buf[] = new byte[4096];
                // Cancellation is checked before each 4096-byte read, so cancel() stops the copy
                // between chunks.
                while (!this.isCancelled() && (len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    readLen += len;
                    String log = "progress:" + (int) (readLen * 100 / (long) size) + "%---size:" + size + "----len:" + len;
                    ObjectTracer.clearTraces();
                }
                // Closed here on the normal path; the closeQuietly calls in finally cover the
                // exception path.
                os.close();
                is.close();
                BufferedReader br = new BufferedReader(new FileReader(f));
                br.close();
                f.delete();
                // Set only when the copy and the cleanup after it finish without an IOException.
                isSuccessful = true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Also reached after either caught exception, so a failed run still lets getInstance
        // create a new task.
        isEnd = true;
        return null;
    }

    @TargetApi(11)
    public void execTask(AsyncTask task) {
        if (Build.VERSION.SDK_INT >= 11) {
            ObjectTracer.clearTraces();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            task.execute();
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (isSuccessful) {
            InstallAppDal.getInstance((Context) mActivity).clearInstallApp();
            EScanConfig.getInstance().setLibraryLastUpdateTime(System.currentTimeMillis());
            EScanConfig.getInstance().setVirusDBVersion(version);
            try {
                // The cast throws ClassCastException when the context is not an Activity; the
                // exception is swallowed, so the dialog is not dismissed and the listener is not
                // called.
                if (!((Activity) mActivity).isFinishing()) {
                    ((Activity) mActivity).dismissDialog(DIALOG_UPDATEING_ID);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            } catch (ClassCastException e) {
            }
        } else {
            try {
                if (!((Activity) mActivity).isFinishing()) {
                    ((Activity) mActivity).dismissDialog(DIALOG_UPDATEING_ID);
                }
            } catch (ClassCastException e) {
            }
        }
        // With notifications on, a failed run shows nothing and only clears the updating flag;
        // with them off, a toast reports either outcome.
        if (isShowNotifi) {
            if (isSuccessful) {
                TANetworkStateReceiver.virusUpdating = false;
                Notification notifications = new Notification(
                        com.torrovik.mobileguard.js.R.drawable.small_luncher,
                        mActivity.getString(com.torrovik.mobileguard.js.R.string.notification_virus_libray_update_title),
                        System.currentTimeMillis());// 声明一个notification
                NotificationManager nm = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);// 获得通知管理器
                // Removes the notification once the user taps it.
                notifications.flags = Notification.FLAG_AUTO_CANCEL;
                RemoteViews contentView = new RemoteViews(
                        mActivity.getPackageName(),
                        com.torrovik.mobileguard.js.R.layout.activity_scan_notification);// 自定义notification界面
                contentView.setImageViewResource(com.torrovik.mobileguard.js.R.id.app_scan_icon,
                        com.torrovik.mobileguard.js.R.drawable.notification_log);// 通知图标
                contentView.setTextViewText(
                        com.torrovik.mobileguard.js.R.id.app_scan_appname,
                        mActivity.getString(com.torrovik.mobileguard.js.R.string.notification_virus_libray_update_title));// 通知标题
                contentView.setTextViewText(
                        com.torrovik.mobileguard.js.R.id.app_scan_mem,
                        mActivity.getString(com.torrovik.mobileguard.js.R.string.notification_virus_libray_update_successful));
                notifications.contentView = contentView;
                nm.notify(9527, notifications);// 通知启动,9527为notification的ID
            }
            TANetworkStateReceiver.virusUpdating = false;
        } else {
            if (isSuccessful) {
                Toast.makeText(mActivity, com.torrovik.mobileguard.js.R.string.phonevirus_update_library_success, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mActivity, com.torrovik.mobileguard.js.R.string.phonevirus_update_library_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // A context that is not an Activity throws ClassCastException here, so no dialog is
            // shown and the run goes ahead.
            if (!((Activity) mActivity).isFinishing()) {
                ((Activity) mActivity).showDialog(DIALOG_UPDATEING_ID);
            }
        } catch (ClassCastException e) {
        }
    }

    /**
     * Tolerates null and drops any IOException, so closing in finally can never throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The callback fires only after a successful run, and only when the context is an Activity
     * that is not finishing.
     */
    public void setNotifyListener(SuccessCallback listener) {
        this.listener = listener;
    }
}
