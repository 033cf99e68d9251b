/*
 * Singleton scanner that runs the local pass of a scan and hands the results to the cloud phase.
 * startScan replays cached results from InstallAppDal when the number of cached entries matches
 * the number of installed packages; otherwise it queues an ApkAnalyTask for each installed app on
 * a single-thread executor. scanSdCards feeds .apk files found on storage through the same path,
 * and scanSingleApp does the same for one app. ScanCounter trackers count each batch, and
 * finishScan passes the analysed entries to startCloudScan. The class also turns server update
 * lists into "|"-separated SQL and extracts the virus database from the assets on first use.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import com.torrovik.mobileguard.security.EScanListener;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class VirusScanner extends AppScanner
{
    /**
     * Soft icon references are registered with this queue; clearReferenceQueue drains it.
     */
    public ReferenceQueue<Drawable> drawableQueue;
    /**
     * A single worker, so queued ApkAnalyTask objects run one after another in the order they were
     * submitted.
     */
    private ExecutorService executor;
    private static VirusScanner instance;
    private File virusDbFile;
    private int sdCardApkCount;
    private ScanCounter installedTracker;
    private ScanCounter sdCardTracker;
    Context appContext;
    /**
     * Number of installed applications found by the last full analysis.
     */
    int totalApps;
    // 本次扫描已分析的条目，扫描结束后交给云查杀
    List<InstallAppEntry> results = new ArrayList<InstallAppEntry>();

    private VirusScanner(Context paramContext)
    {
        super(paramContext);
        executor = Executors.newFixedThreadPool(1);
        drawableQueue = new ReferenceQueue();
        appContext = paramContext;
    }

    public static VirusScanner getInstance(Context context)
    {
        if (instance == null)
        {
            // The singleton keeps the application context rather than the caller's context.
            Context appContext = context.getApplicationContext();
            instance = new VirusScanner(appContext);
        }

        return instance;
    }

    /**
     * Walks the directory tree depth first and collects the absolute paths of regular files ending
     * in ".apk". Hidden entries and the folder name checked below are skipped. A missing,
     * unreadable or unlistable directory gives null, as does a stop code.
     */
    private List<String> listApkFiles(String filePath, EScanListener eScanListener)
    {
        List<String> resultlist = null;
        if (state.code == 9)
            checkScanState();
        else
        {
            File file = new File(filePath);
            if (file.exists() && file.canRead())
            {
                File[] arrayOfFile = file.listFiles();
                if (arrayOfFile != null)
                {
                    List<String> mylist = new ArrayList<String>();
                    for (File localFile : arrayOfFile)
                    {
                        if (localFile != null)
                        {
                            if (state.code == 9)
                            {
                                checkScanState();
                                // A stop request in the middle of the walk returns null for this
                                // level; the parent's null check then just adds nothing.
                                return resultlist;
                            }

                            if (!localFile.isHidden() && !".mobileguard".equalsIgnoreCase(localFile.getName()))
                            {
                                if (localFile.isDirectory() && localFile.canRead())
                                {
                                    List<String> localList = listApkFiles(localFile.getAbsolutePath(), eScanListener);
                                    if (localList != null)
                                        mylist.addAll(localList);
                                }
                                else if (localFile.isFile() && localFile.getName().endsWith(".apk"))
                                {
                                    mylist.add(localFile.getAbsolutePath());
                                }
                            }
                        }
                    }
                    return mylist;
                }
            }
        }

        return resultlist;
    }

    // 单引号加倍，避免取值破坏SQL语句
    private static String escapeSql(Object value)
    {
        // Doubles single quotes, so it's becomes it''s inside a quoted SQL literal.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * sql[0] is the table, sql[1] the value column and sql[2], when present, the id column. Each
     * statement ends with "|". For example, the virus table with type 0 and the rows (1,a) and
     * (2,b) gives "DELETE FROM virus WHERE name IN ('a','b')|INSERT INTO virus(id,name) SELECT '1'
     * AS id,'a' AS name UNION ALL SELECT '2','b'|".
     */
    private static void appendSqlStatements(StringBuilder builder, List<ResponseResult> info, int type, String... sql)
    {
        String in = sql[0];
        String cont = sql[1];
        String id = null;
        if (sql.length > 2)
            id = sql[2];
        builder.append("DELETE FROM " + in + " WHERE " + cont + " IN (");
        for (int j = 0; j < info.size(); j++)
        {
            builder.append("'" + escapeSql(info.get(j).message) + "',");
        }
        // Turns the trailing comma into ")|". This needs at least one row, which
        // buildSqlStatements guarantees by skipping empty lists.
        builder.replace(builder.lastIndexOf(","), builder.length(), ")|");
        // 类型6及以上只删除，不插入
        if (type < 6)
        {
            if (info.size() >= 2)
            {
                // Types 0 to 3 have an id column; types 4 and 5 pass only two names, so id stays
                // null and only the value column is written.
                if (type < 4)
                {
                    builder.append("INSERT INTO " + in + "(" + id + "," + cont + ")" + " SELECT '" + escapeSql(info.get(0).code) + "' AS " + id + ",'" + escapeSql(info.get(0).message) + "' AS " + cont + " ");
                    for (int j = 1; j < info.size(); j++)
                    {
                        builder.append("UNION ALL SELECT '" + escapeSql(info.get(j).code) + "','" + escapeSql(info.get(j).message) + "' ");
                    }
                    // Replaces the final space of the last UNION ALL part with the statement
                    // separator.
                    builder.replace(builder.lastIndexOf(" "), builder.length(), "|");
                    return;
                }

                builder.append("INSERT INTO " + in + "(" + cont + ")" + " SELECT '" + escapeSql(info.get(0).message) + "' AS " + cont + " ");
                for (int j = 1; j < info.size(); j++)
                {
                    builder.append("UNION ALL SELECT '" + escapeSql(info.get(j).message) + "' ");
                }
                builder.replace(builder.lastIndexOf(" "), builder.length(), "|");
                return;
            }

            // A single row uses the plain VALUES form instead of SELECT ... UNION ALL.
            if (type < 4)
            {
                builder.append("INSERT INTO " + in + "(" + id + "," + cont + ")" + " VALUES ('" + escapeSql(info.get(0).code) + "','" + escapeSql(info.get(0).message) + "')|");
            }
            else
            {
                builder.append("INSERT INTO " + in + "(" + cont + ")" + " VALUES ('" + escapeSql(info.get(0).message) + "')|");
            }
        }
    }

    /**
     * If both the installed-app and SD-card trackers exist and report complete, the callback
     * finishes straight away. A one-entry list is the exception and is always analysed. Otherwise
     * each entry becomes an ApkAnalyTask on the executor, and a Semaphore with threadCount permits
     * is stored on the counter.
     */
    private void scanEntries(List<InstallAppEntry> list, int threadCount
            , ScanCallback callback, ScanCounter counter)
    {
        boolean allComplete = (installedTracker != null) && (sdCardTracker != null)
                && installedTracker.isComplete() && sdCardTracker.isComplete();

        if (!allComplete || list.size() == 1)
        {
            Semaphore semaphore = new Semaphore(threadCount);
            counter.semaphore = semaphore;

            for (int i = 0; i < list.size(); i++)
            {
                // A stop request seen part way through queues no more tasks; tasks already
                // submitted stay on the executor.
                if (state.code == 9)
                {
                    checkScanState();
                    return;
                }
                InstallAppEntry apkEntry = list.get(i);
                String virusPath = getVirusDbPath();
                ApkAnalyTask anayTask = new ApkAnalyTask(this, apkEntry, virusPath, callback, counter);
                executor.execute(anayTask);
            }
            return;
        }

        callback.onScanComplete();
    }

    private void scanInstalledApps(int scanType)
    {

        int cpucount = countCpuCores();
        // The cached table is cleared first, because this path rebuilds the cache from a fresh
        // analysis.
        Object localObject1 = InstallAppDal.getInstance(appContext);
        ((InstallAppDal)localObject1).clearInstallApp();

        installedApps.clear();
        localObject1 = new PackageScanCallback(this, appContext, scanType, listener, countCpuCores());

        EScanListener listener2 = listener;
        Object localObject2 = appContext.getPackageManager();
        // Flag 8192 is PackageManager.GET_UNINSTALLED_PACKAGES, so apps that were removed but
        // still have data are listed as well.
        int i = 8192;
        localObject2 = ((PackageManager)localObject2).getInstalledApplications(i);
        Object localObject3 = new ArrayList();

        i = ((List)localObject2).size();
        totalApps = i;
        i = 0;
        while (true)
        {
            int j = ((List)localObject2).size();
            if (i >= j)
                break;
            InstallAppEntry localEScanApkEntry = new InstallAppEntry();
            String apkPath = ((ApplicationInfo)((List)localObject2).get(i)).sourceDir;
            // Only the APK path is set here; the other fields are left to the analysis task.
            localEScanApkEntry.apkPath = apkPath;
            ((List)localObject3).add(localEScanApkEntry);
            i += 1;
        }

        // The tracker is sized to the number of entries so it can tell when every one of them has
        // been analysed.
        installedTracker = new ScanCounter(this, ((List)localObject3).size());

        ScanCallback callback = (ScanCallback) localObject1;
        scanEntries((List)localObject3, cpucount, callback,
                installedTracker);
    }

    /**
     * The list index picks the table: j and j + 6 share one table. Indexes 0 to 5 delete and then
     * insert, indexes 6 to 11 only delete, and index 12 sets the version date. The statements are
     * collected in one builder and split on "|".
     */
    public static String[] buildSqlStatements(List<List<ResponseResult>> list)
    {
        StringBuilder localStringBuilder = new StringBuilder();
        for (int j = 0; j < list.size(); j++)
        {
            List<ResponseResult> mylist = list.get(j);
            if (mylist.size() > 0)
            {
                switch (j)
                {
                    case 0:
                    case 6:
                        appendSqlStatements(localStringBuilder, mylist, j
                                , new String[] { "virus", "name", "id" });
                        break;

                    case 1:
                    case 7:
                        appendSqlStatements(localStringBuilder, mylist, j
                                , new String[] { "black_cls", "black_class", "virus_id" });
                        break;

                    case 2:
                    case 8:
                        appendSqlStatements(localStringBuilder, mylist, j
                                , new String[] { "black_res", "black_resource", "virus_id" });
                        break;

                    case 3:
                    case 9:
                        appendSqlStatements(localStringBuilder, mylist, j
                                , new String[] { "black_sig", "black_magic", "virus_id" });
                        break;

                    case 4:
                    case 10:
                        appendSqlStatements(localStringBuilder, mylist, j, new String[] { "white_app", "sha1" });
                        break;

                    case 5:
                    case 11:
                        appendSqlStatements(localStringBuilder, mylist, j, new String[] { "white_class", "class_name" });
                        break;

                    case 12:
                    {
                        // 版本日期格式为yyyyMMdd
                        String version = mylist.get(0).message;
                        String year = version.substring(0, 4);
                        String month = version.substring(4, 6);
                        String day = version.subSequence(6, 8).toString();
                        localStringBuilder.append("UPDATE version SET date = '" + escapeSql(year) + "-"
                                + escapeSql(month) + "-" + escapeSql(day) + "'");
                        break;
                    }

                    default:
                        break;
                }
            }
        }

        String sql = localStringBuilder.toString();
        // The separator is escaped because split takes a regex. The empty string after the last
        // "|" is dropped by String.split.
        String[] sqlArray = sql.split("\\|");
        return sqlArray;
    }

    /**
     * Counts the entries under the system cpu directory that CpuFileFilter accepts. With n of
     * them, where n is 2 or more, it returns n − 1; for example, 5 accepted entries give 4. Any
     * error, including a null listing, gives 1.
     */
    private int countCpuCores()
    {
        int i = 1;

        try
        {
            String filepath = "/sys/devices/system/cpu/";
            File[] localObject = new File(filepath).listFiles(new CpuFileFilter(this));

            int j = localObject.length;
            if (j >= 2)
                i = j - 1;
        }
        catch (Exception localException)
        {
            // 读取失败时按单核处理
        }

        return i;
    }

    /**
     * Resets the count, md5List, results and infectedApps for a new run. When the cached list has
     * exactly as many entries as there are installed packages, the cached entries are replayed as
     * progress and PackageScanCallback completes the pass. When the counts differ, a full analysis
     * runs. When the cache is empty, the white list database and the virus database are prepared
     * before the full analysis.
     */
    public final void startScan(int scanType)
    {
        scannedCount = 0;
        md5List = new ArrayList<String>();
        results = new ArrayList<InstallAppEntry>();
        // the cloud's finds of an earlier scan would otherwise be reported again
        infectedApps.clear();
        installedApps = InstallAppDal.getInstance(appContext).getInstallAppList();
        int totalPackages = packageManager.getInstalledPackages(0).size();
        EScanListener scanListener = listener;
        scanListener.onInitialize();
        if ((installedApps != null) && (installedApps.size() > 0))
        {
            if (totalPackages == installedApps.size())
            {
                int cpucount = countCpuCores();
                PackageScanCallback scanCallback = new PackageScanCallback(this, appContext, scanType, listener, cpucount);
                for (InstallAppEntry localEScanApkEntry : installedApps)
                {
                    if (state.code == 9)
                    {
                        checkScanState();
                        break;
                    }

                    md5List.add(localEScanApkEntry.virus_Md5);
                    results.add(localEScanApkEntry);
                    // Called once per entry, so a pause (code 10) holds the replay until it is
                    // resumed.
                    checkScanState();
                    scannedCount = scannedCount + 1;

                    try
                    {
                        // Icons are held softly and registered with drawableQueue, so memory
                        // pressure can reclaim them during a long list.
                        localEScanApkEntry.softDrawable = new SoftReference<>(
                                packageManager.getApplicationIcon(localEScanApkEntry.package_Name), drawableQueue);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        // A cached package that has since been uninstalled has no icon, so the
                        // default drawable is used.
                        localEScanApkEntry.softDrawable = new SoftReference<>(appContext.getResources()
                                .getDrawable(R.drawable.ic_default));
                    }

                    // Integer percentage: the 3rd of 120 packages gives 300 / 120 = 2.
                    listener.onPackageScanProgress(scannedCount * 100 / totalPackages, localEScanApkEntry);

                    try
                    {
                        // A 70 ms pause per entry spreads the replayed progress over time.
                        Thread.sleep(70L);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }

                scanCallback.onScanComplete();
            }
            else
            {
                scanInstalledApps(scanType);
            }
        }
        else
        {
            WhiteListDb.getInstance(appContext);
            getVirusDbPath();
            scanInstalledApps(scanType);
        }
    }

    /**
     * Collects the APK paths under each SD card's parent directory, removes duplicates and paths
     * containing the legacy emulated path, and turns each into an entry. paramInt becomes the
     * semaphore size in scanEntries.
     */
    public final void scanSdCards(int paramInt, EScanListener paramEScanListener, ScanCallback paramScanCallback)
    {
        List localList1 = StorageUtil.getSdCardPaths(appContext);
        VirusScanner.class.getSimpleName();
        String str = "sdCards:" + localList1;
        ObjectTracer.resumeTraces();
        paramEScanListener.onSDCardScan();
        if (localList1 != null)
        {
            List<String> localArrayList = new ArrayList<String>();
            List<InstallAppEntry> localList2 = new ArrayList<InstallAppEntry>();
            for (String path : (List<String>) localList1)
            {
                File localFile = new File(path);
                // The walk starts one level above each reported path; for example,
                // "/storage/emulated/0" walks "/storage/emulated", so overlapping roots can report
                // the same file twice.
                List<String> apkFiles = listApkFiles(localFile.getParent(), paramEScanListener);
                if (apkFiles != null)
                    localArrayList.addAll(apkFiles);
            }

            List<String> localArrayList2 = new ArrayList<String>();
            for (int i = 0; i < localArrayList.size(); i++)
            {
                if (state.code == 9)
                {
                    checkScanState();
                    break;
                }

                String apkpath = localArrayList.get(i);
                // The list of paths already seen removes those repeats, so each file is analysed
                // once.
                if (!apkpath.contains("/storage/emulated/legacy") && !localArrayList2.contains(apkpath))
                {
                    localArrayList2.add(apkpath);
                    InstallAppEntry localEScanApkEntry = new InstallAppEntry();
                    localEScanApkEntry.apkPath = apkpath;
                    // Files outside /system and /data are marked as loose APK files rather than
                    // installed apps.
                    if (!localEScanApkEntry.apkPath.startsWith("/system")
                            && !localEScanApkEntry.apkPath.startsWith("/data"))
                    {
                        localEScanApkEntry.isApkFile = true;
                    }
                    localList2.add(localEScanApkEntry);
                }
            }

            // The count and tracker describe the de-duplicated list, which is the list that is
            // actually scanned.
            sdCardApkCount = localList2.size();
            sdCardTracker = new ScanCounter(this, sdCardApkCount);
            scanEntries(localList2, paramInt, paramScanCallback, sdCardTracker);
        }
    }


    public final void scanSingleApp(ApplicationInfo appInfo, EScanListener eScanListener)
    {
        ScanState2 scanState = state;
        int i = 8;
        // Code 8 clears any earlier stop or pause, so this one-app scan can run.
        scanState.code = i;
        List<InstallAppEntry> arrayList1 = new ArrayList<InstallAppEntry>();
        InstallAppEntry localEScanApkEntry2 = new InstallAppEntry();
        String str1 = appInfo.sourceDir;
        localEScanApkEntry2.apkPath = str1;
        ArrayList<String> localArrayList2 = new ArrayList<String>();
        md5List = localArrayList2;
        arrayList1.add(localEScanApkEntry2);
        i = 1;
        ScanCounter localScanCounter = new ScanCounter(this, i);
        ScanResultCallback localScanResultCallback = new ScanResultCallback(this, eScanListener);
        // A one-entry list is always analysed in scanEntries, even when both batch trackers are
        // already complete.
        scanEntries(arrayList1, i, localScanResultCallback, localScanCounter);
    }

    /**
     * Synchronized so that concurrent tasks don't extract the database twice. Returns the absolute
     * path of VirusCheck.db, or null if extraction throws an IOException.
     */
    public final synchronized String getVirusDbPath()
    {

        Context context = appContext;
        String pkgName = context.getPackageName();
        File vdbFile = virusDbFile;
        if (vdbFile == null)
        {
            virusDbFile = context.getDatabasePath("VirusCheck.db");
        }
        String path = null;
        boolean localObject = virusDbFile.exists();
        if (localObject)
        {
            File localObject2 = virusDbFile;
            path = localObject2.getAbsolutePath();
        }

        else
        {
            try
            {
                // 首次使用时从assets中解出病毒库
                Context context2 = appContext;
                AssetManager asset = context2.getAssets();
                InputStream inputs = asset.open("vcdb");
                File dbPath = virusDbFile;
                String parent = dbPath.getParent();
                // The archive is unpacked into the directory that holds the database path, and the
                // path is then returned without checking that the file now exists.
                ZipExtractor.unzip(inputs, parent);
                File path2 = virusDbFile;
                path = path2.getAbsolutePath();
            }
            catch (IOException localIOException)
            {
                localIOException.printStackTrace();
            }
        }


        return path;
    }

    /**
     * A task or callback saw the stop code: reports the end through checkScanState.
     */
    final void stopScan()
    {
        checkScanState();
    }

    /**
     * The local pass is over; the analysed entries go on to the cloud check.
     */
    final void finishScan(List<InstallAppEntry> entries)
    {
        startCloudScan(entries);
    }

    public final void clearReferenceQueue()
    {
        ReferenceQueue referenceQ = drawableQueue;
        if (referenceQ != null)
        {
            // Drains the references of icons that have already been collected; the polled
            // references are discarded.
            while (drawableQueue.poll() != null)
            {
            }
        }
    }
}
