package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.torrovik.mobileguard.home.dal.AppLockDal;
import com.torrovik.mobileguard.server.CloudServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LegacyImportAfterUpgradeTest {

	@Test
	public void afterAnUpgradeTheSplashImportsTheLegacyMainDatabaseWithoutTheReportOne() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.getDatabasePath("x").getParentFile().mkdirs();
		SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("MobilePhoneGuard.db"), null);
		for (String table : new String[] { "networK(date,data,type,imsi,flag)",
				"msg_history(display_name,address,date_time,body,read_state,block_type,is_sync)",
				"call_history(display_name,address,date_time,read_state,block_type)", "keywords(keyword)",
				"blacklist(contact_name,phone_number,blocked_type,attribution,LAST_UPDATE_TIME)",
				"whitelist(contact_name,phone_number,attribution,LAST_UPDATE_TIME)",
				"redlist(contact_name,phone_number,attribution,LAST_UPDATE_TIME)",
				"number_remark(remark_type,address,is_synced)", "SmsReport(address,content,date)", "applock(packname)" })
			legacy.execSQL("create table " + table);
		legacy.execSQL("insert into applock values(?)", new Object[] { "com.example.locked" });
		legacy.close();
		int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		AppSettings.getInstance().setCurrentVersion(installed - 1);

		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			Robolectric.buildActivity(SplashActivity.class).setup();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
			waitFor("not imported", () -> AppLockDal.getInstance(app).find("com.example.locked"));
		} finally {
			server.stop();
		}
	}
}
