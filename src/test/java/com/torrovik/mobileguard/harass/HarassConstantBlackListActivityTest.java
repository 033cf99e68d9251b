package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.net.ContactsStoreProvider;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Black list from contacts: the picked contact is black-listed and its SMS moved into the history. */
@RunWith(RobolectricTestRunner.class)
public class HarassConstantBlackListActivityTest {

	/** An address book holding people() (name, number): one contact with one phone number unless overridden. */
	public static class AddressBook extends ContactsStoreProvider {
		protected String[][] people() {
			return new String[][] { { "张三", "13700000061" } };
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = (MatrixCursor) super.query(uri, projection, selection, args, order);
			if (uri.equals(Phone.CONTENT_URI)) {
				for (String[] person : people()) {
					Object[] row = new Object[cursor.getColumnCount()];
					for (int i = 0; i < row.length; i++) {
						String column = cursor.getColumnName(i);
						row[i] = Phone.NUMBER.equals(column) ? person[1] : Phone.DISPLAY_NAME.equals(column) ? person[0] : null;
					}
					cursor.addRow(row);
				}
			}
			return cursor;
		}
	}

	public static class ThreeContacts extends AddressBook {
		@Override
		protected String[][] people() {
			return new String[][] { { "李四", "13700000062" }, { "王五", "13700000063" }, { "赵六", "13700000064" } };
		}
	}

	public static class KoreanContact extends AddressBook {
		@Override
		protected String[][] people() {
			return new String[][] { { "김민준", "13700000065" } };
		}
	}

	/** A name with no pinyin reading (Korean) is still listed. */
	@Test
	public void contactNamedWithoutPinyinIsListed() throws Exception {
		Robolectric.setupContentProvider(KoreanContact.class, "com.android.contacts");
		HarassConstantBlackListActivity picker = Robolectric.setupActivity(HarassConstantBlackListActivity.class);
		ListView list = (ListView) picker.findViewById(R.id.contact_list);
		waitFor("contacts not loaded", () -> list.getAdapter().getCount() == 1);
		assertEquals("김민준", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());
	}

	/** The black list's add menu, from contacts: the picker's list gets the screen's height and shows the three contacts. */
	@Test
	public void pickerFromTheAddMenuShowsTheContacts() throws Exception {
		Robolectric.setupContentProvider(ThreeContacts.class, "com.android.contacts");
		HarassBlackListActiviy screen = Robolectric.setupActivity(HarassBlackListActiviy.class);
		screen.findViewById(R.id.add_black).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.add_from_contacts).performClick();
		HarassConstantBlackListActivity picker = Robolectric.buildActivity(HarassConstantBlackListActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.contact_list);
		waitFor("contacts not loaded", () -> list.getAdapter().getCount() == 3);
		assertTrue(list.getHeight() > 0);
		assertEquals(3, list.getChildCount());
		assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void pickedContactIsBlackListedWithItsSms() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "sms");
		ContentValues sms = new ContentValues();
		sms.put("address", "13700000061");
		sms.put("body", "在吗");
		sms.put("date", System.currentTimeMillis());
		app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);

		HarassConstantBlackListActivity activity = Robolectric.setupActivity(HarassConstantBlackListActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.contact_list);
		waitFor("contacts not loaded", () -> list.getAdapter().getCount() != 0);
		list.getAdapter().getView(0, null, list).performClick();
		activity.findViewById(R.id.btn_contact_black_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick(); // take its history along
		waitFor("not added", () -> activity.isFinishing());

		assertEquals(BlockEntries.Calls_Sms, BlackHistoryDal.getInstance(app).getByPhoneNumber("13700000061").getBlockedType());
		assertEquals(1, SmsHistoryDal.getInstance(app).getByNumber("13700000061").size());
		Cursor inbox = app.getContentResolver().query(Uri.parse("content://sms"), null, null, null, null);
		assertEquals(0, inbox.getCount());
		inbox.close();
	}
}
