/*
 * Implements DownloadCallback for the upgrade download and keeps DownService's dialog and
 * notification in step with it, reaching all state through DownService's static accessors. onStart
 * builds the progress dialog and wires its buttons, dismiss and key listeners back to this
 * controller. onProgress updates the dialog and refreshes notification 1561 once it is showing.
 * onComplete opens the installer unless an install is flagged. Both onComplete and onError clear
 * the saved download flag, remove the notification and stop the upgrade service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.DownService;

public final class UpdateDialogController
implements DownloadCallback {
    final DownService service;

    public UpdateDialogController(DownService downService) {
        this.service = downService;
    }

    @Override
    public final void onStart() {
        DownService.setDialog(this.service, new FactoryDialog(this.service));
        // 2003 is WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, which lets a dialog created from a
        // Service context be shown without an activity window.
        DownService.getDialog(this.service).getWindow().setType(2003);
        // The progress bar and text are looked up in this inflated layout below, so it must be
        // added first.
        DownService.setContentView(this.service, DownService.getDialog(this.service).addView(R.layout.dialog_factory_progress));
        DownService.getDialog(this.service).setTitle(R.string.cmcc_warm_up);
        DownService.getDialog(this.service).setButtonText(R.id.btn_left, "\u9690\u85cf\u7a97\u53e3");
        DownService.getDialog(this.service).setButtonText(R.id.btn_middle, "\u53d6\u6d88\u5347\u7ea7");
        DownService.setProgressBar(this.service, (ProgressBar)DownService.getContentView(this.service).findViewById(R.id.progress));
        DownService.getProgressBar(this.service).setMax(100);
        DownService.getProgressBar(this.service).setProgress(0);
        DownService.setProgressText(this.service, (TextView)DownService.getContentView(this.service).findViewById(R.id.dialog_factory_progress));
        DownService.getProgressText(this.service).setText("\u6b63\u5728\u4e0b\u8f7d\uff0c\u5df2\u4e0b\u8f7d0%\uff01");
        // State 0 is set here; the cancel paths and onComplete set 1.
        DownService.setProgressState(this.service, 0);
        DownService.getDialog(this.service).setButtonOnClickListener(R.id.btn_left, new DialogLeftClickListener(this));
        DownService.getDialog(this.service).setButtonOnClickListener(R.id.btn_middle, new DialogMiddleClickListener(this));
        DownService.getDialog(this.service).setOnDismissListener(new DialogDismissListener(this));
        DownService.getDialog(this.service).setOnKeyListener(new DialogKeyListener(this));
        DownService.getDialog(this.service).show();
    }

    @Override
    public final void onProgress(int n) {
        DownService.setDownloadProgress(this.service, n);
        DownService.getProgressBar(this.service).setProgress(n);
        DownService.getProgressText(this.service).setText("\u6b63\u5728\u4e0b\u8f7d\uff0c\u5df2\u4e0b\u8f7d" + n + "%\uff01");
        // The first progress after the notification appears, while lastNotifiedProgress is still
        // 0, is written straight to the notification and becomes the baseline.
        if (DownService.isNotificationShown(this.service) && DownService.getLastNotifiedProgress(this.service) == 0) {
            DownService.setLastNotifiedProgress(this.service, n);
            if (DownService.notificationView != null) {
                DownService.notificationView.setTextViewText(R.id.load_text, "\u6b63\u5728\u66f4\u65b0\u79fb\u52a8\u624b\u673a\u536b\u58eb\uff0c\u5df2\u5b8c\u6210" + n + "%");
                DownService.notificationView.setProgressBar(R.id.progress_load, 100, n, false);
                DownService.notification.contentView = DownService.notificationView;
                DownService.notificationManager.notify(1561, DownService.notification);
            }
        }
        // refresh the notification in steps of 5%
        if (DownService.getLastNotifiedProgress(this.service) + 5 == n) {
            DownService downService = this.service;
            // Exact equality is needed: with a baseline of 40, only n of 45 moves it to 45 and
            // sets notifying.
            DownService.setLastNotifiedProgress(downService, DownService.getLastNotifiedProgress(downService) + 5);
            DownService.setNotifying(this.service, true);
        }
        // When the service reports the download finished, the notification shows the final percent
        // and notifying is switched off.
        if (DownService.isNotificationShown(this.service) && DownService.isDownloadFinished(this.service)) {
            DownService.setNotifying(this.service, false);
            if (DownService.notificationView != null) {
                DownService.notificationView.setTextViewText(R.id.load_text, "\u6b63\u5728\u66f4\u65b0\u79fb\u52a8\u624b\u673a\u536b\u58eb\uff0c\u5df2\u5b8c\u6210" + n + "%");
                DownService.notificationView.setProgressBar(R.id.progress_load, 100, n, false);
                DownService.notification.contentView = DownService.notificationView;
                DownService.notificationManager.notify(1561, DownService.notification);
            }
        }
        // At 100 percent the notification is removed.
        if (DownService.isNotificationShown(this.service) && n == 100) {
            DownService.setNotifying(this.service, false);
            DownService.notificationManager.cancel(1561);
        }
    }

    @Override
    public final void onComplete(String path) {
        DownService.setProgressState(this.service, 1);
        // With an install already flagged, the installer is not launched and the dialog stays
        // open.
        if (!DownService.isInstalling(this.service)) {
            // ACTION_VIEW with the APK MIME type opens the package installer; 268435456 is
            // FLAG_ACTIVITY_NEW_TASK, required for starting an activity from a Service.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            this.service.startActivity(intent);
            DownService.getDialog(this.service).dismiss();
            DownService.finishUpgrade(this.service);
        }
        // The cleanup below runs whether or not the installer was launched.
        DownService.getSettings(this.service).putBoolean(MainSetActivity.downloadKey, false);
        DownService.notificationManager.cancel(1561);
        this.service.stopUpgradeService();
    }

    @Override
    public final void onError() {
        // Failure closes the dialog and removes both the progress notification and the download
        // notification before stopping the service.
        DownService.getDialog(this.service).dismiss();
        DownService.getSettings(this.service).putBoolean(MainSetActivity.downloadKey, false);
        DownService.notificationManager.cancel(1561);
        DownService.cancelDownloadNotification((Context)this.service);
        this.service.stopUpgradeService();
    }
}
