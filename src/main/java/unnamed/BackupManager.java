/*
 * Process-wide singleton that starts database backups and restores as asynchronous tasks. A backup
 * is named by the current time in milliseconds. A restore picks its task from the record's count
 * and from which database file the backup folder holds.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.home.entry.IBackupListener;

import java.io.File;

public final class BackupManager {
    private Context context;
    public RecordManager settings;
    private static BackupManager instance;
    private DatabaseHelper dbHelper;

    private BackupManager(Context context) {
        this.settings = RecordManager.getInstance();
        this.context = context;
        this.dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * The first call needs a non-null context, which is kept for the process; later calls ignore
     * the argument.
     */
    public static BackupManager getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("The argument context can't be null!!!");
            }
            instance = new BackupManager(context);
        }
        return instance;
    }

    public synchronized void backup(IBackupListener iBackupListener, boolean flag) {
        long timestamp = System.currentTimeMillis();
        if (!flag) {
            // The flag only picks the BackupRestoreTask constructor; both branches run the
            // backupDatabase command.
            new BackupRestoreTask(this.context, String.valueOf(timestamp), iBackupListener).execute(new String[]{"backupDatabase"});
        } else {
            new BackupRestoreTask(this.context, String.valueOf(timestamp), iBackupListener, flag).execute(new String[]{"backupDatabase"});
        }
    }

    public synchronized void restore(String backupId, IBackupListener iBackupListener) {
        // A record count of 2 restores directly without dropping the backup table.
        if (2 == this.settings.getRecord(backupId).count) {
            new BackupRestoreTask(this.context, backupId, iBackupListener).execute(new String[]{"restroeDatabase"});
        } else {
            this.dbHelper.deleteBackupTable();
            File file = BackupRestoreTask.getBackupDir(backupId);
            File file2 = new File(file.getParentFile(), "temp");
            File file3 = new File(file, "mobileguard2.db");
            if (!file3.exists()) {
                // older backups only contain the legacy database file
                file3 = new File(file, "MobilePhoneGuard.db");
                // The legacy file goes to DatabaseRestoreTask by absolute path instead of through
                // the restroeDatabase command.
                new DatabaseRestoreTask(this.context, iBackupListener).execute(new String[]{file3.getAbsolutePath()});
            } else {
                new BackupRestoreTask(this.context, backupId, iBackupListener).execute(new String[]{"restroeDatabase"});
            }
        }
    }
}
