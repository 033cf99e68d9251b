package com.torrovik.mobileguard.util.netstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A change to Wi-Fi with automatic virus-library updates on sends the ordered broadcast
 * wifi_update_virus_db_action once, until the update clears virusUpdating.
 */
@RunWith(RobolectricTestRunner.class)
public class TANetworkStateReceiverTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		TANetworkStateReceiver.virusUpdating = false;
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	@After
	public void tearDown() {
		TANetworkStateReceiver.virusUpdating = false;
	}

	private int updatesSent() {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		int n = 0;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ("wifi_update_virus_db_action".equals(i.getAction())) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void wifiStartsOneVirusUpdate() {
		assertEquals(1, updatesSent());
		assertTrue(TANetworkStateReceiver.virusUpdating);
		assertEquals(1, updatesSent());
	}

	@Test
	public void noUpdateWhenAutomaticUpdatesOff() {
		app.getSharedPreferences("mobileguard", Context.MODE_PRIVATE).edit()
				.putBoolean("virus_automatic_updates_library", false).commit();
		assertEquals(0, updatesSent());
	}
}
