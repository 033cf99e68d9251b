package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torrovik.mobileguard.server.CloudServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.CloudSyncClient;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void splashUploadsRegistrationAndAWeekOldUsageThenStoresTheFlags() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		Context context = RuntimeEnvironment.getApplication();
		long weekAgo = System.currentTimeMillis() - 8 * 24 * 3600 * 1000L;
		AppSettings.getInstance().setHotUsedUploadTime(weekAgo);
		context.getSharedPreferences("function_usage", Context.MODE_PRIVATE).edit().putInt("1700000000000", 5).commit();

		Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		waitFor("no upload", () -> AppSettings.getInstance().isRegisterUpload()
				&& !server.requests(CloudSyncClient.UUID_FUNCTION_USAGE).isEmpty());
		JSONObject usage = server.requests(CloudSyncClient.UUID_FUNCTION_USAGE).get(0).getJSONArray("Message-body").getJSONObject(0);
		assertEquals(5, usage.getInt("function"));
		assertEquals(1700000000000L, usage.getLong("time"));
		assertEquals(1, server.requests(CloudSyncClient.UUID_REGISTER).size());
		assertTrue(AppSettings.getInstance().getHotUsedUploadTime() > weekAgo);
		server.stop();
	}
}
