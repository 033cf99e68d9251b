/*
 * Holds per-app and overall traffic data in one process-wide instance, built over a TrafficConfig
 * for settings and tables and a TrafficDataStore for per-package snapshots and totals.
 * loadAppMonthTraffic merges per-uid byte counters from TrafficStatsUtil with stored snapshots
 * into a sorted per-app list. getTrafficRanking turns that list into the top five apps by growth
 * since the last saved ranking. Firewall rules per uid go through a FirewallManager that exists
 * only after initFirewall, and the remaining methods read and write settings keys.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.os.Build;

import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.netsetting.FirewallManager;
import com.torrovik.mobileguard.tmsecure.module.netsetting.Rule;
import com.torrovik.mobileguard.tmsecure.utils.Log;
import com.torrovik.mobileguard.traffic.entity.AppTrafficEntity;
import com.torrovik.mobileguard.traffic.entity.AppTrafficLockEntity;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrafficManager {

    /**
     * Created on the first getInstance call and kept for the process; the context from that first
     * call is the one every later call uses.
     */
    private static TrafficManager instance = null;
    /**
     * Null until initFirewall runs. setWifiAccess and setMobileAccess dereference it, so
     * initFirewall must be called first.
     */
    private FirewallManager firewallManager;
    private Context context;
    private TrafficConfig prefs;
    private TrafficDataStore recordStore;

    public static boolean sdkInitialized = false;

    private TrafficManager(Context context) {
        this.context = context;
        prefs = new TrafficConfig(this.context);
        recordStore = TrafficDataStore.getInstance(context);
        sdkInitialized = true;
    }

    public static TrafficManager getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficManager(context);
        }
        return instance;
    }

    /**
     * Sends a one-rule list of type 1 for the uid with a Wi-Fi verdict of ACCEPT or DROP, then
     * records the choice under the uid followed by "wifi", as in "10050wifi". If setRules throws,
     * the preference is not written.
     */
    public void setWifiAccess(boolean enabled, int uid) {
        Rule rule = new Rule();
        rule.type = 1;
        rule.uid = uid;
        if (enabled) {
            rule.uidWifiVerdict = "ACCEPT";
        } else {
            rule.uidWifiVerdict = "DROP";
        }
        List<Rule> rules = new ArrayList<Rule>();
        rules.add(rule);
        firewallManager.setRules(rules);

        prefs.prefs.put(uid + "wifi", Boolean.valueOf(enabled));
    }

    /**
     * A uid that was never set reads as allowed, since the default is true.
     */
    public boolean isWifiAccessAllowed(int uid) {
        return prefs.prefs.get(uid + "wifi", Boolean.valueOf(true));
    }

    /**
     * Follows the same steps as setWifiAccess, but sets the mobile verdict and stores it under the
     * uid plus "mobile".
     */
    public void setMobileAccess(boolean enabled, int uid) {
        Rule rule = new Rule();
        rule.type = 1;
        rule.uid = uid;
        if (enabled) {
            rule.uidMobileVerdict = "ACCEPT";
        } else {
            rule.uidMobileVerdict = "DROP";
        }
        List<Rule> rules = new ArrayList<Rule>();
        rules.add(rule);
        firewallManager.setRules(rules);

        prefs.prefs.put(uid + "mobile", Boolean.valueOf(enabled));
    }

    public boolean isMobileAccessAllowed(int uid) {
        return prefs.prefs.get(uid + "mobile", Boolean.valueOf(true));
    }

    /**
     * Returns -1 while the key "traffic_month_warn_day" has never been written.
     */
    public int getMonthWarnDay() {
        return prefs.prefs.get("traffic_month_warn_day", -1);
    }

    public void setDayWarnValue(long value) {
        prefs.prefs.put("traffic_day_warn_value", value);
    }

    /**
     * Builds the per-app traffic list for packages that request INTERNET. Each package's current
     * value comes from the live counters when a network is connected, or from the stored total
     * otherwise. That value is added onto the matching database entry or written as a new entry.
     * With isLoadAllApp false, only apps over 1024 bytes of rx plus tx are returned, but every new
     * entry is still inserted.
     */
    public List<AppTrafficMonthEntiy> loadAppMonthTraffic(boolean isLoadAllApp)
            throws IOException {

        // The constructor sets sdkInitialized, so any instance passes this check.
        if (!sdkInitialized) {
            throw new IllegalStateException(
                    "The traffic sdk wasn't called init by cn.com.eversec.trafficsdk.AppTrafficApplication.initTrafficApplication(context)!!!");
        }
        PackageManager packageManager = context.getPackageManager();

        // Whether this list is empty decides, for each package, between inserting it straight away
        // and deferring it to the merge loops below.
        List<AppTrafficMonthEntiy> dbinfos = recordStore.loadAllEntries();

        List<AppTrafficMonthEntiy> infos = new ArrayList<AppTrafficMonthEntiy>();

        // Only packages that request INTERNET are considered; no other package is ever given a new
        // entry.
        List<PackageInfo> installedAppInfos = PermissionUtil.getPackagesWithPermission(context, "android.permission.INTERNET");
        String logTxt = ("获取所有应用流量   数据库临时表条数:" + dbinfos.size() + " 本地查询所有带联网权限:" + installedAppInfos.size());
        ObjectTracer.flushTraces();
        Map<String, AppTrafficEntity> instalAppMap = new HashMap<String, AppTrafficEntity>();
        if (NetworkUtils.isNetworkConnected(context)) {
            for (PackageInfo packageInfo : installedAppInfos) {
                AppTrafficEntity infoSmall = new AppTrafficEntity();
                long tx = TrafficStatsUtil
                        .getTxBytes(packageInfo.applicationInfo.uid);
                long rx = TrafficStatsUtil
                        .getRxBytes(packageInfo.applicationInfo.uid);
                // Both stored strings must hold two numbers joined by '/', tx first, or the
                // parsing below throws.
                String[] last = recordStore.getLastRecord(packageInfo.packageName).split(
                        "/");
                String[] thistime = recordStore.getTraffic(packageInfo.packageName).split(
                        "/");
                infoSmall.setUid(packageInfo.applicationInfo.uid);
                Drawable ic = packageManager.getApplicationIcon(packageInfo.applicationInfo);
                infoSmall.setIcon(ic);
                CharSequence appName = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                infoSmall.setLabel(appName);
                infoSmall.setPakgname(packageInfo.packageName);
                // Example: counter 5000, last snapshot 3000, accumulated 1000 gives 3000. When the
                // counter is below the snapshot it has restarted, so the whole counter is added.
                long txNow = (tx < Long.parseLong(last[0]) ? tx : tx - Long.parseLong(last[0])) + Long.parseLong(thistime[0]);
                long rxNow = (rx < Long.parseLong(last[1]) ? rx : rx - Long.parseLong(last[1])) + Long.parseLong(thistime[1]);

                infoSmall.setTx(txNow);
                infoSmall.setRx(rxNow);
                if (txNow < 0 || rxNow < 0) {
                    String logTxt1 = (
                            "last:" + last[0] + "  " + last[1] + "  now:" + tx
                                    + "  "
                                    + rx + "  这段时间使用:" + thistime[0] + "  " + thistime[1] + "  txN:" + txNow + " rxN:"
                                    + rxNow);
                    ObjectTracer.flushTraces();
                    logTxt1 = ("" + infoSmall.toString());
                    ObjectTracer.flushTraces();
                }

                infoSmall.setTatol(infoSmall.getTx() + infoSmall.getRx());

                // 先保存当前时刻的流量到last，然后保存最新流量到数据库
                recordStore.saveLastRecord(packageInfo.packageName, tx, rx);
                // The raw counter saved just above becomes the base that the next call subtracts
                // from, and the computed value stored here becomes the next call's accumulated
                // figure.
                recordStore.saveTraffic(packageInfo.packageName, txNow, rxNow);


                // With an empty database each package is inserted here and never enters
                // instalAppMap, so the two loops below add nothing for it.
                if (dbinfos.size() == 0) {
                    AppTrafficMonthEntiy info = new AppTrafficMonthEntiy();
                    info.setPackageName(packageInfo.packageName);
                    info.setUid(packageInfo.applicationInfo.uid);
                    info.setRx(rxNow);
                    info.setTx(txNow);
                    if (isLoadAllApp) {
                        infos.add(info);
                    } else {
                        if ((info.getRx() + info.getTx()) > 1024) {
                            infos.add(info);
                        }
                    }
                    recordStore.insertRecord(info);//添加所有使用过联网权限应用
                } else {
                    instalAppMap.put(packageInfo.packageName, infoSmall);
                }

            }
        } else {
            // When no network is connected, the stored accumulated value is reported unchanged and
            // only the snapshot moves to the current counter, so the next connected pass measures
            // from this counter value.
            for (PackageInfo packageInfo : installedAppInfos) {
                long tx = TrafficStatsUtil.getTxBytes(packageInfo.applicationInfo.uid);
                long rx = TrafficStatsUtil.getRxBytes(packageInfo.applicationInfo.uid);
                AppTrafficEntity infoSmall = new AppTrafficEntity();
                String[] thisTime = recordStore.getTraffic(packageInfo.packageName).split("/");
                infoSmall.setUid(packageInfo.applicationInfo.uid);
                Drawable ic = packageManager.getApplicationIcon(packageInfo.applicationInfo);
                infoSmall.setIcon(ic);
                CharSequence appName = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                infoSmall.setLabel(appName);
                infoSmall.setPakgname(packageInfo.packageName);

                infoSmall.setTx(Long.parseLong(thisTime[0]));
                infoSmall.setRx(Long.parseLong(thisTime[1]));
                infoSmall.setTatol(infoSmall.getTx() + infoSmall.getRx());

                recordStore.saveLastRecord(packageInfo.packageName, tx, rx);

                if (dbinfos.size() == 0) {
                    AppTrafficMonthEntiy info = new AppTrafficMonthEntiy();
                    info.setPackageName(packageInfo.packageName);
                    info.setUid(packageInfo.applicationInfo.uid);
                    info.setRx(infoSmall.getRx());
                    info.setTx(infoSmall.getTx());
                    if (isLoadAllApp) {
                        infos.add(info);
                    } else {
                        if ((info.getRx() + info.getTx()) > 1024) {
                            infos.add(info);
                        }
                    }
                    recordStore.insertRecord(info);//添加所有使用过联网权限应用
                } else {
                    instalAppMap.put(packageInfo.packageName, infoSmall);
                }
            }
        }
        AppTrafficEntity infoSmall = null;
        // Each database entry takes its package's live entry out of the map and adds that rx and
        // tx onto its own values in memory. Entries whose package is no longer listed keep their
        // stored values and still pass through the filter. Removing a package from the map marks
        // it as matched.
        for (AppTrafficMonthEntiy appTraffEntitydb : dbinfos) {
            infoSmall = instalAppMap.remove(appTraffEntitydb.getPackageName());
            if (infoSmall != null) {
                appTraffEntitydb.setRx(appTraffEntitydb.getRx() + infoSmall.getRx());
                appTraffEntitydb.setTx(appTraffEntitydb.getTx() + infoSmall.getTx());
            }
            if (isLoadAllApp) {
                infos.add(appTraffEntitydb);
            } else {
                if ((appTraffEntitydb.getRx() + appTraffEntitydb.getTx()) > 1024) {
                    infos.add(appTraffEntitydb);
                }
            }
        }
        // Only packages still left in the map, those without a database row, reach the block
        // below, so each new package gets exactly one insert.
        for (PackageInfo packageInfo : installedAppInfos) {
            AppTrafficEntity newApp = instalAppMap.get(packageInfo.packageName);
            if (newApp != null) {
                AppTrafficMonthEntiy info = new AppTrafficMonthEntiy();
                info.setPackageName(packageInfo.packageName);
                info.setUid(packageInfo.applicationInfo.uid);
                info.setRx(newApp.getRx());
                info.setTx(newApp.getTx());
                if (isLoadAllApp || (info.getRx() + info.getTx()) > 1024) {
                    infos.add(info);
                }
                recordStore.insertRecord(info);
            }
        }
        // The sort runs largest first through TotalDescComparator; an empty list skips it.
        if (infos.size() > 0) {
            Collections.sort(infos, new TotalDescComparator(this));
        }
        logTxt = ("获取所有应用流量中的应用个数" + infos.size());
        ObjectTracer.flushTraces();
        return infos;
    }

    /**
     * Returns up to five records for the apps whose traffic grew most since the pairs saved in
     * rankPrefs, leaving out this app's own package. Each delta is the loaded tx and rx minus the
     * saved pair. With isSave true, the new pairs and the ranking time are written, so the next
     * call measures from here. Only apps above 1024 bytes take part, because loadAppMonthTraffic
     * is called with false.
     */
    public List<SafereAppTrafficRecordEntity> getTrafficRanking(Context context, boolean isSave) {
        List<AppTrafficMonthEntiy> showRecordInfoTmp = new ArrayList<AppTrafficMonthEntiy>();
        List<AppTrafficMonthEntiy> showRecordInfo = new ArrayList<AppTrafficMonthEntiy>();

        List<SafereAppTrafficRecordEntity> rankInfos = new ArrayList<SafereAppTrafficRecordEntity>();


        try {
            PackageManager pm = context.getPackageManager();
            TrafficPrefs trafficPrefs = TrafficPrefs.getInstance(context);

            // An IOException here ends in an empty list.
            List<AppTrafficMonthEntiy> rankInfosTmp = loadAppMonthTraffic(false);


            long rxtmp = 0;
            long txtmp = 0;

            String currentAppPackageName = context.getPackageName();
            for (AppTrafficMonthEntiy ai : rankInfosTmp) {
                AppTrafficMonthEntiy aim = new AppTrafficMonthEntiy();
                // A missing key reads as "0/0", which counts as no earlier ranking, so the full
                // loaded value is used.
                String lastTotal = trafficPrefs.rankPrefs.getString(ai.getPackageName(), "0/0");
                if (!(currentAppPackageName.equals(ai.getPackageName()))) {
                    if (!lastTotal.equals("0/0")) {
                        String arr[] = lastTotal.split("/");
                        long lastTx = Long.parseLong(arr[0]);
                        long lastRx = Long.parseLong(arr[1]);
                        String logMsg = ai.getPackageName() + " getTatol:" + ai.getTx() + " " + ai.getRx() + "  " + lastTx + " " + lastRx;
                        ObjectTracer.flushTraces();
                        // Example: saved "2000/3000" with loaded tx 5000 and rx 4000 gives deltas
                        // of 3000 and 1000. A loaded tx of 1500 gives -500, which triggers the
                        // re-read below; the re-read counters replace ai's values, so they are
                        // also what gets saved.
                        txtmp = ai.getTx() - lastTx;
                        rxtmp = ai.getRx() - lastRx;

                        // 流量计数小于上次记录时，重新读取该应用当前的流量
                        if (txtmp < -1 || rxtmp < -1) {
                            int uid = PermissionUtil.getAppUid(ai.getPackageName(), context);
                            long txbtmp = TrafficStatsUtil.getTxBytes(uid);
                            long rxbtmp = TrafficStatsUtil.getRxBytes(uid);

                            ai.setTx(txbtmp);
                            ai.setRx(rxbtmp);
                            txtmp = txbtmp;
                            rxtmp = rxbtmp;
                        }

                        // A delta of exactly -1 does not trigger the re-read, and abs turns it
                        // into 1.
                        aim.setTx(Math.abs(txtmp));
                        aim.setRx(Math.abs(rxtmp));
                        aim.setPackageName(ai.getPackageName());
                        showRecordInfoTmp.add(aim);
                    } else {
                        String logMsg = "----" + ai.getPackageName() + "getTatol:" + ai.getTx() + " " + ai.getRx();
                        ObjectTracer.flushTraces();

                        showRecordInfoTmp.add(ai);
                    }
                    // Saving happens for each app inside the loop, before sorting, so every app
                    // considered is stored, not only the five returned.
                    if (isSave) {
                        trafficPrefs.rankPrefs.edit().putString(ai.getPackageName(), ai.getTx() + "/" + ai.getRx()).commit();
                    }
                }


            }

            Collections.sort(showRecordInfoTmp, new TotalDescEntityComparator(this));
            String logMsg = "infos1:" + showRecordInfoTmp.size() ;
            ObjectTracer.flushTraces();
            // Indexes 0 to 4 are visited. A package that throws NameNotFoundException or totals
            // zero still uses up one of the five slots, so fewer than five records can come back.
            for (int i = 0; i < showRecordInfoTmp.size(); i++) {
                if (i > 4) {
                    break;
                }
                try {
                    AppTrafficMonthEntiy appTrafficEntity = showRecordInfoTmp.get(i);
                    SafereAppTrafficRecordEntity rankInfo = new SafereAppTrafficRecordEntity();
                    rankInfo.setPackageName(appTrafficEntity.getPackageName());
                    rankInfo.setRx(appTrafficEntity.getRx());
                    rankInfo.setTx(appTrafficEntity.getTx());
                    // The date is read before the new time is written after the loop, so each
                    // record carries the time of the previous saved ranking, or 0 if there was
                    // none.
                    rankInfo.setDate(trafficPrefs.rankPrefs.getLong("safre_rank_date", 0L));

                    PackageInfo info1 = pm.getPackageInfo(rankInfo.getPackageName(), 0);
                    if (appTrafficEntity.getUid() == 1000) {//获取系统使用流量
                        rankInfo.setVersionName(Build.VERSION.RELEASE);
                        rankInfo.setAppName("Android 系统");
                    } else {
                        rankInfo.setVersionName(info1.versionName);
                        rankInfo.setAppName(info1.applicationInfo.loadLabel(pm).toString());
                    }
                    String logMsg1 = "插入流量排行记录    " + rankInfo.getAppName() + "  " + (rankInfo.getRx() + rankInfo.getTx());
                    ObjectTracer.flushTraces();
                    if ((rankInfo.getRx() + rankInfo.getTx()) > 0) {
                        rankInfos.add(rankInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (isSave) {
                trafficPrefs.setSafeRankDate(System.currentTimeMillis());
            }
        } catch (IOException e) {
            String logMsg1 = "插入流量排行 error:" + e.toString();
            ObjectTracer.flushTraces();
            e.printStackTrace();
        }

        return rankInfos;
    }


    /**
     * Opens the general settings screen on API levels above 10. Older levels get an explicit
     * intent to the WirelessSettings component with the VIEW action.
     */
    public static void openDataSettings(Context context) {
        Log.e("traffic","关闭移动数据流量异常 打开移动数据界面 ");
        Intent intent;
        if (Build.VERSION.SDK_INT > 10) {
            intent = new Intent("android.settings.SETTINGS");
        } else {
            intent = new Intent();
            ComponentName componentName = new ComponentName("com.android.settings",
                    "com.android.settings.WirelessSettings");
            intent.setComponent(componentName);
            intent.setAction("android.intent.action.VIEW");
        }
        context.startActivity(intent);
    }

    /**
     * Fetches the firewall from ManagerCreator and assigns the field even if the steps after it
     * fail. Returns -2 when getFeature reports 0, 0 when init with an empty rule list returns
     * false, and 1 on success.
     */
    public int initFirewall() {
        firewallManager = ManagerCreator.getManager(FirewallManager.class);

        if (firewallManager.getFeature() == 0) {
            return -2;
        }
        if (!firewallManager.init(new ArrayList<>())) {
            return 0;
        }
        return 1;
    }

    /**
     * Calls setMobileDataEnabled(false) on the ConnectivityManager through reflection, looking the
     * method up by name on the runtime class. Any exception, including the method being absent or
     * refused, returns -1; success returns 0.
     */
    public int disableMobileData() {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService("connectivity");
        try {
            Method dataConnSwitchMethod = conMgr.getClass().getDeclaredMethod("setMobileDataEnabled", new Class[]{Boolean.TYPE});
            dataConnSwitchMethod.invoke(conMgr, new Object[]{Boolean.valueOf(false)});
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /*
     * 判断wifi的安全类型 -1：没有打开 0:开放 1:WEP 2:WPA-PSK 3:WPA-EAP
     */
    public int getWifiSecurityType() {
        WifiHelper wifiHelper = new WifiHelper(context);
        // startScan only requests a scan, so the results read on the next line are whatever the
        // platform already holds.
        wifiHelper.wifiManager.startScan();
        wifiHelper.scanResults = wifiHelper.wifiManager.getScanResults();
        wifiHelper.configuredNetworks = wifiHelper.wifiManager.getConfiguredNetworks();
        List<ScanResult> scanResults = wifiHelper.scanResults;
        if (!wifiHelper.wifiManager.isWifiEnabled() || scanResults == null || scanResults.isEmpty()) {
            return -1;
        }
        // Only the first scan entry is examined, checking for WEP, then PSK, then EAP.
        // "[WPA2-PSK-CCMP][ESS]" gives 2, and an entry listing both PSK and EAP also gives 2.
        ScanResult currentCScanResult = scanResults.get(0);
        if (currentCScanResult.capabilities.contains("WEP")) {
            return 1;
        }
        if (currentCScanResult.capabilities.contains("PSK")) {
            return 2;
        }
        if (currentCScanResult.capabilities.contains("EAP")) {
            return 3;
        }
        return 0;
    }

    /**
     * Splits the value into two halves with integer division before storing, so 1001 is stored as
     * 500 and 500 and one byte is lost.
     */
    public void setDayUsed(long mobileAll) {
        prefs.setGprsUsedDay(mobileAll / 2, mobileAll / 2);
    }

    public long getDayUsed() {
        return prefs.getDayWarnValue();
    }

    public void setMonthUsed(long mobileUsed) {
        prefs.setTotalForMonthUsed(mobileUsed);
    }

    public void setMonthTotal(long mobileTotal) {
        prefs.prefs.put("traffic_total_for_month", mobileTotal);
    }

    public long getMonthTotal() {
        return prefs.getTotalForMonth();
    }

    /**
     * Resets month usage in prefs, deletes from three tables with no selection, then clears the
     * record store.
     */
    public void clearTrafficData () {
        prefs.resetMonthUsage();
        prefs.dbHelper.delete("traffic_network", null, null);
        prefs.dbHelper.delete("traffic_app_lock", null, null);
        prefs.dbHelper.delete("traffic_app_month", null, null);

        /**删除数据库的流量*/
        recordStore.clearAll();

    }

    public void setDayWarnEnabled(boolean allowed) {
        prefs.prefs.put("traffic_day_warn_status", Boolean.valueOf(allowed));
    }

    public boolean isDayWarnStatusOn() {
        return prefs.isDayWarnStatus();
    }

    public void setMonthWarnThreshold(int progress) {
        prefs.prefs.put("traffic_month_warn", progress);
    }

    public void setWarnEnabled(boolean allowed) {
        prefs.prefs.put("traffic_warn_status", Boolean.valueOf(allowed));
    }

    public void setSettlementDay(int curDay) {
        prefs.prefs.put("traffic_close_day_for_month", curDay);
    }

    public int getSettlementDay() {
        return prefs.getCloseDayForMonth();
    }


    public void setTrafficEnabled(boolean b) {
        prefs.prefs.put("traffic_status", Boolean.valueOf(b));
    }

    public boolean isTrafficEnabled() {
        return prefs.isTrafficStatus();
    }

    /**
     * Parses the "a/b" string from prefs.getGprsUsedDay and returns the two numbers added
     * together. A string without two '/'-separated numbers throws.
     */
    public long getMonthRemaining() {
        String[] str = prefs.getGprsUsedDay().split("/");
        long[] lowned = new long[]{Long.parseLong(str[0]), Long.parseLong(str[1])};
        return lowned[0] + lowned[1];
    }

    public long getLastResetTime() {
        return prefs.getTotalForMonthUsed();
    }

    public void setLockEnabled(boolean isChecked) {
        prefs.prefs.put("traffic_lock_status", Boolean.valueOf(isChecked));
    }

    public boolean isLockEnabled() {
        // An unset key reads as enabled.
        return prefs.prefs.get("traffic_lock_status", Boolean.TRUE);
    }

    /**
     * The value goes through prefs.setMonthWarnDay; getLockType returns getMonthWarnDay.
     */
    public void setLockType(int type) {
        prefs.setMonthWarnDay(type);
    }

    public int getLockType() {
        return getMonthWarnDay();
    }

    /**
     * Like setDayUsed, this setter and the next two store the value as two halves, so an odd value
     * loses one byte: 7 becomes 3 and 3.
     */
    public void setLockValue(long d) {
        prefs.setGprsUsedDay3(d / 2, d / 2);
    }

    public void setLockThreshold(long progress) {
        prefs.setGprsUsedDay2(progress / 2, progress / 2);
    }

    public void setLockUsage(long l) {
        prefs.setGprsUsedDay4(l / 2, l / 2);
    }


    /**
     * Queries every AppTrafficLockEntity row straight from the record store's helper, with no
     * selection or ordering.
     */
    public List<AppTrafficLockEntity> getLockedApps() {
        return recordStore.dbHelper.query(AppTrafficLockEntity.class, false, null, null, null, null, null);
    }

    /**
     * Falls back to 30000 when "traffic_interval" is unset.
     */
    public int getRefreshInterval() {
        return prefs.prefs.get("traffic_interval", 30000);
    }



}
