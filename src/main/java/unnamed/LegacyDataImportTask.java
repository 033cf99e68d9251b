/*
 * Copies an older install's data into the current stores as a background AsyncTask. runImport
 * opens the legacy main database, and the report database when its file exists. It then migrates
 * network traffic rows and traffic preferences, copies anti-theft settings, imports the report
 * tables, and finally imports the main tables: SMS and call history, keywords, black, white and
 * red lists, number remarks, SMS reports and locked apps. Each import reads every row of one table
 * through a cursor into an entity and passes it to a DAL singleton or to DatabaseHelper.insert.
 * runImport sets mainDb, reportDb and dbHelper before any import uses them, so the import methods
 * depend on that order. When the main database file is missing, nothing is read or written.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.DoingsSMSDal;
import com.torrovik.mobileguard.harass.dal.KeywordsDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.home.dal.AppLockDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.traffic.entity.NetworkEntity;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;
import com.torrovik.mobileguard.traffic.entity.SafereExceedPackageRecordEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public final class LegacyDataImportTask extends AsyncTask {
    /**
     * Used to resolve database file paths, open shared preferences, look up system services and
     * installed packages, and stop and start the watchdog service.
     */
    private Context context;
    /**
     * Legacy main database that every main-table import reads. runImport replaces whatever the
     * constructor stored with a handle opened from the file, and closes it once all imports
     * finish.
     */
    private SQLiteDatabase mainDb;
    /**
     * Bare file name that is resolved through Context.getDatabasePath. When no file exists under
     * that name, the whole import is skipped.
     */
    private final String mainDbName;

    /**
     * Stays null when the report database file is absent. Every report-table import is reached
     * only through the non-null branch in runImport.
     */
    private SQLiteDatabase reportDb;
    /**
     * File name of the legacy report database, also resolved through getDatabasePath.
     */
    private final String reportDbName;

    /**
     * Assigned in runImport before migrateNetworkData. It receives the network entities and every
     * record read from the report database, while the main-table rows go to the DAL singletons
     * instead.
     */
    private DatabaseHelper dbHelper;

    /**
     * Table name used exactly as written by the query in migrateNetworkData.
     */
    private final String networkTableName;
    /**
     * Receives the traffic switches, thresholds and usage totals that migrateNetworkData copies
     * out of networkPrefs.
     */
    private TrafficManager trafficSettings;
    /**
     * Legacy traffic preferences. Every read supplies a default, so a missing key becomes that
     * default rather than an error.
     */
    private SharedPreferences networkPrefs;
    /**
     * Legacy anti-theft preferences, read only in runImport.
     */
    private SharedPreferences securityPrefs;
    /**
     * Receives the brand, carrier, city and province ids and the address and content strings
     * stored in networkPrefs.
     */
    private TrafficDataManager mobileInfo;

  
    private SmsHistoryDal smsHistoryDal;
    private CallHistoryDal callHistoryDal;
    private KeywordsDal keywordsDal;
    private BlackHistoryDal blackHistoryDal;
    private WhiteHistoryDal whiteHistoryDal;
    private RedHistoryDal redHistoryDal;
    /**
     * Used only by importNumberRemarks, to derive a region for each remarked number.
     */
    private PhoneRegionLookup attributionLookup;
    private NumberRemarkDal numberRemarkDal;
    private DoingsSMSDal doingsSmsDal;
    private AppLockDal appLockDal;
    /**
     * Set in runImport. Its settings are written only when the legacy anti-theft switch was on.
     */
    private AntiTheftManager antiTheft;
    /**
     * Built when importAppLock runs and used to stop and then start the same service.
     */
    private Intent watchDogIntent;
    
    
    /**
     * Midnight of 1 January 2000 in the device's default time zone. It is the origin that
     * migrateNetworkData adds day counts to.
     */
    private long baseTime;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The product is computed in int, which fits well below
     * the int limit, and is then widened to long.
     */
    private final long dayMillis;

    /**
     * Stores destDb as mainDb, so the public import methods can read that database directly.
     * runImport still reopens mainDb from the legacy file and overwrites this handle. Every DAL
     * singleton is fetched here, once, for the life of the task.
     */
    public LegacyDataImportTask(Context context, SQLiteDatabase destDb) {
    	mainDbName = "MobilePhoneGuard.db";
    	reportDbName = "mobileguard_safe_report.db";
        networkTableName = "networK";
        baseTime = new GregorianCalendar(2000, GregorianCalendar.JANUARY, 1, 0, 0, 0).getTimeInMillis();
        dayMillis = 24 * 60 * 60 * 1000;
    	this.context = context;
        mainDb = destDb;
        // Traffic and mobile-info singletons are fetched up front because migrateNetworkData
        // writes into both of them.
        this.trafficSettings = TrafficManager.getInstance(context);
        this.networkPrefs = context.getSharedPreferences("DevNetworkData",Context.MODE_PRIVATE);
        this.securityPrefs = context.getSharedPreferences("SecurityConfig",Context.MODE_PRIVATE);
        this.mobileInfo = TrafficDataManager.getInstance(context);
       
     
        // Each main-table import writes through one of these singletons, so all of them must exist
        // before runImport reaches its final block of imports.
        this.smsHistoryDal = SmsHistoryDal.getInstance(context);
        this.callHistoryDal = CallHistoryDal.getInstance(context);
        this.keywordsDal = KeywordsDal.getInstance(context);
        this.blackHistoryDal = BlackHistoryDal.getInstance(context);
        this.whiteHistoryDal = WhiteHistoryDal.getInstance(context);
        this.redHistoryDal = RedHistoryDal.getInstance(context);
        this.attributionLookup = PhoneRegionLookup.getInstance(context);
        this.numberRemarkDal = NumberRemarkDal.getInstance(context);
        this.doingsSmsDal = DoingsSMSDal.getInstance(context);
        this.appLockDal = AppLockDal.getInstance(context);
    }
    /**
     * Sets up the same names, preferences and singletons as the other constructor but leaves
     * mainDb null. On an instance built this way, the import methods can only work once runImport
     * has opened the legacy file.
     */
    public LegacyDataImportTask(Context context) {
    	mainDbName = "MobilePhoneGuard.db";
    	reportDbName = "mobileguard_safe_report.db";
        networkTableName = "networK";
        baseTime = new GregorianCalendar(2000, GregorianCalendar.JANUARY, 1, 0, 0, 0).getTimeInMillis();
        dayMillis = 24 * 60 * 60 * 1000;
    	this.context = context;
    	this.trafficSettings = TrafficManager.getInstance(context);
        this.networkPrefs = context.getSharedPreferences("DevNetworkData",Context.MODE_PRIVATE);
        this.securityPrefs = context.getSharedPreferences("SecurityConfig",Context.MODE_PRIVATE);
        this.mobileInfo = TrafficDataManager.getInstance(context);
      
        this.smsHistoryDal = SmsHistoryDal.getInstance(context);
        this.callHistoryDal = CallHistoryDal.getInstance(context);
        this.keywordsDal = KeywordsDal.getInstance(context);
        this.blackHistoryDal = BlackHistoryDal.getInstance(context);
        this.whiteHistoryDal = WhiteHistoryDal.getInstance(context);
        this.redHistoryDal = RedHistoryDal.getInstance(context);
        this.attributionLookup = PhoneRegionLookup.getInstance(context);
        this.numberRemarkDal = NumberRemarkDal.getInstance(context);
        this.doingsSmsDal = DoingsSMSDal.getInstance(context);
        this.appLockDal = AppLockDal.getInstance(context);
    }
    

    /**
     * Runs on the AsyncTask worker thread and ignores its parameters. Whatever runImport returns
     * is handed to onPostExecute.
     */
    @Override
    protected Object doInBackground(Object... params) {
      return runImport();
    }

    /**
     * Drives the whole migration in a fixed order: network data first (it needs dbHelper), then
     * anti-theft, then report tables, then main tables, then closing both databases. Every path
     * returns null. An exception escaping any import that lacks its own try/catch leaves the
     * method before the close calls run.
     */
    private Boolean runImport() {
        File mainDbFile = context.getDatabasePath(mainDbName);
        // The existence check guards everything below, so with no legacy main database this method
        // does nothing and returns null.
        if (mainDbFile != null && mainDbFile.exists()) {
            mainDb = SQLiteDatabase.openDatabase(mainDbFile.getAbsolutePath(), null,0);

            // The report database is optional. Without it, only the main-table imports and the
            // network migration run.
            File reportDbFile = context.getDatabasePath(reportDbName);
            if (reportDbFile != null && reportDbFile.exists()) {
                reportDb = SQLiteDatabase.openDatabase(context.getDatabasePath(reportDbName).getAbsolutePath(), null, 0);
            } else {
                reportDb = null;
            }

            // Must be assigned before migrateNetworkData, which inserts NetworkEntity rows through
            // it.
            dbHelper = DatabaseHelper.getInstance(context);
            migrateNetworkData();

            antiTheft = AntiTheftManager.getInstance(context);
            // Defaults to false, so an install that never stored the switch leaves
            // AntiTheftManager untouched.
            boolean antitheft = securityPrefs.getBoolean(
                    "antitheft_switch", false);
            if (antitheft) {
                // Once the switch is on, every anti-theft value is copied. Missing keys become an
                // empty SIM, lock screen off, SIM lock on and an empty helper number.
                antiTheft.setSwitch(true);
                antiTheft.setSim(securityPrefs.getString("antitheft_sim", ""));
                antiTheft.setLockScreen(securityPrefs.getBoolean(
                        "antitheft_lockscreen", false));
                antiTheft.setSimLock(securityPrefs.getBoolean(
                        "antitheft_sim_lock", true));
                // The legacy password is stored as it is: the anti-theft screens keep and compare
                // the plain text. An absent key stores the empty string (no password).
                antiTheft.setPassword(securityPrefs.getString("antitheft_password", ""));
                antiTheft.setHelperNumber(securityPrefs.getString(
                        "antitheft_helpernumber", ""));
            }

            // All report-database imports sit inside this branch, so no method that touches
            // reportDb can run while it is null.
            if (reportDb != null) {
                // The projection order fixes the positions read below: 0 package name, 1 app name,
                // 2 version, 3 tx bytes, 4 rx bytes, 5 date.
                Cursor appTrafficCursor = reportDb.query("app_traffic_record", new String[] { "package_name", "app_name", "version_name", "tx_bytes", "rx_bytes", "date" }, null, null, null, null, null);
                List<SafereAppTrafficRecordEntity> safereAppTrafficRecords = new ArrayList();
                if (appTrafficCursor != null && appTrafficCursor.getCount() > 0) {
                    // An exception ends the read loop early, but the records already collected are
                    // still inserted below.
                    try {
                        while (appTrafficCursor.moveToNext()) {
                            SafereAppTrafficRecordEntity appRecord = new SafereAppTrafficRecordEntity();
                            appRecord.setPackageName(appTrafficCursor.getString(0));
                            appRecord.setAppName(appTrafficCursor.getString(1));
                            appRecord.setVersionName(appTrafficCursor.getString(2));
                            appRecord.setTx(appTrafficCursor.getLong(3));
                            appRecord.setRx(appTrafficCursor.getLong(4));
                            appRecord.setDate(appTrafficCursor.getLong(5));
                            safereAppTrafficRecords.add(appRecord);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The cursor is closed before any insert, so reading and writing never overlap on
                // the report database.
                if (appTrafficCursor != null) {
                	appTrafficCursor.close();
                }

                // Inserts happen only after the whole table has been read into memory. A table
                // with many rows is held in full in this list.
                for (SafereAppTrafficRecordEntity appRecord : safereAppTrafficRecords) {
                    dbHelper.insert(appRecord);
                }

                // Same read-then-insert pattern as the app traffic block, with positions 0–5
                // matching timestamp, flag, day bytes, month bytes, day setting and month package
                // bytes.
                List<SafereExceedPackageRecordEntity> safereExceedRecords = new ArrayList();
                Cursor exceedCursor = reportDb.query("exceed_package_record", new String[] { "timestamp", "flag", "day_bytes", "month_bytes", "day_settings_bytes", "month_package_bytes" }, null, null, null, null, null);
                if (exceedCursor != null && exceedCursor.getCount() > 0) {
                    try {
                        while (exceedCursor.moveToNext()) {
                            SafereExceedPackageRecordEntity exceedRecord = new SafereExceedPackageRecordEntity();
                            exceedRecord.setTimestamp(exceedCursor.getLong(0));
                            exceedRecord.setFlag(exceedCursor.getInt(1));
                            exceedRecord.setDay(exceedCursor.getLong(2));
                            exceedRecord.setMonth(exceedCursor.getLong(3));
                            exceedRecord.setDaySetting(exceedCursor.getLong(4));
                            exceedRecord.setMonthSetting(exceedCursor.getLong(5));
                            safereExceedRecords.add(exceedRecord);
                        }
                    } catch (Exception e) {
                        String str = "e:" + e.toString();
                        ObjectTracer.flushTraces();
                        e.printStackTrace();
                    }
                }
                if (exceedCursor != null) {
                	exceedCursor.close();
                }

                // Every exceed record collected before any read failure is inserted, one
                // dbHelper.insert call per record.
                for (SafereExceedPackageRecordEntity exceedRecord : safereExceedRecords) {
                    String str = "c插入安防数据:" + exceedRecord.toString();
                    ObjectTracer.flushTraces();
                    dbHelper.insert(exceedRecord);
                }

                // The four report-table imports run in this order. None of them catches
                // exceptions, so a failure in an earlier one skips the later ones.
                importVirusScanRecords();
                importInstallRecords();
                importRunningRecords();
                importAccelerateRecords();
            }

            // The main-table imports run whether or not the report database existed.
            importSmsHistory();
            importCallHistory();
            importKeywords();
            importBlacklist();
            importWhitelist();
            importRedlist();
            importNumberRemarks();
            importSmsReports();
            importAppLock();
            // Closing here ends the use of both legacy handles. Neither database is reopened by
            // this class afterwards.
            mainDb.close();
            if (reportDb != null) {
                reportDb.close();
            }
        }
        return null;
    }

    /**
     * Reads every accelerate_record row into memory, closes the cursor, then inserts each record
     * through dbHelper. Columns are found by name, so their order in the projection does not
     * matter.
     */
    private void importAccelerateRecords() {
        // No ordering is requested, so rows come back in whatever order SQLite returns them.
        Cursor accelerateRecordCursor = reportDb.query("accelerate_record", new String[] { "_id", "timestamp", "count", "accelerate_percentage" }, null, null, null, null, null);
        ArrayList<AccelerateRecordEntry> accelerateRecords = new ArrayList<AccelerateRecordEntry>();
        if (accelerateRecordCursor != null && accelerateRecordCursor.getCount() > 0) {
            while (accelerateRecordCursor.moveToNext()) {
                AccelerateRecordEntry accelerateRecord = new AccelerateRecordEntry();
                // The legacy _id is copied into the entry along with the other fields.
                accelerateRecord.id = accelerateRecordCursor.getInt(accelerateRecordCursor.getColumnIndex("_id"));
                accelerateRecord.count = accelerateRecordCursor.getInt(accelerateRecordCursor.getColumnIndex("count"));
                accelerateRecord.timestamp = accelerateRecordCursor.getLong(accelerateRecordCursor.getColumnIndex("timestamp"));
                accelerateRecord.acceleratePercentage = accelerateRecordCursor.getInt(accelerateRecordCursor.getColumnIndex("accelerate_percentage"));
                accelerateRecords.add(accelerateRecord);
            }
        }
        if (accelerateRecordCursor != null) {
        	accelerateRecordCursor.close();
        }
        // Nothing is inserted when the table is empty, because the list stays empty.
        for (AccelerateRecordEntry accelerateRecord : accelerateRecords) {
            dbHelper.insert(accelerateRecord);
        }
    }

    private void importRunningRecords() {
        // The table name is used exactly as spelled. Rows are ordered by _id ascending, so inserts
        // follow the legacy row order.
        Cursor runningRecordCursor = reportDb.query("runnint_record", new String[] { "_id", "uid", "package_name", "start_time", "app_name", "version_name", "permissions" }, null, null, null, null, "_id asc");
        ArrayList<RunningRecordEntry> runningRecords = new ArrayList<RunningRecordEntry>();
        if (runningRecordCursor != null && runningRecordCursor.getCount() > 0) {
            while (runningRecordCursor.moveToNext()) {
                RunningRecordEntry runningRecord = new RunningRecordEntry();
                runningRecord.id = runningRecordCursor.getInt(runningRecordCursor.getColumnIndex("_id"));
                runningRecord.uid = runningRecordCursor.getInt(runningRecordCursor.getColumnIndex("uid"));
                // The package name goes into the entry field named pacageName.
                runningRecord.pacageName = runningRecordCursor.getString(runningRecordCursor.getColumnIndex("package_name"));
                runningRecord.startTime = runningRecordCursor.getLong(runningRecordCursor.getColumnIndex("start_time"));
                runningRecord.appName = runningRecordCursor.getString(runningRecordCursor.getColumnIndex("app_name"));
                runningRecord.versionName = runningRecordCursor.getString(runningRecordCursor.getColumnIndex("version_name"));
                runningRecord.permissions = runningRecordCursor.getString(runningRecordCursor.getColumnIndex("permissions"));
                runningRecords.add(runningRecord);
            }
        }
        if (runningRecordCursor != null) {
        	runningRecordCursor.close();
        }
        // Each running-app record is inserted separately after the cursor has been closed.
        for (RunningRecordEntry runningRecord : runningRecords) {
            dbHelper.insert(runningRecord);
        }
    }

    /**
     * Reads install_record in ascending _id order, then inserts each entry. This includes app size
     * as a long and the permission string exactly as stored.
     */
    private void importInstallRecords() {
        Cursor installRecordCursor = reportDb.query("install_record", new String[] { "_id", "timestamp", "app_name", "package_name", "version_name", "app_size", "permissions" }, null, null, null, null, "_id asc");
        ArrayList<InstallRecordEntry> installRecords = new ArrayList();
        if (installRecordCursor != null && installRecordCursor.getCount() > 0) {
            while (installRecordCursor.moveToNext()) {
                InstallRecordEntry installRecord = new InstallRecordEntry();
                installRecord.id = installRecordCursor.getInt(installRecordCursor.getColumnIndex("_id"));
                installRecord.timestamp = installRecordCursor.getLong(installRecordCursor.getColumnIndex("timestamp"));
                installRecord.appName = installRecordCursor.getString(installRecordCursor.getColumnIndex("app_name"));
                installRecord.packageName = installRecordCursor.getString(installRecordCursor.getColumnIndex("package_name"));
                installRecord.appSize = installRecordCursor.getLong(installRecordCursor.getColumnIndex("app_size"));
                installRecord.permissions = installRecordCursor.getString(installRecordCursor.getColumnIndex("permissions"));
                installRecord.versionName = installRecordCursor.getString(installRecordCursor.getColumnIndex("version_name"));
                installRecords.add(installRecord);
            }
        }
        if (installRecordCursor != null) {
        	installRecordCursor.close();
        }
        for (InstallRecordEntry installRecord : installRecords) {
            dbHelper.insert(installRecord);
        }
    }

    /**
     * Copies each scan, together with its detected items. For every scan row, a second query
     * fetches the virus_record rows whose virus_scan_record_id equals that scan's id. Those items
     * are inserted first, then the scan itself, so the cost is one extra query per scan.
     */
    private void importVirusScanRecords() {
        Cursor virusScanRecordCursor = reportDb.query("virus_scan_record", new String[] { "_id", "timestamp", "virus_count", "flag" }, null, null, null, null, "_id asc");
        ArrayList<VirusScanRecordEntry> virusScanRecords = new ArrayList();
        if (virusScanRecordCursor != null && virusScanRecordCursor.getCount() > 0) {
            while (virusScanRecordCursor.moveToNext()) {
                VirusScanRecordEntry virusScanRecord = new VirusScanRecordEntry();
                virusScanRecord.id = virusScanRecordCursor.getInt(virusScanRecordCursor.getColumnIndex("_id"));
                virusScanRecord.timestamp = virusScanRecordCursor.getLong(virusScanRecordCursor.getColumnIndex("timestamp"));
                virusScanRecord.virus_count = virusScanRecordCursor.getInt(virusScanRecordCursor.getColumnIndex("virus_count"));
                virusScanRecord.flag = virusScanRecordCursor.getInt(virusScanRecordCursor.getColumnIndex("flag"));
                virusScanRecords.add(virusScanRecord);
            }
        }
        if (virusScanRecordCursor != null) {
        	virusScanRecordCursor.close();
        }
        // With no scans in the legacy table, virus_record is never queried at all, so items
        // without a matching scan are not copied.
        if (virusScanRecords.size() > 0) {
            for (VirusScanRecordEntry virusScanRecord : virusScanRecords) {
                // The scan id is bound as a string argument. For example, scan id 7 runs
                // "virus_scan_record_id=?" with the argument "7".
                Cursor virusRecordCursor = reportDb.query("virus_record", new String[] { "_id", "name", "description", "package_name", "timestamp", "virus_scan_record_id", "path" }, "virus_scan_record_id=?", new String[] { String.valueOf(virusScanRecord.id) }, null, null, null);
                ArrayList<VirusRecordEntry> virusRecords = new ArrayList();
                if (virusRecordCursor != null && virusRecordCursor.getCount() > 0) {
                    while (virusRecordCursor.moveToNext()) {
                        VirusRecordEntry virusRecord = new VirusRecordEntry();
                        virusRecord.appName = virusRecordCursor.getString(virusRecordCursor.getColumnIndex("name"));
                        virusRecord.description = virusRecordCursor.getString(virusRecordCursor.getColumnIndex("description"));
                        virusRecord.packageName = virusRecordCursor.getString(virusRecordCursor.getColumnIndex("package_name"));
                        virusRecord.path = virusRecordCursor.getString(virusRecordCursor.getColumnIndex("path"));
                        virusRecord.timestamp = virusRecordCursor.getLong(virusRecordCursor.getColumnIndex("timestamp"));
                        // The link is taken from the outer scan id rather than from the column, so
                        // it always matches the query that found the row.
                        virusRecord.virus_scan_record_id = virusScanRecord.id;
                        virusRecords.add(virusRecord);
                    }
                }
                if (virusRecordCursor != null) {
                	virusRecordCursor.close();
                }
                for (VirusRecordEntry virusRecord : virusRecords) {
                    dbHelper.insert(virusRecord);
                }
                // Each scan is inserted after all of its virus items.
                dbHelper.insert(virusScanRecord);
            }
        }
    }

    /**
     * Converts the legacy day-count traffic rows into dated NetworkEntity rows and copies the
     * traffic preferences into TrafficManager and TrafficDataManager. It then re-keys the per-app
     * traffic preferences from uid to package name. It is public, but it relies on dbHelper, which
     * only runImport assigns.
     */
    public void migrateNetworkData() {
        // Only rows with type=1 are read, ordered by date so the inserts run oldest first.
        Cursor networkCursor = mainDb.query(networkTableName, new String[] { "date", "data", "type", "imsi", "flag" }, "type=1", null, null, null, "date asc");
        // Each element holds two values: index 0 the converted time in milliseconds, index 1 the
        // byte count from the data column.
        ArrayList<Long[]> networkRecords = new ArrayList();
        if (networkCursor != null && networkCursor.getCount() > 0) {
            try {
                while (networkCursor.moveToNext()) {
                    Long[] networkRecord = new Long[2];
                    // the legacy date column counts days since 2000-01-01
                    int date = networkCursor.getInt(networkCursor.getColumnIndex("date"));
                    GregorianCalendar calendar = new GregorianCalendar();
                    // Worked example: date 0 gives baseTime itself. Date 365 adds 365 × 86,400,000
                    // = 31,536,000,000 ms, which is 31 December 2000 because 2000 has 366 days.
                    // The product is long times int, so it is computed in long.
                    calendar.setTimeInMillis(baseTime + dayMillis * date);
                    networkRecord[0] = calendar.getTimeInMillis();
                    networkRecord[1] = networkCursor.getLong(networkCursor.getColumnIndex("data"));
                    networkRecords.add(networkRecord);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (networkCursor != null) {
        	networkCursor.close();
        }
        if (networkRecords.size() > 0) {
            for (Long[] networkRecord : networkRecords) {
                NetworkEntity networkEntity = new NetworkEntity();
                networkEntity.setDate(networkRecord[0]);
                networkEntity.setData(networkRecord[1]);
                // Every inserted row is given type 1, matching the filter on the query.
                networkEntity.setType(1);
                dbHelper.insert(networkEntity);
            }
        }

        // When the key is missing, both the traffic service and the traffic alarm default to
        // enabled.
        boolean trafficServiceStatus = networkPrefs.getBoolean("traffic_service_status", true);
        trafficSettings.setTrafficEnabled(trafficServiceStatus);
        boolean trafficAlarmStatus = networkPrefs.getBoolean("traffic_alarm_status", true);
        trafficSettings.setWarnEnabled(trafficAlarmStatus);
        // A missing monthly total passes -1 straight to setMonthTotal.
        long totalGprsLong = networkPrefs.getLong("total_gprs", -1);

        trafficSettings.setMonthTotal(totalGprsLong);
        // A missing monthly warning threshold defaults to 20.
        int trafficWarnInt = networkPrefs.getInt("traffic_warn_value", 20);

        trafficSettings.setMonthWarnThreshold(trafficWarnInt);
        float trafficDayWarnValue = networkPrefs.getFloat("traffic_day_warn", -1.0F);
        // The day warning is applied only when it is positive, so the default -1 leaves the
        // current setting alone. Example: 1.5 × 1024 × 1024 = 1,572,864, and the cast to long
        // drops any fraction.
        if (trafficDayWarnValue > 0.0F) {
            trafficDayWarnValue = trafficDayWarnValue * 1024.0F * 1024.0F;
            trafficSettings.setDayWarnValue((long) trafficDayWarnValue);
        }
        
        
        Context theContext = context;
        // The current mobile network type, mapped to a band code by WifiHelper.getBandCode,
        // decides which TrafficManager setter receives the stored day usage.
        TelephonyManager telephonyManager = (TelephonyManager) theContext.getSystemService("phone");
        new WifiHelper(theContext);
        int networkType = telephonyManager.getNetworkType();
        int bandCode = WifiHelper.getBandCode(networkType);
        // The same preference value, with default 0, goes to setLockThreshold for codes 1, 2 and
        // any unlisted code, to setLockValue for 3, and to setLockUsage for 4. Case 4 is the last
        // case, so it needs no break.
        switch (bandCode) {
            case 1:
            default:
            	trafficSettings.setLockThreshold(networkPrefs.getLong("temp_gprs_used_for_day", 0L));
                break;
            case 2:
            	trafficSettings.setLockThreshold(networkPrefs.getLong("temp_gprs_used_for_day", 0L));
                break;
            case 3:
            	trafficSettings.setLockValue(networkPrefs.getLong("temp_gprs_used_for_day", 0L));
                break;
            case 4:
            	trafficSettings.setLockUsage(networkPrefs.getLong("temp_gprs_used_for_day", 0L));
        }

        // Day and month usage are copied whatever the band code was, each defaulting to 0.
        trafficSettings.setDayUsed(networkPrefs.getLong("temp_gprs_used_for_day", 0L));
        trafficSettings.setMonthUsed(networkPrefs.getLong("str_gprs_used_for_month_data", 0L));
        // The traffic lock defaults to enabled. The six mobile-info strings below default to
        // empty.
        trafficSettings.setLockEnabled(networkPrefs.getBoolean("traffic_lock_status", true));
        mobileInfo.setBrandId(networkPrefs.getString("BrandId", ""));
        mobileInfo.setCarryId(networkPrefs.getString("CarryId", ""));
        mobileInfo.setCityId(networkPrefs.getString("CityId", ""));
        mobileInfo.setProvinceId(networkPrefs.getString("ProvinceId", ""));
        mobileInfo.setMobileAddress(networkPrefs.getString("MobileAddress", ""));
        mobileInfo.setMobileContent(networkPrefs.getString("MobileContent", ""));


        // Installed packages are listed only to pair each uid with its package name for the
        // re-keying loop below.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(4096);
        
        
        // per-app traffic entries were keyed by uid; re-key them by package name
        SharedPreferences trafficPrefs = context.getSharedPreferences("app_traffic_file_name", 0);
        SharedPreferences lastRecordPrefs = context.getSharedPreferences("app_last_record_start_file_name", 0);
        // For each package whose uid key exists, the value is written under the package name and
        // the uid key is then removed. When several packages share one uid, only the first one
        // visited gets the value, because the key is gone by the time the next one is checked.
        for (Iterator iterator = packageInfos.iterator(); iterator.hasNext(); ) {
            PackageInfo packageInfo = (PackageInfo) iterator.next();
            int uid = packageInfo.applicationInfo.uid;
            String packageName = packageInfo.packageName;
            if (trafficPrefs.contains(String.valueOf(uid))) {
            	// The put is committed before the remove. If the remove fails, both keys remain
            	// and no value is lost. The "0/0" default is never used here, because contains has
            	// already confirmed the key.
            	trafficPrefs.edit().putString(packageName, trafficPrefs.getString(String.valueOf(uid), "0/0")).commit();
            	trafficPrefs.edit().remove(String.valueOf(uid)).commit();
            }
            if (lastRecordPrefs.contains(String.valueOf(uid))) {
            	// Same copy-then-remove sequence for the file holding each app's last record
            	// start.
            	lastRecordPrefs.edit().putString(packageName, lastRecordPrefs.getString(String.valueOf(uid), "0/0")).commit();
            	lastRecordPrefs.edit().remove(String.valueOf(uid)).commit();
            }
        }
    }

    /**
     * Copies every msg_history row into smsHistoryDal. Each column is read in its own try, so a
     * failed read leaves that field unset while the row is still inserted.
     */
    public void importSmsHistory() {
        Cursor msgHistoryCursor = mainDb.query("msg_history", new String[] { "display_name", "address", "date_time", "body", "read_state", "block_type", "is_sync" }, null, null, null, null, null);
        if (msgHistoryCursor != null) {
            if (msgHistoryCursor.getCount() > 0) {
                while (msgHistoryCursor.moveToNext()) {
                    SmsHistoryEntity msgHistoryEntity = new SmsHistoryEntity();
                    try {
                    	msgHistoryEntity.setDateTime(msgHistoryCursor.getLong(msgHistoryCursor.getColumnIndex("date_time")));
                    } catch (Exception e) {
                    }
                    try {
                    	msgHistoryEntity.setBody(msgHistoryCursor.getString(msgHistoryCursor.getColumnIndex("body")));
                    } catch (Exception e) {
                    }
                    try {
                    	msgHistoryEntity.setPhoneNumber(msgHistoryCursor.getString(msgHistoryCursor.getColumnIndex("address")));
                    } catch (Exception e) {
                    }
                    try {
                    	msgHistoryEntity.setDisplayName(msgHistoryCursor.getString(msgHistoryCursor.getColumnIndex("display_name")));
                    } catch (Exception e) {
                    }
                    // A read_state that cannot be read counts as 0, which marks the message
                    // unread. Any non-zero value marks it read.
                    int readState = 0;
                    try {
                        readState = msgHistoryCursor.getInt(msgHistoryCursor.getColumnIndex("read_state"));
                    } catch (Exception e) {
                    }
                    if (readState == 0) {
                    	msgHistoryEntity.setReadState(ReadStatus.UnRead);
                    } else {
                    	msgHistoryEntity.setReadState(ReadStatus.Read);
                    }
                    // A failed read of is_sync stores 0.
                    int isSync = 0;
                    try {
                        isSync = msgHistoryCursor.getInt(msgHistoryCursor.getColumnIndex("is_sync"));
                    } catch (Exception e) {
                    }
                	msgHistoryEntity.setIs_sync(isSync);
                	// A failed read of block_type falls back to 0, which maps to Smart.
                	int blockType = 0;
                    try {
                    	blockType = msgHistoryCursor.getInt(msgHistoryCursor.getColumnIndex("block_type"));
                    } catch (Exception e) {
                    }
                    // Many legacy codes collapse onto one reason. For example 5, 6 and 7 become
                    // NotContact, and 1, 4, 13, 18, 19 and 29 become BlackNumber. Any code above
                    // 41 or below 0 leaves the reason unset.
                    switch (blockType) {
                        case 0:
                        	msgHistoryEntity.setBlockReason(BlockReason.Smart);
                            break;
                        case 1:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 2:
                        	msgHistoryEntity.setBlockReason(BlockReason.SMS_StrangeMMS);
                            break;
                        case 3:
                        	msgHistoryEntity.setBlockReason(BlockReason.SMS_KeyWord);
                            break;
                        case 4:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotContact);
                            break;
                        case 8:
                        case 9:
                        case 10:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotWhiteNumber);
                            break;
                        case 11:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlockAll);
                            break;
                        case 12:
                        	msgHistoryEntity.setBlockReason(BlockReason.CustomerMode);
                            break;
                        case 13:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 14:
                        	msgHistoryEntity.setBlockReason(BlockReason.Customer_No_WhiteNubmer);
                            break;
                        case 15:
                        	msgHistoryEntity.setBlockReason(BlockReason.Customer_BlockContacts);
                            break;
                        case 16:
                        	msgHistoryEntity.setBlockReason(BlockReason.Customer_SMS_StrangeNumber);
                            break;
                        case 17:
                        	msgHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 18:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 19:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 20:
                        	msgHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 21:
                        case 22:
                        case 23:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotContact);
                            break;
                        case 24:
                        case 25:
                        case 26:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotWhiteNumber);
                            break;
                        case 27:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlockAll);
                            break;
                        case 28:
                        	msgHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 29:
                        	msgHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 30:
                        	msgHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 31:
                        	msgHistoryEntity.setBlockReason(BlockReason.Customer_BlockContacts);
                            break;
                        case 32:
                        	msgHistoryEntity.setBlockReason(BlockReason.Customer_Call_StrangeNumber);
                            break;
                        case 33:
                        	msgHistoryEntity.setBlockReason(BlockReason.Call_HidenNumber);
                            break;
                        case 34:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                            break;
                        // Cases 35 and 36 have no break and fall through to 37. All three end with
                        // NotContactAndWhite.
                        case 35:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                        case 36:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                        case 37:
                        	msgHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                            break;
                        case 38:
                        	msgHistoryEntity.setBlockReason(BlockReason.Smart);
                            break;
                        case 39:
                        	msgHistoryEntity.setBlockReason(BlockReason.Customer_SMS_StrangeNumber);
                            break;
                        case 40:
                        	msgHistoryEntity.setBlockReason(BlockReason.SuspiciousCell);
                            break;
                        case 41:
                        	msgHistoryEntity.setBlockReason(BlockReason.Smart);
                            break;
                        default:
                            break;
                    }
                    // Inserted one row at a time while the cursor is still open on mainDb.
                    smsHistoryDal.insert(msgHistoryEntity);
                }
            }
            msgHistoryCursor.close();
        }
    }

    /**
     * Copies call_history into callHistoryDal using the same per-column try pattern and the same
     * block-type table as importSmsHistory.
     */
    public void importCallHistory() {
        Cursor callHistoryCursor = mainDb.query("call_history", new String[] { "display_name", "address", "date_time", "read_state", "block_type" }, null, null, null, null, null);
        if (callHistoryCursor != null) {
            if (callHistoryCursor.getCount() > 0) {
                while (callHistoryCursor.moveToNext()) {
                    CallHistoryEntity callHistoryEntity = new CallHistoryEntity();
                    try {
                    	callHistoryEntity.setDateTime(callHistoryCursor.getLong(callHistoryCursor.getColumnIndex("date_time")));
                    } catch (Exception e) {
                    }
                    try {
                    	callHistoryEntity.setPhoneNumber(callHistoryCursor.getString(callHistoryCursor.getColumnIndex("address")));
                    } catch (Exception e) {
                    }
                    try {
                    	callHistoryEntity.setDisplayName(callHistoryCursor.getString(callHistoryCursor.getColumnIndex("display_name")));
                    } catch (Exception e) {
                    }
                    // Unlike SMS history, a read_state that cannot be read defaults to 1, so the
                    // call is marked read. Only a stored 0 marks it unread.
                    int readState = 1;
                    try {
                        readState = callHistoryCursor.getInt(callHistoryCursor.getColumnIndex("read_state"));
                    } catch (Exception e) {
                    }
                    if (readState == 0) {
                    	callHistoryEntity.setReadState(ReadStatus.UnRead);
                    } else {
                    	callHistoryEntity.setReadState(ReadStatus.Read);
                    }
                    // A failed read gives 0, which maps to Smart.
                    int blockType = 0;
                    try {
                        blockType = callHistoryCursor.getInt(callHistoryCursor.getColumnIndex("block_type"));
                    } catch (Exception e) {
                    }
                    // This table must stay in step with the one in importSmsHistory. Both turn
                    // every code from 0 to 41 into the same BlockReason, and any other code leaves
                    // the reason unset.
                    switch (blockType) {
                        case 0:
                        	callHistoryEntity.setBlockReason(BlockReason.Smart);
                            break;
                        case 1:
                        	callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 2:
                        	callHistoryEntity.setBlockReason(BlockReason.SMS_StrangeMMS);
                            break;
                        case 3:
                        	callHistoryEntity.setBlockReason(BlockReason.SMS_KeyWord);
                            break;
                        case 4:
                        	callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        	callHistoryEntity.setBlockReason(BlockReason.NotContact);
                            break;
                        case 8:
                        case 9:
                        case 10:
                        	callHistoryEntity.setBlockReason(BlockReason.NotWhiteNumber);
                            break;
                        case 11:
                        	callHistoryEntity.setBlockReason(BlockReason.BlockAll);
                            break;
                        case 12:
                        	callHistoryEntity.setBlockReason(BlockReason.CustomerMode);
                            break;
                        case 13:
                        	callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 14:
                        	callHistoryEntity.setBlockReason(BlockReason.Customer_No_WhiteNubmer);
                            break;
                        case 15:
                        	callHistoryEntity.setBlockReason(BlockReason.Customer_BlockContacts);
                            break;
                        case 16:
                        	callHistoryEntity.setBlockReason(BlockReason.Customer_SMS_StrangeNumber);
                            break;
                        case 17:
                        	callHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 18:
                        	callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 19:
                        	callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 20:
                        	callHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 21:
                        case 22:
                        case 23:
                        	callHistoryEntity.setBlockReason(BlockReason.NotContact);
                            break;
                        case 24:
                        case 25:
                        case 26:
                        	callHistoryEntity.setBlockReason(BlockReason.NotWhiteNumber);
                            break;
                        case 27:
                        	callHistoryEntity.setBlockReason(BlockReason.BlockAll);
                            break;
                        case 28:
                        	callHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 29:
                        	callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
                            break;
                        case 30:
                        	callHistoryEntity.setBlockReason(BlockReason.Call_OneRing);
                            break;
                        case 31:
                        	callHistoryEntity.setBlockReason(BlockReason.Customer_BlockContacts);
                            break;
                        case 32:
                        	callHistoryEntity.setBlockReason(BlockReason.Customer_Call_StrangeNumber);
                            break;
                        case 33:
                        	callHistoryEntity.setBlockReason(BlockReason.Call_HidenNumber);
                            break;
                        case 34:
                        	callHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                            break;
                        // 35 and 36 fall through to 37, so each ends as NotContactAndWhite.
                        case 35:
                        	callHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                        case 36:
                        	callHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                        case 37:
                        	callHistoryEntity.setBlockReason(BlockReason.NotContactAndWhite);
                            break;
                        case 38:
                        	callHistoryEntity.setBlockReason(BlockReason.Smart);
                            break;
                        case 39:
                        	callHistoryEntity.setBlockReason(BlockReason.Customer_SMS_StrangeNumber);
                            break;
                        case 40:
                        	callHistoryEntity.setBlockReason(BlockReason.SuspiciousCell);
                            break;
                        case 41:
                        	callHistoryEntity.setBlockReason(BlockReason.Smart);
                            break;
                        default:
                            break;
                    }
                    // The entity is inserted even when some of its fields could not be read.
                    callHistoryDal.insert(callHistoryEntity);
                }
            }
            callHistoryCursor.close();
        }
    }

    /**
     * Copies each keyword row. If the read fails, an entity without a keyword is still inserted.
     */
    public void importKeywords() {
        Cursor keywordsCursor = mainDb.query("keywords", new String[] { "keyword" }, null, null, null, null, null);
        if (keywordsCursor != null) {
            if (keywordsCursor.getCount() > 0) {
                while (keywordsCursor.moveToNext()) {
                	KeyWordEntity keyWordEntity = new KeyWordEntity();
                    try {
                    	keyWordEntity.setKeyword(keywordsCursor.getString(keywordsCursor.getColumnIndex("keyword")));
                    } catch (Exception e) {
                    }
                    keywordsDal.insert(keyWordEntity);
                }
            }
            keywordsCursor.close();
        }
    }

    /**
     * Copies blacklist rows into blackHistoryDal. LAST_UPDATE_TIME becomes the entity's date-time,
     * and blocked_type chooses which traffic the number is blocked for.
     */
    public void importBlacklist() {
        Cursor blacklistCursor = mainDb.query("blacklist", new String[] { "contact_name", "phone_number", "blocked_type", "attribution", "LAST_UPDATE_TIME" }, null, null, null, null, null);
        if (blacklistCursor != null) {
            if (blacklistCursor.getCount() > 0) {
                while (blacklistCursor.moveToNext()) {
                	BlackListEntity blackListEntity = new BlackListEntity();
                    try {
                    	blackListEntity.setAttribution(blacklistCursor.getString(blacklistCursor.getColumnIndex("attribution")));
                    } catch (Exception e) {
                    }
                    try {
                    	blackListEntity.setDateTime(blacklistCursor.getLong(blacklistCursor.getColumnIndex("LAST_UPDATE_TIME")));
                    } catch (Exception e) {
                    }
                    try {
                    	blackListEntity.setDisplayName(blacklistCursor.getString(blacklistCursor.getColumnIndex("contact_name")));
                    } catch (Exception e) {
                    }
                    try {
                    	blackListEntity.setPhoneNumber(blacklistCursor.getString(blacklistCursor.getColumnIndex("phone_number")));
                    } catch (Exception e) {
                    }
                    // A failed read leaves 3, which maps to Calls_Sms. A stored value outside 1 to
                    // 3 leaves the blocked type unset.
                    int blockedType = 3;
                    try {
                        blockedType = blacklistCursor.getInt(blacklistCursor.getColumnIndex("blocked_type"));
                    } catch (Exception e) {
                    }
                    // 1 blocks SMS only, 2 blocks calls only and 3 blocks both.
                    switch (blockedType) {
                        case 1:
                        	blackListEntity.setBlockedType(BlockEntries.Sms);
                            break;
                        case 2:
                        	blackListEntity.setBlockedType(BlockEntries.Calls);
                            break;
                        case 3:
                        	blackListEntity.setBlockedType(BlockEntries.Calls_Sms);
                            break;
                        default:
                            break;
                    }
                    blackHistoryDal.insert(blackListEntity);
                }
            }
            blacklistCursor.close();
        }
    }

    /**
     * Copies whitelist rows with the same four fields and per-field error handling as the
     * blacklist, without a blocked type.
     */
    public void importWhitelist() {
        Cursor whitelistCursor = mainDb.query("whitelist", new String[] { "contact_name", "phone_number", "attribution", "LAST_UPDATE_TIME" }, null, null, null, null, null);
        if (whitelistCursor != null) {
            if (whitelistCursor.getCount() > 0) {
                while (whitelistCursor.moveToNext()) {
                	WhiteListEntity whiteListEntity = new WhiteListEntity();
                    try {
                    	whiteListEntity.setAttribution(whitelistCursor.getString(whitelistCursor.getColumnIndex("attribution")));
                    } catch (Exception e) {
                    }
                    try {
                    	whiteListEntity.setDateTime(whitelistCursor.getLong(whitelistCursor.getColumnIndex("LAST_UPDATE_TIME")));
                    } catch (Exception e) {
                    }
                    try {
                    	whiteListEntity.setPhoneNumber(whitelistCursor.getString(whitelistCursor.getColumnIndex("phone_number")));
                    } catch (Exception e) {
                    }
                    try {
                    	whiteListEntity.setDisplayName(whitelistCursor.getString(whitelistCursor.getColumnIndex("contact_name")));
                    } catch (Exception e) {
                    }
                    whiteHistoryDal.insert(whiteListEntity);
                }
            }
            whitelistCursor.close();
        }
    }

    /**
     * Copies redlist rows the same way as the whitelist, inserting each through redHistoryDal.
     */
    public void importRedlist() {
        Cursor redlistCursor = mainDb.query("redlist", new String[] { "contact_name", "phone_number", "attribution", "LAST_UPDATE_TIME" }, null, null, null, null, null);
        if (redlistCursor != null) {
            if (redlistCursor.getCount() > 0) {
                while (redlistCursor.moveToNext()) {
                	RedListEntity redListEntity = new RedListEntity();
                    try {
                    	redListEntity.setAttribution(redlistCursor.getString(redlistCursor.getColumnIndex("attribution")));
                    } catch (Exception e) {
                    }
                    try {
                    	redListEntity.setDateTime(redlistCursor.getLong(redlistCursor.getColumnIndex("LAST_UPDATE_TIME")));
                    } catch (Exception e) {
                    }
                    try {
                    	redListEntity.setPhoneNumber(redlistCursor.getString(redlistCursor.getColumnIndex("phone_number")));
                    } catch (Exception e) {
                    }
                    try {
                    	redListEntity.setDisplayName(redlistCursor.getString(redlistCursor.getColumnIndex("contact_name")));
                    } catch (Exception e) {
                    }
                    redHistoryDal.insert(redListEntity);
                }
            }
            if (redlistCursor != null) {
            	redlistCursor.close();
            }
        }
    }

    /**
     * Copies number remarks into numberRemarkDal and computes a fresh region for each number
     * instead of reading one from the table.
     */
    public void importNumberRemarks() {
        Cursor numberRemarkCursor = mainDb.query("number_remark", new String[] { "remark_type", "address", "is_synced" }, null, null, null, null, null);
        if (numberRemarkCursor != null) {
            if (numberRemarkCursor.getCount() > 0) {
                while (numberRemarkCursor.moveToNext()) {
                	NumberRemarkEntity numberRemarkEntity = new NumberRemarkEntity();
                    try {
                    	numberRemarkEntity.setPhoneNumber(numberRemarkCursor.getString(numberRemarkCursor.getColumnIndex("address")));
                    } catch (Exception e) {
                    }
                    try {
                    	// The region is looked up with every '+' removed, so "+123" is looked up
                    	// as "123". If the number cannot be read or the lookup throws, the
                    	// attribution stays unset.
                    	numberRemarkEntity.setAttribution(this.attributionLookup.getRegion(numberRemarkEntity.getPhoneNumber().replace("+", "")));
                    } catch (Exception e) {
                    }
                    // A remark type that cannot be read defaults to 1.
                    int markType = 1;
                    try {
                        markType = numberRemarkCursor.getInt(numberRemarkCursor.getColumnIndex("remark_type"));
                    } catch (Exception e) {
                    }
                    numberRemarkEntity.setRemark(markType);
                    try {
                    	numberRemarkEntity.setSynced(numberRemarkCursor.getInt(numberRemarkCursor.getColumnIndex("is_synced")));
                    } catch (Exception e) {
                    }
                    // The stored time is the moment of import, not any time taken from the legacy
                    // row.
                    numberRemarkEntity.setData(System.currentTimeMillis());
                    numberRemarkDal.insert(numberRemarkEntity);
                }
            }
            numberRemarkCursor.close();
        }
    }

    /**
     * Copies SmsReport rows, which are address, content and date, into doingsSmsDal. Fields that
     * fail to read stay at the entry's defaults.
     */
    public void importSmsReports() {
        Cursor smsReportCursor = mainDb.query("SmsReport", new String[] { "address", "content", "date" }, null, null, null, null, null);
        if (smsReportCursor != null) {
            if (smsReportCursor.getCount() > 0) {
                while (smsReportCursor.moveToNext()) {
                	SmsReportEntry smsReportEntry = new SmsReportEntry();
                    try {
                    	smsReportEntry.address = smsReportCursor.getString(smsReportCursor.getColumnIndex("address"));
                    } catch (Exception e) {
                    }
                    try {
                    	smsReportEntry.content = smsReportCursor.getString(smsReportCursor.getColumnIndex("content"));
                    } catch (Exception e) {
                    }
                    try {
                    	smsReportEntry.date = smsReportCursor.getLong(smsReportCursor.getColumnIndex("date"));
                    } catch (Exception e) {
                    }
                    doingsSmsDal.insert(smsReportEntry);
                }
            }
            smsReportCursor.close();
        }
    }

    /**
     * Adds each locked package name to appLockDal, then restarts the watchdog service. The restart
     * happens even when the table is empty or the cursor is null.
     */
    public void importAppLock() {
        Cursor appLockCursor = this.mainDb.query("applock", new String[] { "packname" }, null, null, null, null, null);
        if (appLockCursor != null) {
            if (appLockCursor.getCount() > 0) {
                while (appLockCursor.moveToNext()) {
                    // Each package name is passed to appLockDal.add one at a time.
                    String packname = appLockCursor.getString(appLockCursor.getColumnIndex("packname"));
                    this.appLockDal.add(packname);
                }
            }
            appLockCursor.close();
        }
        // restart the watchdog so it picks up the imported locked apps
        this.watchDogIntent = new Intent(context, WatchDogService.class);
        // Stopping before starting makes startService create the service again instead of reusing
        // a running instance.
        this.context.stopService(this.watchDogIntent);
        this.context.startService(this.watchDogIntent);
    }

    /**
     * The result from doInBackground is cast to Boolean. runImport returns null, and casting null
     * succeeds.
     */
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((Boolean) result);
    }

    /**
     * Adds no preparation of its own before the background work starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
