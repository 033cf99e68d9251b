package com.torrovik.mobileguard.ui.privacy.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * 私密联系人三页：菜单进入，点各标签显示联系人、短信、通话页
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrivacyContactMainTest.ShadowSandboxAuthority.class)
public class PrivacyContactMainTest {
	/** Robolectric 的 ActivityThread 没有系统 Context，LocalActivityManager 起子页时在此处空指针；设备上本应用的 Intent 都不是沙箱 Intent */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class ShadowSandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Test
	public void menuOpensThePagerAndEachTabShowsItsPage() {
		PrivacyMenuActivity menu = Robolectric.buildActivity(PrivacyMenuActivity.class).setup().visible().get();
		((GridView) menu.findViewById(R.id.privacy_menu_grid)).performItemClick(null, 0, 0);
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(PrivacyContactMainActivity.class.getName(), next.getComponent().getClassName());

		PrivacyContactMainActivity main = Robolectric.buildActivity(PrivacyContactMainActivity.class, next).setup().visible().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.privacy_contact_pager);
		View[] tabs = { main.firstTab, main.secondTab, main.thirdTab };
		View[] indicators = { main.firstIndicator, main.secondIndicator, main.thirdIndicator };
		String[] pages = { "PrivacyContactsActivity", "PrivacyMsgActivity", "PrivacyPhoneActivity" };
		int[] lists = { R.id.privacy_contacts_list, R.id.privacy_list, R.id.phone_lv };
		for (int i = 2; i >= 0; i--) {
			tabs[i].performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i, pager.getCurrentItem());
			assertEquals(i, main.currentPage);
			for (int j = 0; j < 3; j++) {
				assertEquals(i == j, tabs[j].isSelected());
				assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, indicators[j].getVisibility());
			}
			Activity page = main.getLocalActivityManager().getActivity(pages[i]);
			assertSame(pager, page.getWindow().getDecorView().getParent());
			assertNotNull(page.findViewById(lists[i]));
		}
	}
}
