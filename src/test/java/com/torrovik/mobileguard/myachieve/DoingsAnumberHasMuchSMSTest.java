package com.torrovik.mobileguard.myachieve;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DoingsAnumberHasMuchSMSTest {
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
	public void blockedSmsOfOneNumberAreListedAndTheSelectedOneIsReported() throws Exception {
		final SmsHistoryDal dal = SmsHistoryDal.getInstance(RuntimeEnvironment.getApplication());
		dal.insert(new SmsHistoryEntity("10690001", 1000L, "中奖了，请汇款", 1, 1));
		dal.insert(new SmsHistoryEntity("10690001", 2000L, "贷款优惠", 1, 1));
		dal.insert(new SmsHistoryEntity("13800000000", 3000L, "别人的短信", 1, 1));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoingsAnumberHasMuchSMS.class)
				.putExtra("from", 0).putExtra("number", "10690001");
		final DoingsAnumberHasMuchSMS activity = Robolectric.buildActivity(DoingsAnumberHasMuchSMS.class, intent).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_report_sms);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.cb_select).performClick();
		assertEquals("举报(1)", ((TextView) activity.findViewById(R.id.btn_report_submit)).getText().toString());

		activity.findViewById(R.id.btn_report_submit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		waitFor(() -> dal.getByNumber("10690001").stream().anyMatch(s -> s.getReport_state() == 1));
		assertEquals(1, server.requests(3).size());
		assertEquals(1, server.requests(3).get(0).getJSONArray("Message-body").length());
		assertEquals(1, dal.getByNumber("10690001").stream().filter(s -> s.getReport_state() == 1).count());
	}
}
