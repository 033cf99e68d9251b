package com.torrovik.mobileguard.harass.net;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceInfo;
import unnamed.HarassSettings;

@RunWith(RobolectricTestRunner.class)
public class NetHeadWizardTest {
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
		Robolectric.setupContentProvider(ContactsStoreProvider.class, "com.android.contacts");
		NetHarassEntryService service = NetHarassEntryService.getInstance(RuntimeEnvironment.getApplication());
		service.setNetHeadPhoneCall("+8613800138000");
		service.setLoginTimeStamp("4711");
		server.addLoggedInAccount("+8613800138000", "123456", DeviceInfo.getImei(RuntimeEnvironment.getApplication()), "4711");
	}

	@After
	public void tearDown() {
		server.stop();
		NetHarassEntryService.getInstance(RuntimeEnvironment.getApplication()).setNetHeadSettingPhone(false);
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void threePagesSendTheSettingAndTheContactsThenClose() throws Exception {
		NetHeadFirstActivity first = Robolectric.setupActivity(NetHeadFirstActivity.class);
		((EditText) first.findViewById(R.id.edit1_f)).setText("23:00");
		((EditText) first.findViewById(R.id.edit1_s)).setText("06:30");
		first.findViewById(R.id.next_btn).performClick();

		NetHeadSecondActivity second = next(first, NetHeadSecondActivity.class);
		if (!second.<com.torrovik.mobileguard.support.CheckBoxPreference>findViewById(R.id.evening_setting).isChecked()) {
			second.findViewById(R.id.evening_setting).performClick();
		}
		second.findViewById(R.id.down_btn).performClick();

		final NetHeadThirdActivity third = next(second, NetHeadThirdActivity.class);
		if (!third.<com.torrovik.mobileguard.support.CheckBoxPreference>findViewById(R.id.upwhitebreak).isChecked()) {
			third.findViewById(R.id.upwhitebreak).performClick();
		}
		third.findViewById(R.id.down_btn).performClick();
		waitFor("wizard not closed", () -> third.isFinishing() && !server.requests(119).isEmpty());

		JSONObject stored = server.account("+8613800138000").settings;
		assertEquals("23:00-06:30", stored.getJSONArray("time").getString(0));
		assertTrue(stored.getBoolean("night_status"));
		assertEquals("20:00-22:00", stored.getString("night_time"));
		assertEquals(2, server.requests(119).get(0).getJSONArray("Message-body").getJSONObject(0).getInt("data_type"));
		assertTrue(first.isFinishing() && second.isFinishing());
		assertEquals("23:00-06:30", HarassSettings.getInstance(third).getNetHeadTime1());
		assertTrue(HarassSettings.getInstance(third).isNetHeadWhiteEnabled()); // the night status
		assertFalse(HarassSettings.getInstance(third).isNetHeadWhiteEnabledAlt());
	}
}
