package com.torrovik.mobileguard.permissionlib.module.permission;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.EmptyService;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionLogActivity;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PermissionCache;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestDialogTest {
	static final String PKG = "com.example.smsreader";
	static final int UID = 10123;
	Application app;
	PermissionManager manager;
	final AtomicInteger answer = new AtomicInteger(-1);

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		((Map<?, ?>) ReflectionHelpers.getStaticField(ManagerCreator.class, "managers")).clear();
		PermissionCache.instance = null;
		TMSApplication.init(app, EmptyService.class, null);
		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		info.requestedPermissions = new String[] { "android.permission.READ_SMS" };
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PKG;
		info.applicationInfo.uid = UID;
		shadowOf(app.getPackageManager()).installPackage(info);
		manager = ManagerCreator.getManager(PermissionManager.class);
		manager.addPermissionTableItem(PermissionCache.getInstance().findAppItem(UID));
		manager.updatePermissionTable(UID, 4, 2); // 读取短信: always ask
		manager.setCallback(new PermissionVisitCallback());
		manager.setEnable(true);
	}

	// The app reads SMS: the manager reports it, the dialog asks, the answer is logged.
	PermissionRequestDialog visitAndAsk() throws Exception {
		new Thread(() -> answer.set(manager.visit(UID, 4))).start();
		final Intent[] ask = new Intent[1];
		waitFor(() -> (ask[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(PermissionRequestDialog.class.getName(), ask[0].getComponent().getClassName());
		return Robolectric.buildActivity(PermissionRequestDialog.class, ask[0]).setup().get();
	}

	@Test
	public void allowedAccessIsLoggedAndTheLogClears() throws Exception {
		PermissionRequestDialog dialog = visitAndAsk();
		dialog.findViewById(R.id.btn_request_allow).performClick();
		waitFor(() -> answer.get() == 0);
		assertEquals("允许", PermissionCache.getInstance().recordItems.get(0).permissionType);

		PermissionLogActivity log = Robolectric.setupActivity(PermissionLogActivity.class);
		ListView list = (ListView) log.findViewById(R.id.lv_permission_list);
		assertEquals(1, list.getAdapter().getCount());
		PermissionCache.instance = null; // the record is in permission_record.data
		assertEquals("读取短信", PermissionCache.getInstance().recordItems.get(0).permissionName);

		log.findViewById(R.id.tb_rightbtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, PermissionCache.getInstance().recordItems.size());
	}

	@Test
	public void countdownRejectsWhenNobodyAnswers() throws Exception {
		PermissionRequestDialog dialog = visitAndAsk();
		PermissionRequestDialog.setSecondsLeft(dialog, 2);
		waitFor(() -> answer.get() == 1);
		assertEquals("禁止", PermissionCache.getInstance().recordItems.get(0).permissionType);
		assertTrue(dialog.isFinishing());
	}
}
