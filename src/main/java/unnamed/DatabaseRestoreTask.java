/*
 * Restores app data from an encoded backup on a background thread. restoreDatabase XOR-decodes the
 * first given path into a fixed temporary file on external storage, opens it and has
 * LegacyDataImportTask import each data category in turn. onPostExecute then tells the
 * IBackupListener whether that worked and deletes the temporary file, whose path restoreDatabase
 * stores in backupFile.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.home.entry.IBackupListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseRestoreTask extends AsyncTask {
    private Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    private LegacyDataImportTask dataRestorer;
    private IBackupListener listener;
    private File backupFile;

    public DatabaseRestoreTask(Context context, IBackupListener callback) {
        this.context = context;
        this.listener = callback;
        this.dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Only backupPaths[0] is read, so at least one path is needed; an IOException while copying
     * yields false and skips all imports.
     */
    private Boolean restoreDatabase(String... backupPaths) {
        File externalDir = new File(Environment.getExternalStorageDirectory(), "mobile_guard");
        this.backupFile = new File(externalDir, "deMobilePhoneGuard.db");
        try {
            File sourceFile = new File(backupPaths[0]);
            copyDecrypted(sourceFile, backupFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Flag 1 is SQLiteDatabase.OPEN_READONLY, so the imports only read from the decoded copy.
        database = SQLiteDatabase.openDatabase(backupFile.getAbsolutePath(), null, 1);
        dataRestorer = new LegacyDataImportTask(context, database);
        dataRestorer.importSmsHistory();
        dataRestorer.importCallHistory();
        dataRestorer.importKeywords();
        dataRestorer.importBlacklist();
        dataRestorer.importWhitelist();
        dataRestorer.importRedlist();
        dataRestorer.importNumberRemarks();
        dataRestorer.importSmsReports();
        dataRestorer.importAppLock();
        dataRestorer.migrateNetworkData();
        return true;
    }

    /**
     * XOR is its own inverse, so the same key turns each encoded byte back: with key 0x5A, a
     * stored 0x3B becomes 0x61.
     */
    private void copyDecrypted(File source, File dest) throws IOException {
        if (dest.exists()) {
            dest.delete();
        }
        dest.createNewFile();
        byte xorKey = BackupRestoreTask.deriveBackupKey(context);

        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(dest);

        // The backup is XOR-encoded with a single key byte
        byte[] bytes = new byte[4096];
        int count;
        while ((count = in.read(bytes)) != -1) {
            // Bytes past count are XORed too but never written, since write takes only the first
            // count bytes.
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] ^= xorKey;
            }
            out.write(bytes, 0, count);
        }

        out.close();
        in.close();
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return restoreDatabase((String[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        super.onPostExecute(bool);
        if (bool.booleanValue()) {
            listener.onResumeCompleted();
        } else {
            listener.onResumeError();
        }
        backupFile.delete();
    }
}
