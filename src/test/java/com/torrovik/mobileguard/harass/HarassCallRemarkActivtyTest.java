package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.provider.CallLog;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Number remarks: a caller from the call log is marked through RemarkDialog and black-listed. */
@RunWith(RobolectricTestRunner.class)
public class HarassCallRemarkActivtyTest {

	@Test
	public void callerFromTheCallLogIsRemarkedAndBlackListed() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Robolectric.setupContentProvider(DeviceStoreProvider.class, "call_log");
			ContentValues call = new ContentValues();
			call.put(CallLog.Calls.NUMBER, "13700000051");
			call.put(CallLog.Calls.DATE, System.currentTimeMillis());
			app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

			HarassCallRemarkActivty activity = Robolectric.setupActivity(HarassCallRemarkActivty.class);
			ListView list = (ListView) activity.findViewById(R.id.lv_call_list);
			waitFor("call log not loaded", () -> list.getAdapter() != null);
			assertEquals(1, list.getAdapter().getCount());
			list.performItemClick(null, 0, 0);
			ShadowDialog.getLatestDialog().findViewById(R.id.rb2).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

			assertEquals(3, NumberRemarkDal.getInstance(app).getByNumber("13700000051").getRemark());
			assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("13700000051"));
			waitFor("remark not reported", () -> !server.requests(2).isEmpty());
		} finally {
			server.stop();
		}
	}
}
