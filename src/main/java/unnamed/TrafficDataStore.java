/*
 * A lazily created single instance that keeps two SharedPreferences files of per-key traffic pairs
 * and passes month records to DatabaseHelper. Each pair is stored as the string rx + "/" + tx, so
 * 100 and 50 become "100/50", and a read of an absent key returns "0/0". Every edit uses commit,
 * so the write finishes before the method returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.List;

@SuppressLint("UseSparseArrays")
public final class TrafficDataStore {
	public Context context;
	public DatabaseHelper dbHelper;
	private static TrafficDataStore instance;
	private SharedPreferences trafficPrefs;
	private SharedPreferences lastRecordPrefs;

	private TrafficDataStore(Context context) {
		this.trafficPrefs = context.getSharedPreferences(
				"app_traffic_file_name", Context.MODE_PRIVATE);
		this.lastRecordPrefs = context.getSharedPreferences(
				"app_last_record_start_file_name",
				Context.MODE_PRIVATE);
		this.context = context;
		dbHelper = DatabaseHelper.getInstance(this.context);
	}

	public static TrafficDataStore getInstance(Context context) {
		// The context is only checked and used on the first call. Later calls return the existing
		// instance whatever is passed, including null.
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException(
						"The argument context can't be null!!!");
			}
			instance = new TrafficDataStore(context);
		}
		return instance;
	}

	public final void clearLastRecords() {
		// Empties only the last-record file; the traffic file and the database are left as they
		// are.
		lastRecordPrefs.edit().clear().commit();
	}

	public final void insertRecord(AppTrafficMonthEntiy entity) {
		Log.e("1","插入记录");
		dbHelper.insert(entity);
	}

	public final void removeLastRecord(String key) {
		lastRecordPrefs.edit().remove(key).commit();
	}

	public final void saveLastRecord(String key, long rx, long tx) {
		lastRecordPrefs.edit().putString(key, rx + "/" + tx).commit();
	}

	public final String getLastRecord(String key) {
		return lastRecordPrefs.getString(key, "0/0");
	}

	public final List<AppTrafficMonthEntiy> loadAllEntries() {
		return dbHelper.query(AppTrafficMonthEntiy.class, true, null, null,
				null, null, null);
	}

	public final void updateRecord(AppTrafficMonthEntiy entity) {
		// Rows are matched by package_name equal to the entity's package name.
		dbHelper.update(entity, "package_name='" + entity.getPackageName()
				+ "'");
	}

	public final void saveTraffic(String key, long rx, long tx) {
		trafficPrefs.edit().putString(key, rx + "/" + tx).commit();
	}

	public final void clearAll() {
		// The order is: the traffic file is cleared, then the last-record file, then the
		// traffic_app_month and traffic_app_lock tables are deleted from, each with a null
		// selection.
		ObjectTracer.flushTraces();
		trafficPrefs.edit().clear().commit();
		clearLastRecords();
		ObjectTracer.flushTraces();
		dbHelper.delete("traffic_app_month", null, (String[]) null);
		ObjectTracer.flushTraces();
		dbHelper.delete("traffic_app_lock", null, (String[]) null);
	}

	public final void removeTraffic(String key) {
		trafficPrefs.edit().remove(key).commit();
	}

	public final String getTraffic(String key) {
		return trafficPrefs.getString(key, "0/0");
	}

}
