/*
 * Backup settings screen with four rows: the auto-backup switch, the backup cycle, restore, and
 * back up now. The auto-backup state ("auto_backup_enable") and cycle index ("auto_backup_cycle")
 * live in the application's PreferenceStore. Turning the switch on starts NotificationService with
 * its auto-backup action; turning it off stops the ShutdownHelper. Back up now registers
 * backupResultReceiver for "backup_success" and "backup_fail", then starts BackupService.
 * backupRunning blocks a second start until resetBackupRunning clears it. Dialogs 1 (cycle) and 2
 * (restore) are managed dialogs: each is created once and refilled in onPrepareDialog every time
 * it is shown.
 */
package com.torrovik.mobileguard.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.home.entry.IBackupListener;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.BackupService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.BackupManager;
import unnamed.BackupRecord;
import unnamed.BackupRecordComparator;
import unnamed.BackupRestoreTask;
import unnamed.BackupResultReceiver;
import unnamed.CycleCancelListener;
import unnamed.CycleConfirmListener;
import unnamed.FactoryDialog;
import unnamed.NoRecordCancelListener;
import unnamed.NoRecordConfirmListener;
import unnamed.PreferenceStore;
import unnamed.ResumeCancelListener;
import unnamed.ResumeCompletedRunnable;
import unnamed.ResumeConfirmListener;
import unnamed.ShutdownHelper;

/**
 * 备份设置
 *
 */
public class BackupSettingsActivity extends BaseActivity implements
        OnClickListener, IBackupListener {

    private TitleBar titleBar;
    private CheckBoxPreference backupCycleCheck; // 备份周期
    private CheckBoxPreference autoBackupCheck; // 自动备份选项
    private CheckBoxPreference resumeCheck;// 恢复选项
    private CheckBoxPreference backupNowCheck;// 立即备份选项
    private PreferenceStore settings;// 偏好设置
    /**
     * Null until showDialog first creates them through onCreateDialog. onPrepareDialog and the
     * static getters rely on that having happened.
     */
    private FactoryDialog cycleDialog, resumeDialog;
    private ProgressDialog progressDialog;
    private BackupManager backupManager;
    private SimpleDateFormat dateFormat;
    private IntentFilter resultFilter;
    /**
     * True from the moment back up now starts a backup until resetBackupRunning is called. While
     * it is true, further taps are ignored.
     */
    private boolean backupRunning;
    public BroadcastReceiver backupResultReceiver;

    /**
     * Runs before onCreate, so it only sets up fields that need no context. One receiver object is
     * made for the life of the activity.
     */
    public BackupSettingsActivity() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        backupRunning = false;
        backupResultReceiver = new BackupResultReceiver(this);
    }

    /**
     * These static accessors give outside classes that hold this activity access to its private
     * fields.
     */
    public static void resetBackupRunning(BackupSettingsActivity activity) {
        activity.backupRunning = false;
    }

    public static FactoryDialog getCycleDialog(BackupSettingsActivity activity) {
        return activity.cycleDialog;
    }

    public static PreferenceStore getSettings(BackupSettingsActivity activity) {
        return activity.settings;
    }

    public static FactoryDialog getResumeDialog(BackupSettingsActivity activity) {
        return activity.resumeDialog;
    }

    public static ProgressDialog getProgressDialog(BackupSettingsActivity activity) {
        return activity.progressDialog;
    }

    public static BackupManager getBackupManager(BackupSettingsActivity activity) {
        return activity.backupManager;
    }

    @Override
    protected void onAfterOnCreate(Bundle savedInstanceState) {
        super.onAfterOnCreate(savedInstanceState);
        setContentView(R.layout.activity_backupsettings);
        titleBar = (TitleBar) findViewById(R.id.tb);
        backupCycleCheck = (CheckBoxPreference) findViewById(R.id.backup_cycle);
        autoBackupCheck = (CheckBoxPreference) findViewById(R.id.data_auto_backup);
        resumeCheck = (CheckBoxPreference) findViewById(R.id.data_resume);
        backupNowCheck = (CheckBoxPreference) findViewById(R.id.backup_now_cb);
        settings = TAApplication.getInstance().getPreferenceStore();
        progressDialog = new ProgressDialog(this);
        // Created once here with the restore message. Other code shows it, and onResumeError
        // dismisses it.
        progressDialog.setMessage(getString(R.string.resumeing));
        backupManager = BackupManager.getInstance(this);
        titleBar.setListeners(null, this);
        // A missing key reads as true, so auto backup starts out enabled, and the cycle row below
        // is enabled to match.
        autoBackupCheck.setChecked(settings.getBoolean("auto_backup_enable",
                Boolean.valueOf(true)));
        autoBackupCheck.setOnClickListener(this);
        backupCycleCheck.setOnClickListener(this);
        backupCycleCheck.setEnabled(settings.getBoolean("auto_backup_enable",
                Boolean.valueOf(true)));
        resumeCheck.setOnClickListener(this);
        backupNowCheck.setOnClickListener(this);
        // Built once here, but registered only when back up now is tapped.
        resultFilter = new IntentFilter();
        resultFilter.addAction("backup_success");
        resultFilter.addAction("backup_fail");
    }

    @Override
    public void onBackupCompleted() {
        // 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this, R.string.backup_success, 0).show();
    }

    @Override
    public void onBackupError() {
        Toast.makeText(this, R.string.backup_fail, 0).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the title bar's left button reach this listener through
            // titleBar.setListeners.
            case R.id.tb_leftbtn:
                finish();
                break;
            case R.id.data_auto_backup:// 自动备份
                // Toggles the box, stores the new state, then reads it back to set the cycle row
                // and pick an action. Example: a checked box becomes unchecked, false is stored,
                // the cycle row is disabled and ShutdownHelper is stopped.
                autoBackupCheck.toggle();
                settings.putBoolean("auto_backup_enable",
                        Boolean.valueOf(autoBackupCheck.isChecked()));
                backupCycleCheck.setEnabled(settings.getBoolean(
                        "auto_backup_enable", Boolean.valueOf(true)));
                if (!settings.getBoolean("auto_backup_enable",
                        Boolean.valueOf(true)))
                    ShutdownHelper.getInstance(this).stop();
                else {
                    Intent intent = new Intent(this, NotificationService.class);
                    intent.setAction(NotificationService.autoBackupAction);
                    startService(intent);
                }
                break;
            case R.id.backup_cycle:// 备份周期
                showDialog(1);
                break;
            case R.id.backup_now_cb:// 立即备份
                // The guard keeps the receiver from being registered again, and BackupService from
                // being started again, while a backup is still in progress.
                if (!backupRunning) {
                    registerReceiver(backupResultReceiver, resultFilter);
                    backupRunning = true;
                    Intent intent1 = new Intent(this, BackupService.class);
                    intent1.setAction("database_backup_command");
                    startService(intent1);
                }
                break;
            case R.id.data_resume:// 恢复
                showDialog(2);
                break;
        }
    }

    @Override
    protected android.app.Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                cycleDialog = new FactoryDialog(this);
                dialog = cycleDialog;
                break;
            case 2:
                resumeDialog = new FactoryDialog(this);
                dialog = resumeDialog;
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, final Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 1:

                // The stored value is used as the preselected index into the data_backup_cycle
                // array. It defaults to 1, the second entry, when the key has never been stored.
                int currentCycle = settings.getInt("auto_backup_cycle", 1);
                cycleDialog.setTitle(R.string.backup_cycle);
                cycleDialog.setSingleChoiceItems(getResources().getStringArray(
                        R.array.data_backup_cycle), currentCycle, null);
                cycleDialog.setButtonOnClickListener(R.id.btn_left,
                        new CycleConfirmListener(this));
                cycleDialog.setButtonOnClickListener(R.id.btn_middle,
                        new CycleCancelListener(this));
                break;
            case 2:
                // importOldData is called only while hasGotOldData() is false, and setHasGotOldData(true) is set
                // first. Reopening the dialog therefore does not call it again while it runs.
                if (!backupManager.settings.hasGotOldData()) {
                    backupManager.settings.setHasGotOldData(true);
                    backupManager.settings.importOldData(getPackageName(),
                            BackupSettingsActivity.this);
                }
                // drop records whose backup database files no longer exist
                List<BackupRecord> records = backupManager.settings
                        .getRecords();
                // Uses an explicit iterator so records can be removed while the list is being
                // walked.
                Iterator<BackupRecord> iter = records.iterator();
                while (iter.hasNext()) {
                    BackupRecord record = iter.next();
                    // The backup directory is named by the record's timestamp as a string. The
                    // record is kept if either the current or the older database file name exists
                    // there.
                    File backupDir = BackupRestoreTask
                            .getBackupDir(record.timestamp + "");
                    File newfile = new File(backupDir, "mobileguard2.db");
                    File oldfile = new File(backupDir, "MobilePhoneGuard.db");
                    if (!newfile.exists() && !oldfile.exists()) {
                        iter.remove();
                        // Removes the store entry keyed by the same timestamp string, as well as
                        // the list element.
                        backupManager.settings.removeKey(record.timestamp
                                + "");
                    }
                }
                resumeDialog.setTitle(R.string.data_resume);
                if (records.size() > 0) {
                    // Sorts first, then formats. The index of each formatted string therefore
                    // matches the record at the same index in the list handed to
                    // ResumeConfirmListener.
                    Collections.sort(records, new BackupRecordComparator(this));
                    String[] timestamps = new String[records.size()];
                    for (int i = 0; i < records.size(); i++) {
                        timestamps[i] = dateFormat.format(new Date(records
                                .get(i).timestamp));
                    }
                    // -1 means no entry starts out selected.
                    resumeDialog.setSingleChoiceItems(timestamps, -1, null);
                    resumeDialog.setButtonOnClickListener(R.id.btn_left,
                            new ResumeConfirmListener(this, records));
                    resumeDialog.setButtonOnClickListener(R.id.btn_middle,
                            new ResumeCancelListener(this));
                } else {
                    // With no surviving records, the dialog shows a message instead of a list and
                    // gets the no-record button listeners.
                    resumeDialog.setMsg(R.string.no_backup_record);
                    resumeDialog.setButtonOnClickListener(R.id.btn_left,
                            new NoRecordConfirmListener(this));
                    resumeDialog.setButtonOnClickListener(R.id.btn_middle,
                            new NoRecordCancelListener(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResumeCompleted() {
        // runOnUiThread runs the completion work at once when already on the UI thread, and
        // otherwise posts it to the UI thread.
        runOnUiThread(new ResumeCompletedRunnable(this));
    }

    @Override
    public void onResumeError() {
        // Dismisses only a dialog that exists and is showing, then shows the restore error toast.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(this, R.string.resume_error, 0).show();
    }




}
