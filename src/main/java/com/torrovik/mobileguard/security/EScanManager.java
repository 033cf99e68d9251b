/*
 * Scan requests run on a three-thread pool. Continue writes code 8, pause writes 10 and cancel
 * writes 9. continueScan also calls checkScanState and cancelScan also calls notifyAll, while
 * pauseScan and continueScans only write the code. Scan logs and scanned-app rows are inserted,
 * queried and deleted through DatabaseHelper.
 */
package com.torrovik.mobileguard.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppScanner;
import unnamed.VirusScanner;

/**
 * Lazily created single instance over VirusScanner and DatabaseHelper. Scans are controlled by
 * writing AppScanner.state.code.
 */
public class EScanManager {

	private static EScanManager instance;
	/**
	 * Static, but assigned in the constructor, which getInstance runs once. One pool of three
	 * threads therefore serves every scan request.
	 */
	private static ExecutorService pool;
	private DatabaseHelper mdb;
	VirusScanner secScanner;

	public static EScanManager getInstance(Context context) {
		if (instance == null) {
			instance = new EScanManager(context);
		}
		return instance;
	}

	private EScanManager(Context context) {
		pool = Executors.newFixedThreadPool(3);
		secScanner = VirusScanner.getInstance(context);
		mdb = DatabaseHelper.getInstance(context);
	}

	public void getvalue() {
	}

	/**
	 * 清楚底层内存的虚低引用队列
	 */
	public void releaseSoftRef() {
		secScanner.clearReferenceQueue();
	}

	/**
	 * 设置扫描的监听
	 */
	public void setScanListener(EScanListener listener) {
		secScanner.setScanListener(listener);
	}

	/**
	 * 获得应用的扫描结果
	 */
	public void getAppScanResult(ApplicationInfo info, EScanListener listener) {
		secScanner.scanSingleApp(info, listener);
	}

	/**
	 * 快速扫描 1
	 */
	public void fastScan() {
		pool.submit(new Runnable() {
			@Override
			public void run() {
				// Writes 8 first, so a 9 or 10 left by an earlier cancel or pause is replaced
				// before startScan runs.
				continueScan();
				secScanner.startScan(AppScanConstant.SCAN_TYPE_FAST);
			}
		});
	}

	/**
	 * 全盘扫描 2
	 */
	public void overAllScan() {
		pool.submit(new Runnable() {
			@Override
			public void run() {
				continueScan();
				secScanner.startScan(AppScanConstant.SCAN_TYPE_OVERALL);
			}
		});
	}

	/**
	 * 继续扫描 3
	 */
	public void continueScan() {
		AppScanner.state.code = 8;
		// wakes a scan thread waiting after a pause
		secScanner.checkScanState();
	}

    public void continueScans() {
        // Writes 8 without calling checkScanState, so a thread already waiting is not woken by
        // this call.
        AppScanner.state.code = 8;
    }

	/**
	 * 暂停扫描 4
	 */
	public void pauseScan() {
		// Writes 10 only, with no lock and no notify.
		AppScanner.state.code = 10;
	}

	/**
	 * 关闭扫描 5
	 */
	public void cancelScan() {
		// also wakes a scan thread waiting after a pause or at the cloud-scan prompt
		synchronized (AppScanner.state) {
			// notifyAll requires holding the state monitor, so the write and the notify happen
			// together inside the lock.
			AppScanner.state.code = 9;
			AppScanner.state.notifyAll();
		}
	}

	/**
	 * 判断扫描项是否已安装
	 *
	 */
	public boolean checkPackageExists(String packageName) {
		return secScanner.isPackageInstalled(packageName);
	}

    /**
     * 判断扫描项是否已安装
     *
     */
    public boolean checkPackageExists(String packageName, String apkPackage) {
        return secScanner.isPackageSignatureMatch(packageName, apkPackage);
    }

	/**
	 * 从数据列表中删除某条数据
	 */
	public void removeFromScanList(String packageName) {
		mdb.delete(InstallAppEntry.class,
				String.format("package_Name='%s'", packageName));
	}

	/**
	 * 将log信息保存到个人信息信息中
	 *
	 */
	public void addScanLog(ScanLogEntry log) {
		mdb.insert(log);
	}

	/**
	 * 获得所有的log信息
	 */
	public List<ScanLogEntry> getScanLog() {
		return mdb.query(ScanLogEntry.class, null, null);
	}

	/**
	 * 删除所有本地存放的log数据
	 */
	public void deleteLog() {
		// The condition _id>0 matches every row with a positive id.
		mdb.delete(ScanLogEntry.class, "_id>0");
	}
}
