package com.torrovik.mobileguard.toolkit.softManage.ui;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 软件管理：已安装页列出应用，选中后卸载发出 ACTION_DELETE；卸载广播把它从列表去掉
 */
@RunWith(RobolectricTestRunner.class)
public class SoftManagersActivityTest {
	static void install(Application app, String pkg, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.name = label;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** Taps the uninstall tab and returns its page. */
	private static android.view.View openUninstallPage(SoftManagersActivity activity) {
		activity.unappTextView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.soft_pager + ":1").getView();
	}

	static void settle(ListView list) throws Exception {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
	}

	@Test
	public void selectedAppIsUninstalledAndLeavesTheListOnTheBroadcast() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		install(app, "com.example.game", "小游戏");
		SoftManagersActivity activity = Robolectric.buildActivity(SoftManagersActivity.class).setup().get();
		android.view.View page = openUninstallPage(activity);
		ListView list = (ListView) page.findViewById(R.id.applist);
		settle(list);
		assertEquals(1, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("小游戏", ((TextView) row.findViewById(R.id.appname)).getText().toString());

		row.performClick();
		page.findViewById(R.id.unbtn).performClick();
		Intent delete = shadowOf(app).getNextStartedActivity();
		assertNotNull(delete);
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:com.example.game", delete.getDataString());

		app.sendBroadcast(new Intent("com.torrovik.mobileguard.peotec").putExtra("packageName", "package:com.example.game"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void aRowBoundWhileTheScreenClosesDoesNotCrashTheList() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		install(app, "com.example.game", "小游戏");
		install(app, "com.example.chat", "聊天");
		SoftManagersActivity activity = Robolectric.buildActivity(SoftManagersActivity.class).setup().get();
		android.view.View page = openUninstallPage(activity);
		ListView list = (ListView) page.findViewById(R.id.applist);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		activity.findViewById(R.id.soft_back).performClick();
		app.sendBroadcast(new Intent("com.torrovik.mobileguard.peotec").putExtra("packageName", "package:com.example.game"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
	}
}
