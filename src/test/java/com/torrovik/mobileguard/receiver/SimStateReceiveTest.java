package com.torrovik.mobileguard.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SIM removed → the cloud harass setting goes off and the cloud list versions reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SimStateReceiveTest {

	@Test
	public void simRemovedTurnsCloudHarassOffAndResetsData() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NetHarassEntryService harass = NetHarassEntryService.getInstance(app);
		harass.setNetHeadSettingPhone(true);
		harass.setNetBlackListVersion(7);
		harass.setNetWhiteListVersion(7);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimState(TelephonyManager.SIM_STATE_ABSENT);

		app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(harass.getNetHeadSettingPhone());
		SharedPreferences prefs = app.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
		for (int i = 0; i < 400 && prefs.getInt("whiteListVersion", -1) != 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, prefs.getInt("blackListVersion", -1));
		assertEquals(0, prefs.getInt("whiteListVersion", -1));
	}
}
