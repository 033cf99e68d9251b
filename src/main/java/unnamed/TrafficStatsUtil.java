/*
 * Reads per-UID network byte counts and keeps LockAppEntity traffic snapshots. On API level 18 and
 * above, when /proc/uid_stat exists, counts come from the per-UID tcp_rcv and tcp_snd files there;
 * otherwise they come from TrafficStats. buildAppTrafficList records a baseline for each installed
 * package with rx and tx at 0. refreshAppTraffic then adds the growth since that baseline and
 * moves the baseline forward.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.torrovik.mobileguard.traffic.entity.LockAppEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrafficStatsUtil {
	private static final File PROC_UID_STAT = new File("/proc/uid_stat");

	/**
	 * 获取UID的接收流量(单位：Byte)
	 */
	public static long getRxBytes(int uid) throws IOException {
		if (PROC_UID_STAT.exists() && PROC_UID_STAT.isDirectory()) {
			if (Build.VERSION.SDK_INT < 18) {
				return TrafficStats.getUidRxBytes(uid);
			}
			// A missing per-UID folder or counter file gives 0 instead of an exception.
			return readUidStat(1, uid);
		}
		return TrafficStats.getUidRxBytes(uid);
	}

	/**
	 * 获取UID的流量(单位:字节)
	 * 
	 * @param RX_OR_TX
	 *            1-接收流量;2-发送流量
	 * @param uid
	 *            用户的id
	 */
	private static long readUidStat(int RX_OR_TX, int uid) throws IOException {
		long ret = 0L;
		File uidFile = new File(new StringBuilder(String.valueOf("/proc/uid_stat/")).append(uid).toString());
		if (!uidFile.exists()) {
			return ret;
		}
		File uidActionFile = null;
		// Any RX_OR_TX other than 1 or 2 leaves the file null, so 0 is returned.
		switch (RX_OR_TX) {
		case 1:
			uidActionFile = new File(uidFile, "tcp_rcv");
			break;
		case 2:
			uidActionFile = new File(uidFile, "tcp_snd");
			break;
		}
		String line = null;
		if ((uidActionFile != null) && (uidActionFile.exists())) {
			line = readNumericFile(uidActionFile);
		}
		if (!TextUtils.isEmpty(line)) {
			ret = Long.parseLong(line);
		}
		return ret;
	}

	private static String readNumericFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The small buffer is refilled until end of file, so longer contents are still read in
		// full.
		byte[] buf = new byte[20];

		int ret;
		while ((ret = is.read(buf)) != -1) {
			bos.write(buf, 0, ret);
		}
		byte[] bval = bos.toByteArray();

		is.close();
		bos.close();

		String string = new String(bval);
		// All non-digit characters are dropped, so "12345\n" becomes "12345" and contents with no
		// digits become empty.
		Pattern p = Pattern.compile("[^0-9]");
		Matcher m = p.matcher(string);
		String result = m.replaceAll("");
		return result;
	}

	public static List<LockAppEntity> buildAppTrafficList(Context context) {
		List<LockAppEntity> traffics = new ArrayList<LockAppEntity>();
		long currentTime = System.currentTimeMillis();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> apps = pm.getInstalledPackages(8192);
		Log.e("1", "----packageInfos:" + apps.size());
		for (PackageInfo app : apps) {
			try {
				LockAppEntity traffic = new LockAppEntity();
				traffic.packageName = app.applicationInfo.packageName;
				traffic.lockTime = currentTime;
				int uid = app.applicationInfo.uid;
				// The current counters become the baseline, and rx and tx start at 0, so later
				// refreshes add only new traffic.
				long lastRx = getRxBytes(uid);
				long lastTx = getTxBytes(uid);
				traffic.rx = 0L;
				traffic.tx = 0L;
				traffic.lastRx = lastRx;
				traffic.lastTx = lastTx;
				traffics.add(traffic);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return traffics;
	}

	/**
	 * 获取应用程序流量信息
	 */
	public static synchronized List<LockAppEntity> refreshAppTraffic(List<LockAppEntity> traffics, boolean addOnly,
			Context context) {
		// Static synchronized, so concurrent refreshes run one at a time on the class and their
		// entity updates don't interleave.
		PackageManager pm = context.getPackageManager();
		long currentTime = System.currentTimeMillis();
		for (LockAppEntity traffic : traffics) {
			try {
				// Entities whose package is no longer installed throw here and stay unchanged.
				ApplicationInfo appinfo = pm.getApplicationInfo(traffic.packageName, 0);
				int uid = appinfo.uid;
				long rx = traffic.rx;
				long tx = traffic.tx;
				long lastRx = getRxBytes(uid);
				long lastTx = getTxBytes(uid);
				long newRx;
				// With addOnly false the totals are kept and only the baselines and time move, so
				// traffic since the last snapshot is not counted.
				if (addOnly) {
					newRx = lastRx - traffic.lastRx + traffic.rx;
					// Growth counts only when positive; rx 500, lastRx 1000 and a new reading of
					// 1300 give 1300 - 1000 + 500 = 800.
					if (newRx > traffic.rx) {
						rx = newRx;
					}
					long newTx = lastTx - traffic.lastTx + traffic.tx;
					if (newTx > traffic.tx) {
						tx = newTx;
					}
				}
				traffic.rx = rx;
				traffic.tx = tx;
				// Baselines always move to the latest reading, even when the growth was discarded.
				traffic.lastRx = lastRx;
				traffic.lastTx = lastTx;
				traffic.unLockTime = currentTime;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return traffics;
	}

	/**
	 * 获取UID的发送流量(单位：Byte)
	 */
	public static long getTxBytes(int uid) throws IOException {
		if (PROC_UID_STAT.exists() && PROC_UID_STAT.isDirectory()) {
			if (Build.VERSION.SDK_INT < 18) {
				return TrafficStats.getUidTxBytes(uid);
			} else {
				return readUidStat(2, uid);
			}
		} else {
			return TrafficStats.getUidTxBytes(uid);
		}
	}
}
