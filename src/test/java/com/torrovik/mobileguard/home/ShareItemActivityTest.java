package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareItemActivityTest {

	@Test
	public void rowSendsTheTextToItsAppOrToastsWhenThatAppIsMissing() throws Exception {
		ShareItemActivity activity = Robolectric.setupActivity(ShareItemActivity.class);
		ComponentName weibo = new ComponentName("com.sina.weibo", "com.sina.weibo.ShareActivity");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(weibo);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(weibo, filter);

		activity.findViewById(R.id.cbp_share_to_sina_weibo).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.sina.weibo", sent.getPackage());
		assertEquals(activity.getString(R.string.shared_et_content), sent.getStringExtra(Intent.EXTRA_TEXT));

		activity.findViewById(R.id.cbp_share_to_tencent_weibo).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.share_no_app), ShadowToast.getTextOfLatestToast());
	}
}
