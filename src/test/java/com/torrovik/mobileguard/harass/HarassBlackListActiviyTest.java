package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Black list: a typed number (an empty one is refused with the screen's hint) is added for
 * SMS and takes its history out of the system stores; deleting it from the list gives it back.
 */
@RunWith(RobolectricTestRunner.class)
public class HarassBlackListActiviyTest {
	private static final String NUMBER = "13900000001";

	@Test
	public void typedNumberTakesItsHistoryAndDeletingItGivesItBack() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "sms");
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "call_log");
		ContentValues sms = new ContentValues();
		sms.put("address", NUMBER);
		sms.put("body", "贷款找我");
		sms.put("date", System.currentTimeMillis());
		app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, NUMBER);
		call.put(CallLog.Calls.DATE, System.currentTimeMillis());
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

		ActivityController<HarassBlackListActiviy> controller = Robolectric.buildActivity(HarassBlackListActiviy.class).setup();
		HarassBlackListActiviy screen = controller.get();
		screen.findViewById(R.id.add_black).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.add_from_input).performClick();
		final HarassEnterBlackActivity enter = Robolectric.buildActivity(HarassEnterBlackActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		enter.findViewById(R.id.btn_add_black_commit).performClick();
		assertEquals(enter.getString(R.string.check_intercept_phone_number), ShadowToast.getTextOfLatestToast());
		((EditText) enter.findViewById(R.id.phone_number)).setText(NUMBER);
		((CheckBox) enter.findViewById(R.id.block_msg)).setChecked(true);
		enter.findViewById(R.id.btn_add_black_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick(); // take its history along
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return enter.isFinishing();
			}
		});
		assertEquals(BlockEntries.Sms, BlackHistoryDal.getInstance(app).getByPhoneNumber(NUMBER).getBlockedType());
		assertEquals(1, SmsHistoryDal.getInstance(app).getByNumber(NUMBER).size());
		assertEquals(1, CallHistoryDal.getInstance(app).getByNumber(NUMBER).size());
		assertEquals(0, rows(app, "content://sms") + rows(app, "content://call_log/calls"));

		controller.pause().resume();
		final ListView list = (ListView) screen.findViewById(R.id.lv_black_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 1;
			}
		});
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick(); // also give the history back
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(app, "content://sms") == 1;
			}
		});
		assertEquals(1, rows(app, "content://call_log/calls"));
		assertTrue(SmsHistoryDal.getInstance(app).getByNumber(NUMBER).isEmpty());
		assertTrue(CallHistoryDal.getInstance(app).getByNumber(NUMBER).isEmpty());
		assertNull(BlackHistoryDal.getInstance(app).getByPhoneNumber(NUMBER));
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void backWithUnsyncedCloudAdditionsAsksBeforeLeaving() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		NetHarassEntryService cloud = NetHarassEntryService.getInstance(RuntimeEnvironment.getApplication());
		cloud.setNetHeadSettingPhone(true);
		try {
			HarassBlackListActiviy screen = Robolectric.setupActivity(HarassBlackListActiviy.class);
			BlackListEntity entity = new BlackListEntity();
			entity.setPhoneNumber(NUMBER);
			ArrayList<BlackListEntity> added = new ArrayList<BlackListEntity>();
			added.add(entity);
			screen.onActivityResult(0, -1, new Intent().putExtra("addblacklist", added));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertFalse(screen.isFinishing());
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			cloud.setNetHeadSettingPhone(false);
			server.stop();
		}
	}

	private static int rows(Application app, String uri) {
		Cursor cursor = app.getContentResolver().query(Uri.parse(uri), null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
