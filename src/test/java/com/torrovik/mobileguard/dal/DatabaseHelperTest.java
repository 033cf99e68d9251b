package com.torrovik.mobileguard.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.PrivacyListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.home.dal.AppLockDal;
import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.traffic.dal.SafereAppTrafficRecordDal;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.TrafficDataStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {
	private Context context;

	/** The helpers and DALs are singletons; each test gets a fresh app and database. */
	public static void resetSingletons(Class<?>... classes) throws Exception {
		for (Class<?> c : classes) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	@Before
	public void setUp() throws Exception {
		resetSingletons(DatabaseHelper.class, NetHarassDatabaseHelper.class, RedHistoryDal.class,
				RedNumSharedPreference.class, BlackListManager.class, TrafficDataStore.class,
				SafereAppTrafficRecordDal.class, RunningRecordDal.class, VirusRecordDal.class, AppLockDal.class);
		context = RuntimeEnvironment.getApplication();
	}

	static String one(SQLiteDatabase db, String sql) {
		Cursor c = db.rawQuery(sql, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void protectTrafficAndHomeDalsStoreUnderAnnotatedNames() {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getmDatabase().openDatabase(null);
		// @TableName(value=)/@Column(value=)/@PrimaryKey(value=) name the table and columns
		SafereAppTrafficRecordEntity app = new SafereAppTrafficRecordEntity();
		app.setPackageName("com.a");
		app.setRx(10);
		SafereAppTrafficRecordDal.getInstance(context).insert(app);
		app.setRx(25);
		SafereAppTrafficRecordDal.getInstance(context).insert(app);
		assertEquals("1", one(db, "select count(_id) from traffic_app_record where package_name='com.a'"));
		assertEquals("25", one(db, "select rx_bytes from traffic_app_record"));

		AppTrafficMonthEntiy month = new AppTrafficMonthEntiy();
		month.setPackageName("com.b");
		TrafficDataStore.getInstance(context).insertRecord(month);
		assertEquals("com.b", one(db, "select package_name from traffic_app_month"));
		TrafficDataStore.getInstance(context).clearAll();
		assertEquals("0", one(db, "select count(*) from traffic_app_month"));

		// protect: delete(id) removes the row with that _id
		RunningRecordDal running = RunningRecordDal.getInstance(context);
		RunningRecordEntry entry = new RunningRecordEntry();
		entry.pacageName = "com.c";
		running.insert(entry);
		assertEquals("com.c", one(db, "select package_name from report_runnint_record"));
		assertTrue(running.delete(running.getAll().get(0).id));
		assertEquals(0, running.getAll().size());

		VirusScanRecordEntry scan = new VirusScanRecordEntry();
		scan.virus_count = 2;
		VirusRecordDal.getInstance(context).insertScanRecord(scan);
		scan.virus_count = 5;
		VirusRecordDal.getInstance(context).insertScanRecord(scan);
		assertEquals(5, VirusRecordDal.getInstance(context).getLastScanRecord().virus_count);

		AppLockDal.getInstance(context).add("com.d");
		assertTrue(AppLockDal.getInstance(context).find("com.d"));
		assertEquals("com.d", one(db, "select packname from app_lock"));
	}

	@Test
	public void callerTransactionCoversHelperWrites() {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getmDatabase().openDatabase(null);
		RedListEntity red = new RedListEntity();
		red.setPhoneNumber("13800138000");
		db.beginTransaction();
		assertTrue(RedHistoryDal.getInstance(context).insert(red));
		db.endTransaction(); // not marked successful: the DAL's insert rolls back with it
		assertFalse(RedHistoryDal.getInstance(context).exits("13800138000"));
	}

	@Test
	public void subclassEntityAndNetDatabase() {
		// PrivacyListEntity has RedListEntity's columns in its own table, and rows read back as RedListEntity
		PrivacyListEntity privacy = new PrivacyListEntity();
		privacy.setPhoneNumber("10086");
		DatabaseHelper helper = DatabaseHelper.getInstance(context);
		assertTrue(helper.insert(privacy));
		List<PrivacyListEntity> rows = helper.query(PrivacyListEntity.class, "phone_number='10086'", null);
		assertEquals("10086", ((RedListEntity) rows.get(0)).getPhoneNumber());

		// the cloud lists live in the second file
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13900000000");
		assertTrue(BlackListManager.getInstance(context).saveEntry(black));
		assertEquals(1, NetHarassDatabaseHelper.getInstance(context).query(BlackListEntity.class, null, null).size());
		assertEquals(0, helper.query(BlackListEntity.class, null, null).size());
	}
}
