package com.torrovik.mobileguard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;

import java.io.File;

import unnamed.CancelUpgradeClickListener;
import unnamed.ContactSnapshot;
import unnamed.DownServiceClickListener;
import unnamed.DownServiceDismissListener;
import unnamed.FactoryDialog;
import unnamed.FileDownloadTask;
import unnamed.PreferenceStore;
import unnamed.UpdateDialogController;

/**
 * 下载新版本安装包（extra "UPSAFT"）：进度对话框，隐藏后改为通知 1561，完成后打开安装界面。
 */
public class DownService extends Service {
	public static NotificationManager notificationManager;
	public static Notification notification;
	public static RemoteViews notificationView;
	public static boolean isRunning;

	private FactoryDialog dialog;
	private View contentView;
	private ProgressBar progressBar;
	private TextView progressText;
	private FileDownloadTask downloadTask;
	/** 0 while downloading, 1 once finished or cancelled. */
	private int progressState;
	private int downloadProgress;
	private int lastNotifiedProgress;
	/** The progress moved on by a step the notification has not shown yet. */
	private boolean progressStepPending;
	private boolean userCancelled;
	private boolean upgradeCancelled;
	private boolean notificationShown;
	private int cancelCount;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (isRunning && dialog != null) {
			// 已在下载：重新显示进度窗口，"隐藏窗口"/"取消升级"
			dialog.setButtonOnClickListener(R.id.btn_left, new DownServiceClickListener(this));
			dialog.setButtonOnClickListener(R.id.btn_middle, new CancelUpgradeClickListener(this));
			dialog.setOnDismissListener(new DownServiceDismissListener(this));
			dialog.show();
			return START_NOT_STICKY;
		}
		ContactSnapshot upsaft = intent == null ? null : (ContactSnapshot) intent.getSerializableExtra("UPSAFT");
		if (upsaft == null || upsaft.firstName == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		isRunning = true;
		String name = upsaft.firstName.substring(upsaft.firstName.lastIndexOf('/') + 1);
		File dir = getExternalFilesDir("update");
		downloadTask = new FileDownloadTask(upsaft.firstName, Long.parseLong(upsaft.groupName),
				new UpdateDialogController(this), dir.getAbsolutePath(), name.length() == 0 ? "update.apk" : name);
		downloadTask.execute();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		isRunning = false;
		super.onDestroy();
	}

	/** Hides the progress window: the progress goes on in notification 1561. */
	public void cancelUpgrade(Context context) {
		cancelCount++;
		notificationView = new RemoteViews(context.getPackageName(), R.layout.layout_download_notification);
		notificationView.setTextViewText(R.id.load_text, "正在更新移动手机卫士，已完成" + downloadProgress + "%");
		notificationView.setProgressBar(R.id.progress_load, 100, downloadProgress, false);
		notification = new Notification(R.drawable.small_luncher, getString(R.string.cmcc_warm_up), System.currentTimeMillis());
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.contentView = notificationView;
		notification.contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
		notificationManager.notify(1561, notification);
		notificationShown = true;
		lastNotifiedProgress = 0;
	}

	public void stopUpgradeService() {
		isRunning = false;
		stopSelf();
	}

	public static FactoryDialog getDialog(DownService s) {
		return s.dialog;
	}

	public static void setDialog(DownService s, FactoryDialog dialog) {
		s.dialog = dialog;
	}

	public static View getContentView(DownService s) {
		return s.contentView;
	}

	public static void setContentView(DownService s, View view) {
		s.contentView = view;
	}

	public static ProgressBar getProgressBar(DownService s) {
		return s.progressBar;
	}

	public static void setProgressBar(DownService s, ProgressBar bar) {
		s.progressBar = bar;
	}

	public static TextView getProgressText(DownService s) {
		return s.progressText;
	}

	public static void setProgressText(DownService s, TextView text) {
		s.progressText = text;
	}

	public static void setProgressState(DownService s, int state) {
		s.progressState = state;
	}

	public static FileDownloadTask getDownloadTask(DownService s) {
		return s.downloadTask;
	}

	public static PreferenceStore getSettings(DownService s) {
		return TAApplication.getInstance().getPreferenceStore();
	}

	public static void setUserCancelled(DownService s, boolean cancelled) {
		s.userCancelled = cancelled;
	}

	public static void setUpgradeCancelled(DownService s, boolean cancelled) {
		s.upgradeCancelled = cancelled;
	}

	/** True once the upgrade was cancelled: a download that ends then is not installed. */
	public static boolean isInstalling(DownService s) {
		return s.upgradeCancelled;
	}

	public static boolean isNotificationShown(DownService s) {
		return s.notificationShown;
	}

	public static int getCancelCount(DownService s) {
		return s.cancelCount;
	}

	public static int getLastNotifiedProgress(DownService s) {
		return s.lastNotifiedProgress;
	}

	public static void setLastNotifiedProgress(DownService s, int progress) {
		s.lastNotifiedProgress = progress;
	}

	public static void setNotifying(DownService s, boolean pending) {
		s.progressStepPending = pending;
	}

	public static boolean isDownloadFinished(DownService s) {
		return s.progressStepPending;
	}

	public static void setDownloadProgress(DownService s, int progress) {
		s.downloadProgress = progress;
	}

	public static void finishUpgrade(DownService s) {
		s.progressState = 1;
		isRunning = false;
	}

	public static void cancelDownloadNotification(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1561);
	}
}
