package com.torrovik.mobileguard.ui.privacy.contact;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CallRecord;
import unnamed.FactoryDialog;
import unnamed.PrivacyManager;

/**
 * 私密联系人：手动添加后出现在列表中，移出后连同其通话记录一起离开隐私库
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyContactsTest {
	@Test
	public void contactTypedInIsListedAndRemovedAgain() throws Exception {
		PrivacyContactsActivity list = Robolectric.buildActivity(PrivacyContactsActivity.class).setup().get();
		PrivacyContactAddInputActivity add = Robolectric.buildActivity(PrivacyContactAddInputActivity.class).setup().get();
		((EditText) add.findViewById(R.id.privacy_add_input_name)).setText("张三");
		((EditText) add.findViewById(R.id.privacy_add_input_phone)).setText("+8613800138000");
		add.findViewById(R.id.privacy_add_input_ok).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		PrivacyManager manager = PrivacyManager.getInstance(add);
		assertEquals(1, manager.getPrivacyContacts().size());
		assertEquals("13800138000", manager.getPrivacyContacts().get(0).phone);
		ListView contacts = (ListView) list.findViewById(R.id.privacy_contacts_list);
		assertEquals(1, contacts.getAdapter().getCount());

		CallRecord call = new CallRecord();
		call.number = "13800138000";
		call.name = "张三";
		call.type = 3;
		manager.addCallRecord(call);
		shadowOf(contacts).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		// 移出在 AsyncTask 的后台线程里做完，再回主线程刷新列表
		waitFor(() -> contacts.getAdapter().getCount() == 0);
		assertEquals(0, manager.getPrivacyContacts().size());
		assertEquals(0, manager.queryCallRecords("13800138000").size());
		assertEquals(0, contacts.getAdapter().getCount());
	}

	@Test
	public void addButtonOffersTheFourWaysToAddAContact() {
		PrivacyContactsActivity list = Robolectric.buildActivity(PrivacyContactsActivity.class).setup().get();
		Class<?>[] screens = { PrivacyCallBlackListActivity.class, PrivacySmsBlackListActivity.class,
				PrivacyConstantBlackListActivity.class, PrivacyContactAddInputActivity.class };
		for (int i = 0; i < screens.length; i++) {
			list.findViewById(R.id.privacy_contacts_add).performClick();
			ListView items = ((FactoryDialog) ShadowDialog.getLatestDialog()).getListView();
			shadowOf(items).performItemClick(i);
			assertEquals(screens[i].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
