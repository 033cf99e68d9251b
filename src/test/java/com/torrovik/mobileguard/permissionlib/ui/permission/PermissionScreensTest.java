package com.torrovik.mobileguard.permissionlib.ui.permission;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.EmptyService;
import com.torrovik.mobileguard.permissionlib.module.permission.RebootTipDialog;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import unnamed.PermissionCache;
import unnamed.RebootInitObserver;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
	static final String PKG = "com.example.smsreader";
	static final int UID = 10123;
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		((Map<?, ?>) ReflectionHelpers.getStaticField(ManagerCreator.class, "managers")).clear();
		PermissionCache.instance = null;
		RebootInitObserver.sync.granted = false;
		TMSApplication.init(app, EmptyService.class, null);
		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		info.requestedPermissions = new String[] { "android.permission.READ_SMS", "android.permission.READ_PHONE_STATE" };
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PKG;
		info.applicationInfo.uid = UID;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void homeShowsTheSummaryAndOpensSettingsAllAppsAndLog() throws Exception {
		final PermissionHome home = Robolectric.setupActivity(PermissionHome.class);
		final TextView summary = (TextView) home.findViewById(R.id.tv_permission_summary);
		waitFor(() -> summary.getText().length() > 0);
		assertEquals("1个软件涉及隐私权限，已记录0次访问", summary.getText().toString());
		assertEquals("读取短信（1个软件）", ((TextView) ((android.view.ViewGroup) home.findViewById(R.id.ll_permission_types)).getChildAt(1)).getText().toString());
		home.findViewById(R.id.tb_rightbtn).performClick();
		assertEquals(PermissionSetting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.tv_permission_all).performClick();
		assertEquals(PermissionAllListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.tv_permission_log).performClick();
		assertEquals(PermissionLogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void switchingProtectionOnAsksTheRebootTipThenStoresTheSetting() throws Exception {
		PermissionSetting setting = Robolectric.setupActivity(PermissionSetting.class);
		setting.findViewById(R.id.ll_permission_switch).performClick();
		final Intent[] tip = new Intent[1];
		waitFor(() -> (tip[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(RebootTipDialog.class.getName(), tip[0].getComponent().getClassName());
		Thread.sleep(200); // the init thread is waiting on RebootInitObserver.sync
		RebootTipDialog dialog = Robolectric.buildActivity(RebootTipDialog.class, tip[0]).setup().get();
		dialog.findViewById(R.id.btn_reboot_ok).performClick();
		final PermissionManager manager = ManagerCreator.getManager(PermissionManager.class);
		waitFor(() -> app.getSharedPreferences("permission", Context.MODE_PRIVATE).getBoolean("permission_setting", false));
		assertTrue(manager.isEnable());
		assertTrue(dialog.isFinishing());

		setting.findViewById(R.id.ll_permission_switch).performClick();
		waitFor(() -> !app.getSharedPreferences("permission", Context.MODE_PRIVATE).getBoolean("permission_setting", true));
		assertEquals(false, manager.isEnable());
	}

	@Test
	public void allAppsListCountsPrivacyPermissionsAndTheAppScreenStoresAChoice() throws Exception {
		final PermissionAllListActivity all = Robolectric.setupActivity(PermissionAllListActivity.class);
		final ListView list = PermissionAllListActivity.getPermissionListView(all);
		waitFor(() -> list.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("涉及2项隐私权限", ((TextView) row.findViewById(R.id.detail)).getText().toString());
		list.performItemClick(row, 0, 0);
		Intent open = shadowOf(all).getNextStartedActivity();
		assertEquals(UID, open.getIntExtra("UID", -1));

		ActivityController<PermissionSoftwareBehaviorActivity> screen = Robolectric.buildActivity(PermissionSoftwareBehaviorActivity.class, open).setup();
		PermissionSoftwareBehaviorActivity app1 = screen.get();
		ListView rows = PermissionSoftwareBehaviorActivity.getBehaviorListView(app1);
		assertEquals(2, rows.getAdapter().getCount()); // 读取短信, 获取IMEI
		View sms = rows.getAdapter().getView(0, null, rows);
		sms.findViewById(R.id.forbit_layout).performClick();
		assertEquals("禁止", PermissionSoftwareBehaviorActivity.getItems(app1).get(0).permissionState);
		assertEquals(1, ManagerCreator.getManager(PermissionManager.class).getVerdict(UID, 4));
		screen.pause().stop().destroy();

		PermissionCache.instance = null; // as after a restart
		assertEquals(1, PermissionCache.getInstance().findAppItem(UID).mRids[4]);
	}

	@Test
	public void onePermissionListSetsAlwaysAskAndImeiTakesImsiAlong() throws Exception {
		Intent intent = new Intent(app, PermissionSingleListActivity.class).putExtra("TYPE", 7);
		PermissionSingleListActivity single = Robolectric.buildActivity(PermissionSingleListActivity.class, intent).setup().get();
		final ListView list = PermissionSingleListActivity.getListView(single);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.querry_layout).performClick();
		PermissionTableItem item = PermissionCache.getInstance().findAppItem(UID);
		assertEquals(2, item.mRids[7]);
		assertEquals(2, item.mRids[8]);
		PermissionManager manager = ManagerCreator.getManager(PermissionManager.class);
		assertEquals(2, manager.getVerdict(UID, 8));
		assertEquals("总是询问", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.detail)).getText().toString());
	}
}
