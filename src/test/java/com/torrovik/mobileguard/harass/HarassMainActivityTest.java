package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.FactoryDialog;
import unnamed.HarassInfo;
import unnamed.HarassListItem;

/** The main screen's three tabs as a user works them. */
@RunWith(RobolectricTestRunner.class)
public class HarassMainActivityTest {

	@Test
	public void blockedSmsIsListedAndLeavingMarksItRead() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SmsHistoryDal history = SmsHistoryDal.getInstance(app);
		history.insert(new SmsHistoryEntity("13600000009", System.currentTimeMillis(), "代开发票", 0, 1));

		ActivityController<HarassMainActivity> controller = Robolectric.buildActivity(HarassMainActivity.class).setup();
		HarassMainActivity activity = controller.get();
		final TextView count = (TextView) activity.findViewById(R.id.tv_title);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count.length() > 0; // the list loads in an AsyncTask
			}
		});
		assertEquals("拦截1条垃圾短信", count.getText().toString());
		assertEquals(1, ((ListView) activity.findViewById(R.id.lv_sms)).getAdapter().getCount());

		controller.pause();
		assertEquals(0, history.getUnreadAll().size());
	}

	@Test
	public void smsTabSortsDeletesRestoresToInboxWhiteListsAndDeletesAll() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "sms");
		final SmsHistoryDal history = SmsHistoryDal.getInstance(app);
		long now = System.currentTimeMillis();
		history.insert(new SmsHistoryEntity("13600000001", now - 3600000, "贷款", 0, 1));
		history.insert(new SmsHistoryEntity("10086", now - 1800000, "话费", 0, 1));
		history.insert(new SmsHistoryEntity("106900001234", now, "促销", 0, 1));

		HarassMainActivity activity = Robolectric.buildActivity(HarassMainActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_sms);
		View tab = tab(activity, R.id.lv_sms);
		settle();
		assertEquals("106900001234,10086,13600000001", smsOrder(list));
		header(list, R.id.time).performClick();
		assertEquals("13600000001,10086,106900001234", smsOrder(list));
		header(list, R.id.length).performClick();
		assertEquals("10086,13600000001,106900001234", smsOrder(list));

		rowAction(list, 0, R.id.hide_delete);
		assertEquals(2, history.getAll().size());
		assertEquals("13600000001,106900001234", smsOrder(list));

		rowAction(list, 0, R.id.hide_more);
		((FactoryDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // restore to the inbox
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick(); // and add to the white list
		Cursor inbox = app.getContentResolver().query(Uri.parse("content://sms/inbox"), null, "address = ?",
				new String[] { "13600000001" }, null);
		assertEquals(1, inbox.getCount());
		inbox.close();
		assertEquals(1, history.getAll().size());
		assertNotNull(WhiteHistoryDal.getInstance(app).getByNumber("13600000001"));

		tab.findViewById(R.id.clernAll).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		final TextView count = (TextView) tab.findViewById(R.id.tv_title);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "拦截0条垃圾短信".equals(count.getText().toString());
			}
		});
		assertEquals(0, history.getAll().size());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void callsTabSortsRemarksAndDeletesMarkedTabListsTheRemark() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			final CallHistoryDal calls = CallHistoryDal.getInstance(app);
			long now = System.currentTimeMillis();
			calls.insert(call("13700000001", now - 3600000));
			calls.insert(call("12345", now));

			HarassMainActivity activity = Robolectric.buildActivity(HarassMainActivity.class).setup().get();
			activity.findViewById(R.id.tv_harass_call).performClick();
			final ListView list = (ListView) activity.findViewById(R.id.lv_call);
			final ListView marked = (ListView) activity.findViewById(R.id.lv_remark);
			View tab = tab(activity, R.id.lv_call);
			settle();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return marked.getAdapter() != null; // the marked tab loads on a thread of its own
				}
			});
			assertEquals("12345,13700000001", callOrder(list));
			header(list, R.id.time).performClick();
			assertEquals("13700000001,12345", callOrder(list));
			header(list, R.id.length).performClick();
			assertEquals("12345,13700000001", callOrder(list));

			rowAction(list, 0, R.id.hide_recovery); // remark
			ShadowDialog.getLatestDialog().findViewById(R.id.rb1).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
			assertEquals(2, NumberRemarkDal.getInstance(app).getByNumber("12345").getRemark());
			final CloudServer reports = server;
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return !reports.requests(2).isEmpty(); // the remark is reported too
				}
			});

			rowAction(list, 0, R.id.hide_more);
			ListView menu = ((FactoryDialog) ShadowDialog.getLatestDialog()).getListView();
			assertEquals(5, menu.getCount()); // call back, SMS, black list, white list, contacts
			menu.performItemClick(null, 2, 2);
			assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("12345"));

			rowAction(list, 0, R.id.hide_delete);
			assertEquals(1, calls.getAll().size());
			assertEquals("13700000001", callOrder(list));

			activity.findViewById(R.id.tv_number_marker).performClick();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return marked.getAdapter() != null && marked.getAdapter().getCount() == 1;
				}
			});
			assertNull(NumberRemarkDal.getInstance(app).getByNumber("13700000001"));

			tab.findViewById(R.id.clernAll).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
			waitFor("calls not deleted", () -> list.getAdapter().getCount() == 0);
			assertEquals(0, calls.getAll().size());
		} finally {
			server.stop();
		}
	}

	@Test
	public void markedTabLoadsOnceWhenFirstShown() throws Exception {
		NumberRemarkDal remarks = NumberRemarkDal.getInstance(RuntimeEnvironment.getApplication());
		HarassMainActivity activity;
		synchronized (remarks) { // holds the marked tab's loads at the store
			activity = Robolectric.buildActivity(HarassMainActivity.class).setup().get();
			activity.findViewById(R.id.tv_number_marker).performClick();
			waitFor("no load", () -> markedTabLoads() > 0);
			Thread.sleep(500);
			assertEquals(1, markedTabLoads()); // created and resumed, yet one thread fills the shared list
		}
		final ListView marked = (ListView) activity.findViewById(R.id.lv_remark);
		waitFor("marked tab not loaded", () -> marked.getAdapter() != null);
	}

	/** Threads running the marked tab's load. */
	private static int markedTabLoads() {
		int loads = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith(HarassNumberFragment.class.getName() + "$")) {
					loads++;
					break;
				}
			}
		}
		return loads;
	}

	@Before
	public void emptyHistories() {
		// the stores are singletons that outlive a test in this JVM
		Application app = RuntimeEnvironment.getApplication();
		for (SmsHistoryEntity sms : SmsHistoryDal.getInstance(app).getAll()) {
			SmsHistoryDal.getInstance(app).delete(sms.getId());
		}
		for (CallHistoryEntity call : CallHistoryDal.getInstance(app).getAll()) {
			CallHistoryDal.getInstance(app).delete(call.getId());
		}
		for (NumberRemarkEntity remark : NumberRemarkDal.getInstance(app).getAll()) {
			NumberRemarkDal.getInstance(app).delete(remark);
		}
	}

	/** Waits for the loads queued on AsyncTask's serial executor (each tab loads on create and resume). */
	private static void settle() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		assertTrue(done.await(20, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static CallHistoryEntity call(String number, long time) {
		CallHistoryEntity call = new CallHistoryEntity();
		call.setPhoneNumber(number);
		call.setDateTime(time);
		call.setBlockReason(BlockReason.BlackNumber);
		return call;
	}

	/** Taps the row (which opens its action bar) and then one of its actions (not on the last row: that scrolls). */
	private static void rowAction(ListView list, int row, int action) {
		list.performItemClick(null, row, row);
		list.getAdapter().getView(row, null, list).findViewById(action).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The page of the pager that holds the given list. */
	private static View tab(HarassMainActivity activity, int listId) {
		ViewGroup pager = (ViewGroup) activity.findViewById(R.id.harass_vPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).findViewById(listId) != null) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no tab with that list");
	}

	/** A sort button beside the list (the rows of the calls list have a "time" too). */
	private static View header(ListView list, int id) {
		ViewGroup tab = (ViewGroup) list.getParent();
		for (int i = 0; i < tab.getChildCount(); i++) {
			if (tab.getChildAt(i).getId() == id) {
				return tab.getChildAt(i);
			}
		}
		throw new AssertionError("no such header");
	}

	private static String smsOrder(ListView list) {
		StringBuilder order = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			order.append(i == 0 ? "" : ",").append(((HarassListItem) list.getAdapter().getItem(i)).number);
		}
		return order.toString();
	}

	private static String callOrder(ListView list) {
		StringBuilder order = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			order.append(i == 0 ? "" : ",").append(((HarassInfo) list.getAdapter().getItem(i)).phoneNumber);
		}
		return order.toString();
	}
}
