package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HarassReportBlackActivityTest {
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
	public void shortStrangerCallMarkedAsHarassIsReportedRemarkedAndBlackListed() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HarassReportBlackActivity.reportnumber = "13612340000";
		HarassReportBlackActivity activity = Robolectric.setupActivity(HarassReportBlackActivity.class);
		((CheckBox) activity.findViewById(R.id.cb_add_black)).setChecked(true);
		activity.findViewById(R.id.ll_harass_number).performClick();
		waitFor("not reported", () -> !server.requests(2).isEmpty());
		JSONObject report = server.requests(2).get(0).getJSONArray("Message-body").getJSONObject(0);
		assertEquals("13612340000", report.getString("Address"));
		assertEquals(2, report.getInt("ReportType"));
		assertEquals(2, NumberRemarkDal.getInstance(app).getByNumber("13612340000").getRemark());
		assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("13612340000"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reportingABlackListedNumberWidensItAndSaysSo() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity entry = new BlackListEntity();
		entry.setPhoneNumber("13612340001");
		entry.setBlockedType(BlockEntries.Sms);
		BlackHistoryDal.getInstance(app).insert(entry);
		HarassReportBlackActivity.reportnumber = "13612340001";
		HarassReportBlackActivity activity = Robolectric.setupActivity(HarassReportBlackActivity.class);
		((CheckBox) activity.findViewById(R.id.cb_add_black)).setChecked(true);
		activity.findViewById(R.id.ll_harass_number).performClick();
		assertEquals(BlockEntries.Calls_Sms, BlackHistoryDal.getInstance(app).getByPhoneNumber("13612340001").getBlockedType());
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.add_2_black_success)));
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.number_remark_success)));
	}
}
