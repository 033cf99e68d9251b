package unnamed;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.module.permission.RebootTipDialog;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PermissionModuleInitTest {

	@Test
	public void savedSettingBringsTheManagerUpAtStartAfterTheRebootTip() throws Exception {
		((Map<?, ?>) ReflectionHelpers.getStaticField(ManagerCreator.class, "managers")).clear();
		PermissionCache.instance = null;
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("permission", Context.MODE_PRIVATE).edit().putBoolean("permission_setting", true).commit();

		PermissionModuleInit.init(app);
		Intent tip = null;
		for (int i = 0; i < 1000 && tip == null; i++) {
			Thread.sleep(20);
			tip = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(RebootTipDialog.class.getName(), tip.getComponent().getClassName());
		Thread.sleep(200); // the timer thread is waiting on RebootInitObserver.sync
		Robolectric.buildActivity(RebootTipDialog.class, tip).setup().get().findViewById(R.id.btn_reboot_ok).performClick();
		PermissionManager manager = ManagerCreator.getManager(PermissionManager.class);
		waitFor(() -> manager.isEnable());
		assertTrue(manager.isEnable());
		assertTrue(manager.isFinishInit());
	}
}
