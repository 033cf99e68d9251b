package com.torrovik.mobileguard.myachieve;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.NumberReport;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;

/**
 * 我的荣誉：本机举报过的短信和号码，由云端汇总后列出
 */
@RunWith(RobolectricTestRunner.class)
public class DoingsMyHornorTest {

	@Test
	public void reportsFromThisPhoneAreSummedUpAndListed() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			SmsReportEntry sms = new SmsReportEntry();
			sms.address = "10690001";
			sms.content = "中奖了，请汇款";
			CloudSyncClient.getInstance().send(HarassRequestBuilder.buildSmsReport(app, Collections.singletonList(sms)), new HttpResponseHandler());
			waitFor(() -> server.requests(3).size() == 1);
			CloudSyncClient.getInstance().send(HarassRequestBuilder.buildHarassReport(app, new NumberReport("13800138000", 1, "")), new HttpResponseHandler());
			waitFor(() -> server.requests(2).size() == 1);

			DoingsMyHornor activity = Robolectric.setupActivity(DoingsMyHornor.class);
			TextView summary = (TextView) activity.findViewById(R.id.tv_hornor_summary);
			waitFor(() -> summary.getText().toString().startsWith("已举报"));
			assertEquals("已举报2条，排名第1，等级1，距下一级还需8条", summary.getText().toString());
			ListView list = (ListView) activity.findViewById(R.id.lv_hornor);
			assertEquals(2, list.getAdapter().getCount());
			shadowOf(list).populateItems();
			assertEquals("13800138000", ((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString());
			assertEquals("(1)", ((TextView) list.getChildAt(1).findViewById(R.id.count)).getText().toString());
		} finally {
			server.stop();
		}
	}
}
