package com.torrovik.mobileguard.service;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.server.CloudServer;

import java.util.List;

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
public class NetBlockPullTest {
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void callsTheCloudBlockedBecomeCallHistoryRows() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NetHarassEntryService service = NetHarassEntryService.getInstance(app);
		service.setNetHeadPhoneCall("+8613800138000");
		service.setLoginTimeStamp("4713");
		server.addLoggedInAccount("+8613800138000", "123456", DeviceInfo.getImei(app), "4713");
		server.addBlockedCall("+8613800138000", "13800000099", "1700000000000", 2);

		GuardService.uploadCallData(Robolectric.buildService(GuardService.class).get());
		HarassSettings settings = HarassSettings.getInstance(app);
		waitFor("no rows", () -> !settings.prefs.getString("call_nethead_headtime", "").isEmpty()); // stored after the rows
		List<CallHistoryEntity> rows = CallHistoryDal.getInstance(app).getByNumber("13800000099");
		assertEquals(BlockReason.NetNoBlackt, rows.get(0).getBlockReason());
		assertEquals(1, rows.get(0).getLocal());
		assertEquals("1700000001000", settings.prefs.getString("call_nethead_headtime", ""));
		assertEquals("0", server.requests(121).get(0).getJSONArray("Message-body").getJSONObject(0).getString("date"));
	}
}
