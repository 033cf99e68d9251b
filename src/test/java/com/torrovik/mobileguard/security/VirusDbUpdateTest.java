package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.torrovik.mobileguard.server.CloudServer;
import com.torrovik.mobileguard.service.NotificationService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.VirusScanner;

/** On Wi-Fi with automatic updates on, the server's changes (request 147) go into VirusCheck.db, then 9527. */
@RunWith(RobolectricTestRunner.class)
public class VirusDbUpdateTest {

	private static String query(String dbPath, String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, null);
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return value;
	}

	@Test
	public void wifiUpdateRunsTheServersChangesAndNotifies() throws Exception {
		TestApks.reset();
		Application app = RuntimeEnvironment.getApplication();
		CloudServer server = new CloudServer().start(0).useAsServer();
		server.changeVirusDb(true, "black_res", new JSONObject().put("id", 7).put("black_res", "assets/evil.bin"));
		String dbPath = VirusScanner.getInstance(app).getVirusDbPath();
		EScanConfig.getInstance().setAutomaticUpdatesLibrary(true);
		ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
		service.startCommand(0, 1);

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Intent started = null;
		for (int i = 0; i < 200 && started == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			started = shadowOf(app).getNextStartedService();
			if (started != null && !"wifi_update_virus_db_action".equals(started.getAction()))
				started = null;
		}
		server.stop();

		assertEquals("7", query(dbPath, "select virus_id from black_res where black_resource = 'assets/evil.bin'"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), query(dbPath, "select date from version"));
		service.withIntent(started).startCommand(0, 2);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(nm).getNotification(9527));
	}
}
