package com.torrovik.mobileguard.harass.net;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BlackListManager;
import unnamed.DeviceInfo;
import unnamed.HarassSettings;

@RunWith(RobolectricTestRunner.class)
public class NetHeadSettingActivityTest {
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		server = new CloudServer().start(0).useAsServer();
		NetHarassEntryService service = NetHarassEntryService.getInstance(app);
		service.setNetHeadPhoneCall("+8613800138000");
		service.setLoginTimeStamp("4712");
		service.setNetHeadSettingPhone(true);
		server.addLoggedInAccount("+8613800138000", "123456", DeviceInfo.getImei(app), "4712").settings
				.put("time", new JSONArray().put("21:30-07:15").put("-").put("-"));
	}

	@After
	public void tearDown() {
		server.stop();
		NetHarassEntryService.getInstance(RuntimeEnvironment.getApplication()).setNetHeadSettingPhone(false);
	}

	@Test
	public void cloudSettingIsFetchedAndLogOutCopiesTheCloudListsIntoTheLocalTables() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity cloudBlack = new BlackListEntity();
		cloudBlack.setPhoneNumber("13755556666");
		cloudBlack.setBlockedType(BlockEntries.Calls_Sms);
		BlackListManager.getInstance(app).saveEntry(cloudBlack);

		final NetHeadSettingActivity activity = Robolectric.setupActivity(NetHeadSettingActivity.class);
		waitFor("setting not fetched", () -> "21:30-07:15".equals(HarassSettings.getInstance(app).getNetHeadTime1()));

		activity.findViewById(R.id.harass_phone_quit).performClick();
		Dialog quit = ShadowDialog.getLatestDialog();
		quit.findViewById(R.id.btn_left).performClick();
		waitFor("still open", activity::isFinishing);

		assertFalse(NetHarassEntryService.getInstance(app).getNetHeadSettingPhone());
		assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("13755556666"));
		assertEquals(0, BlackListManager.getInstance(app).getAllEntries().size());
	}
}
