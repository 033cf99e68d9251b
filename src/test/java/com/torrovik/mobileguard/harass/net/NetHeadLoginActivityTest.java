package com.torrovik.mobileguard.harass.net;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.widget.EditText;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.BlackListManager;
import unnamed.ContactReader;
import unnamed.ResetResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class NetHeadLoginActivityTest {
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
		Robolectric.setupContentProvider(TwoContacts.class, "com.android.contacts");
	}

	@After
	public void tearDown() {
		server.stop();
		NetHarassEntryService.getInstance(RuntimeEnvironment.getApplication()).setNetHeadSettingPhone(false);
	}

	/** 张三 with two numbers and 李四 with one (contact rows in ContactReader's column order). */
	public static class TwoContacts extends ContactsStoreProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.equals(Contacts.CONTENT_URI)) {
				MatrixCursor contacts = new MatrixCursor(projection);
				contacts.addRow(new Object[] { 1, null, 1, "zhangsan", "张三" });
				contacts.addRow(new Object[] { 2, null, 1, "lisi", "李四" });
				return contacts;
			}
			if (!uri.equals(Data.CONTENT_URI)) {
				return super.query(uri, projection, selection, args, order);
			}
			MatrixCursor data = new MatrixCursor(new String[] { Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1 });
			data.addRow(new Object[] { 1, Phone.CONTENT_ITEM_TYPE, "13700000001" });
			data.addRow(new Object[] { 1, Phone.CONTENT_ITEM_TYPE, "13700000002" });
			data.addRow(new Object[] { 2, Phone.CONTENT_ITEM_TYPE, "13700000003" });
			return data;
		}
	}

	/** 张Bob, with a phonetic name, so that ContactReader spells the sort key from the display name. */
	public static class SpelledContact extends ContactsStoreProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (!uri.equals(Contacts.CONTENT_URI)) {
				return super.query(uri, projection, selection, args, order);
			}
			MatrixCursor contacts = new MatrixCursor(projection);
			contacts.addRow(new Object[] { 1, "zhang bob", 1, "zhangbob", "张Bob" });
			return contacts;
		}
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void wrongPasswordIsRefusedThenLoginUploadsTheLocalListsAndResetChangesThePassword() throws Exception {
		server.addAccount("+8613800138000", "123456");
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13911112222");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(RuntimeEnvironment.getApplication()).insertItem(black);

		final NetHeadLoginActivity login = Robolectric.setupActivity(NetHeadLoginActivity.class);
		type(login, R.id.phone_num, "13800138000");
		type(login, R.id.password_num, "654321");
		login.findViewById(R.id.btn_login).performClick();
		waitFor("no refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, NetHarassEntryService.getInstance(login).getNetHeadSettingPhone());

		type(login, R.id.password_num, "123456");
		login.findViewById(R.id.btn_login).performClick();
		waitFor("no import question", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		Dialog importDialog = ShadowDialog.getLatestDialog();
		importDialog.findViewById(R.id.btn_left).performClick();
		waitFor("login screen stays", login::isFinishing);

		assertTrue(server.account("+8613800138000").lists.get(1).phones.containsKey("13911112222"));
		assertEquals("{13700000001=张三, 13700000002=张三, 13700000003=李四}",
				server.account("+8613800138000").lists.get(0).phones.toString());
		assertNotNull(BlackListManager.getInstance(login).findEntry("13911112222"));
		assertEquals(NetHeadSettingActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(NetHarassEntryService.getInstance(login).getNetHeadSettingPhone());

		final NetHarassResetActivity reset = Robolectric.setupActivity(NetHarassResetActivity.class);
		type(reset, R.id.old_password, "123456");
		type(reset, R.id.new_password, "777888");
		type(reset, R.id.sure_password, "777888");
		reset.findViewById(R.id.btn_open).performClick();
		waitFor("reset not answered", reset::isFinishing);
		assertEquals("777888", server.account("+8613800138000").password);
	}

	@Test
	public void contactSortKeySpellsEachCharacterOnce() {
		Robolectric.setupContentProvider(SpelledContact.class, "com.android.contacts");
		assertEquals("zhangbob", ContactReader.getInstance(RuntimeEnvironment.getApplication().getContentResolver())
				.getAllContacts().get(0).sortKey);
	}

	@Test
	public void resetAnsweredWithoutABodyLeavesTheScreenOpen() {
		NetHarassResetActivity reset = Robolectric.setupActivity(NetHarassResetActivity.class);
		new ResetResponseHandler(reset).onSuccess(null);
		assertFalse(reset.isFinishing());
	}
}
