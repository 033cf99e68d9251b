package com.torrovik.mobileguard.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AntiTheftManager;

/**
 * The boot lock window (what BootReceiver shows when the lock flag is set) covers the screen; a wrong
 * password shows the hint and keeps it, the right one clears the flag and removes the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SecurityApplication.class)
public class BootLockWindowTest {

	@Test
	public void rightPasswordClearsFlagAndRemovesWindow() {
		Context app = RuntimeEnvironment.getApplication();
		AntiTheftManager settings = AntiTheftManager.getInstance(app);
		settings.setPassword("1234");
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));

		SecurityApplication.startLockScreen();
		assertEquals(1, windows.getViews().size());
		View lock = windows.getViews().get(0);
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lock.getLayoutParams().width);
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lock.getLayoutParams().height);
		assertTrue(settings.isLockScreen());

		((EditText) lock.findViewById(R.id.lock_password)).setText("0000");
		lock.findViewById(R.id.lock_unlock).performClick();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.lock_hint).getVisibility());
		assertEquals(1, windows.getViews().size());

		((EditText) lock.findViewById(R.id.lock_password)).setText("1234");
		lock.findViewById(R.id.lock_unlock).performClick();
		assertTrue(windows.getViews().isEmpty());
		assertFalse(settings.isLockScreen());
	}
}
