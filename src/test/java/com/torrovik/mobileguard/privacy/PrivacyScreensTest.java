package com.torrovik.mobileguard.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CallRecord;
import unnamed.PasswordStore;
import unnamed.PreferencesHolder;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;
import unnamed.SmsMessage2;

/**
 * 隐私空间入口、菜单、设置与私密短信/通话界面
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {
	@Test
	public void homeTileOpensUnlockOnceSetUp() throws InterruptedException {
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("priva_open", true).commit();
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		Thread.sleep(1100);
		home.findViewById(R.id.ll_privacy_room).performClick();
		assertEquals(UnlockGesturePasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		PrivacyMenuActivity menu = Robolectric.buildActivity(PrivacyMenuActivity.class).setup().visible().get();
		GridView grid = (GridView) menu.findViewById(R.id.privacy_menu_grid);
		String[] screens = { "com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactMainActivity", PrivacyShowPhotoActivity.class.getName(),
				PrivacyShowVideoActivity.class.getName(), PrivacyShowDocumentActivity.class.getName(),
				PrivacyApplockActivity.class.getName(), PrivacySettingActivity.class.getName() };
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(null, i, i);
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i], next.getComponent().getClassName());
			// 联系人页（ActivityGroup）在 ui.privacy.contact.PrivacyContactMainTest 里打开
			if (i != 0 && i != 4) {
				Robolectric.buildActivity(classOf(next), next).setup();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends android.app.Activity> classOf(Intent intent) {
		try {
			return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void settingsSwitchIsStoredAndModifyReVerifiesTheGesture() {
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().putString("DiffYUser", "DiffYUser").commit();
		PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
		((CheckBox) settings.findViewById(R.id.privacy_setting_enabled)).performClick();
		assertFalse(SecurityApplication.getInstance().getPreferences().getBoolean(PrivacySettingActivity.KEY_PRIVACY_ENABLED, Boolean.TRUE));
		settings.findViewById(R.id.privacy_setting_modify).performClick();
		assertEquals(PrivacyAgainVerifyGesturePassActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.privacy_setting_question).performClick();
		assertEquals(PrivacyAgainSectureQuestuonActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chatShowsTheNumbersMessagesSendsAndMutesItsNotification() {
		PrivacyManager manager = PrivacyManager.getInstance(RuntimeEnvironment.getApplication());
		manager.addSms(new SmsMessage2("13700137000", "张三", 1000L, "你好", 1, 0, 1));
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("number", "13700137000")).setup().get();
		assertEquals(1, ChatActivity.getMessageList(chat).getAdapter().getCount());
		assertEquals("13700137000", PasswordStore.getString(PasswordStore.KEY, ""));
		((EditText) chat.findViewById(R.id.privacy_list_input)).setText("在吗");
		chat.findViewById(R.id.privacy_list_button).performClick();
		assertEquals("在吗", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals("", ((EditText) chat.findViewById(R.id.privacy_list_input)).getText().toString());
	}

	@Test
	public void smsListShowsOneRowPerNumberAndOpensTheChat() {
		PrivacyManager manager = PrivacyManager.getInstance(RuntimeEnvironment.getApplication());
		manager.addPrivacyContact(new PrivacyContact(0, "张三", "13800138000", 0, 0L));
		manager.addPrivacyContact(new PrivacyContact(0, "李四", "13900139000", 0, 0L));
		manager.addSms(new SmsMessage2("13800138000", "张三", 1000L, "你好", 1, 0, 1));
		manager.addSms(new SmsMessage2("13800138000", "张三", 2000L, "在吗", 1, 0, 1));
		manager.addSms(new SmsMessage2("13900139000", "李四", 3000L, "明天见", 1, 0, 1));
		PrivacyMsgActivity msgs = Robolectric.buildActivity(PrivacyMsgActivity.class).setup().get();
		ListView list = (ListView) msgs.findViewById(R.id.privacy_list);
		assertEquals(2, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		assertEquals(ChatActivity.class.getName(), shadowOf(msgs).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void callDetailCountsTheCallsAndOpensTheChat() {
		CallRecord call = new CallRecord();
		call.number = "13600136000";
		call.name = "张三";
		call.type = 1;
		PrivacyManager.getInstance(RuntimeEnvironment.getApplication()).addCallRecord(call);
		PrivacyDetailActivity detail = Robolectric.buildActivity(PrivacyDetailActivity.class, new Intent().putExtra("number", "13600136000")).setup().get();
		assertEquals("累积通话1次", ((TextView) detail.findViewById(R.id.privacy_list_header)).getText().toString());
		detail.findViewById(R.id.privacy_list_button).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13600136000", next.getStringExtra("number"));
	}

	@Test
	public void callListShowsTheLatestCallPerContactAndOpensItsDetail() {
		PrivacyManager manager = PrivacyManager.getInstance(RuntimeEnvironment.getApplication());
		manager.addPrivacyContact(new PrivacyContact(0, "王五", "13500135000", 0, 0L));
		for (long date = 1000L; date <= 2000L; date += 1000L) {
			CallRecord call = new CallRecord();
			call.number = "13500135000";
			call.name = "王五";
			call.date = date;
			call.type = 1;
			manager.addCallRecord(call);
		}
		PrivacyPhoneActivity calls = Robolectric.buildActivity(PrivacyPhoneActivity.class).setup().get();
		ListView list = (ListView) calls.findViewById(R.id.phone_lv);
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(calls).getNextStartedActivity();
		assertEquals(PrivacyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13500135000", next.getStringExtra("number"));
	}

	@Test
	public void longPressOnASmsRowDeletesThatNumbersMessages() throws InterruptedException {
		PrivacyManager manager = PrivacyManager.getInstance(RuntimeEnvironment.getApplication());
		manager.addPrivacyContact(new PrivacyContact(0, "钱七", "13300133000", 0, 0L));
		manager.addSms(new SmsMessage2("13300133000", "钱七", 5000L, "收到", 1, 0, 1));
		PrivacyMsgActivity msgs = Robolectric.buildActivity(PrivacyMsgActivity.class).setup().visible().get();
		ListView list = (ListView) msgs.findViewById(R.id.privacy_list);
		int row = 0;
		while (!"13300133000".equals(msgs.messages.get(row).phoneNumber)) {
			row++;
		}
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		for (int i = 0; i < 1000 && manager.queryAllSms("13300133000").size() > 0; i++) {
			Thread.sleep(20);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		assertEquals(0, manager.queryAllSms("13300133000").size());
	}
}
