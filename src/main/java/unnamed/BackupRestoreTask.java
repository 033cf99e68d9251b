/*
 * Copies the app database file mobileguard2.db to or from a per-backup directory on external
 * storage, on a background thread. Every byte is XORed with a one-byte key derived from the
 * device's MAC address and IMEI. The string passed to execute picks the direction, and
 * runBackupOrRestore keeps it in lastOperation so that onPostExecute, on the UI thread, knows
 * which listener callback to call. A successful backup also registers the directory name, read as
 * a timestamp, with RecordManager. XOR with the same key undoes itself, so one copy routine serves
 * both directions.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.torrovik.mobileguard.home.entry.IBackupListener;
import com.torrovik.mobileguard.js.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BackupRestoreTask extends AsyncTask
{
    private Context context;
    private File backupDir;
    private IBackupListener listener;
    private ProgressDialog progressDialog;
    /**
     * Set from params[0] in the background step and read in onPostExecute. Any value other than
     * backupDatabase is reported through the restore (onResume...) callbacks.
     */
    private String lastOperation = "";
    private boolean showProgress = false;

    /**
     * Builds a dialog up front but leaves showProgress false, so onPreExecute never shows it.
     * onPostExecute only dismisses a dialog that is showing.
     */
    public BackupRestoreTask(Context context, String dirName, IBackupListener listener)
    {
        this.context = context;
        this.backupDir = getBackupDir(dirName);
        this.listener = listener;

        if (!backupDir.exists())
        {
            backupDir.mkdirs();
        }

        this.progressDialog = new ProgressDialog(context);
    }

    /**
     * Creates no dialog here; onPreExecute creates and shows one only when showProgressBar is
     * true.
     */
    public BackupRestoreTask(Context context, String dirName, IBackupListener listener, boolean showProgressBar)
    {
        this.context = context;
        this.backupDir = getBackupDir(dirName);
        this.showProgress = showProgressBar;
        this.listener = listener;

        if (!backupDir.exists())
            backupDir.mkdirs();
    }

    /**
     * Hashes the MAC and IMEI strings concatenated, then takes the last byte of the hash string's
     * default-charset bytes as the key. The key is fixed per device, so a file written here reads
     * back correctly only where DeviceInfo returns the same two values.
     */
    public static byte deriveBackupKey(Context context)
    {
        String mac = DeviceInfo.getMacAddress(context);
        String imei = DeviceInfo.getImei(context);
        String md5ed = Md5Util.md5(mac + imei);
        byte[] buf = md5ed.getBytes();
        return buf[buf.length - 1];
    }

    /**
     * 获取备份目录
     */
    public static File getBackupDir(String dirName)
    {
        // Backups live under external storage/mobile_guard/dirName. onPostExecute parses dirName
        // as a long after a backup, so backup directories need numeric names.
        File file = new File(Environment.getExternalStorageDirectory(), "mobile_guard");
        File dir = new File(file, dirName);
        return dir;
    }

    private String runBackupOrRestore(String... params)
    {
        File dbFile = context.getDatabasePath("mobileguard2.db");
        File backupDirFile = new File(backupDir.getAbsolutePath());

        if (!backupDirFile.exists())
        {
            backupDirFile.mkdirs();
        }

        // The backup copy keeps the database's file name, so inside backupDir it is also named
        // mobileguard2.db.
        File backupFile = new File(backupDirFile, dbFile.getName());
        lastOperation = params[0];
        // Stays null for any operation name other than the two below, which makes onPostExecute
        // skip all callbacks and leave the dialog as it is.
        String result = null;
        if (lastOperation.equals("backupDatabase"))
        {
            try
            {
                xorCopyFile(dbFile, backupFile);
                result = "success";
            } catch (Exception e)
            {
                e.printStackTrace();
                result = "fail";
            }

        } else if (lastOperation.equals("restroeDatabase"))
        {
            try
            {
                xorCopyFile(backupFile, dbFile);
                result = "success";
            } catch (Exception e)
            {
                e.printStackTrace();
                result = "fail";
            }

        }
        return result;
    }

    /**
     * Any IOException from creating, reading or writing propagates to runBackupOrRestore, which
     * reports it as fail.
     */
    private void xorCopyFile(File sourceFile, File destFile) throws IOException
    {

        if (destFile.exists())
            destFile.delete();
        destFile.createNewFile();

        byte xorKey = deriveBackupKey(context);
        InputStream in = new FileInputStream(sourceFile);
        OutputStream out = new FileOutputStream(destFile);

        byte[] buf = new byte[4096];
        int len;
        // Reads in 4096-byte chunks, XORs each byte with the key and writes only the len bytes
        // actually read. Example with key 0x07: 0x41 becomes 0x46 on backup, and 0x46 returns to
        // 0x41 on restore.
        while ((len = in.read(buf)) != -1)
        {
            for (int i = 0; i < buf.length; i++)
            {
                buf[i] ^= xorKey;
            }
            out.write(buf, 0, len);
        }
        out.close();
        in.close();
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        // params[0] must be backupDatabase or restroeDatabase. The returned success, fail or null
        // string arrives in onPostExecute.
        return runBackupOrRestore((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // A null or empty result means no recognized operation ran, so no callback fires.
        if (!TextUtils.isEmpty((String) result))
        {
            if (lastOperation.equals("backupDatabase"))
            {
                String res = (String) result;
                if ("success".equals(res))
                {
                    // Saves the backup under its directory name parsed as a long. For example,
                    // directory 12345 is stored as key 12345 with count 2.
                    RecordManager.getInstance().saveRecord(Long.parseLong(backupDir.getName()));
                    if (listener != null)
                        listener.onBackupCompleted();
                } else
                {
                    if (listener != null)
                        listener.onBackupError();
                }
            } else
            {
                String res = (String) result;
                if ("success".equals(res))
                {
                    if (listener != null)
                        listener.onResumeCompleted();
                } else
                {
                    if (listener != null)
                        listener.onResumeError();
                }
            }

            // Dismisses only when a dialog exists and is showing, which covers both constructors.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();

        // When showProgress is set and no dialog is visible, replaces the field with a newly shown
        // dialog whose message is the backuping string resource.
        if (this.showProgress && (progressDialog == null || !progressDialog.isShowing()))
            progressDialog = ProgressDialog.show(context, null, context.getString(R.string.backuping));
    }
}
