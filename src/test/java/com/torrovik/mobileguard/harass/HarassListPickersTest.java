package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;
import android.widget.ListView;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The list pickers over stand-ins for the device's SMS store and call log: each sender or caller
 * not yet in a list is offered once, and the picked one is added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TAApplication.class)
public class HarassListPickersTest {

	@Test
	public void picksAnUnlistedSenderFromTheInbox() throws Exception {
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "sms");
		inbox("13500000001", "你好");
		inbox("13500000001", "在吗");
		inbox("13500000002", "开会");
		RedListEntity listed = new RedListEntity();
		listed.setPhoneNumber("13500000002");
		RedHistoryDal.getInstance(RuntimeEnvironment.getApplication()).insert(listed);

		HarassRedFromSmsActivity activity = Robolectric.buildActivity(HarassRedFromSmsActivity.class)
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.sms_list);
		awaitRows(list, 1);
		shadowOf(list).populateItems();
		list.getChildAt(0).performClick();
		activity.findViewById(R.id.btn_sms_red_commit).performClick();

		assertNotNull(RedHistoryDal.getInstance(activity).getByPhoneNumber("13500000001"));
		assertNull(RedHistoryDal.getInstance(activity).getByPhoneNumber("13500000003"));
	}

	@Test
	public void picksACallerFromTheCallLogForTheWhiteList() throws Exception {
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "call_log");
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, "13500000011");
		call.put(CallLog.Calls.DATE, System.currentTimeMillis());
		RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
		RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

		HarassWhiteFromCallActivity activity = Robolectric.buildActivity(HarassWhiteFromCallActivity.class)
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.call_list);
		awaitRows(list, 1);
		shadowOf(list).populateItems();
		list.getChildAt(0).performClick();
		activity.findViewById(R.id.btn_call_white_commit).performClick();

		assertNotNull(WhiteHistoryDal.getInstance(activity).getByNumber("13500000011"));
	}

	private static void awaitRows(ListView list, int rows) throws Exception {
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(rows, list.getAdapter().getCount());
	}

	private static void inbox(String address, String body) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", body);
		values.put("date", System.currentTimeMillis());
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
	}
}
