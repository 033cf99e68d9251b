package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PyActivityTest {

	@Before
	public void setUp() throws Exception {
		TestApks.reset();
	}

	@Test
	public void showsTheNewAppsSensitivePermissions() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.sms";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = "com.example.sms";
		info.applicationInfo.nonLocalizedLabel = "短信助手";
		info.requestedPermissions = new String[] { "android.permission.SEND_SMS",
				"android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET" };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.sms",
				new ColorDrawable(Color.GREEN));
		EScanConfig.getInstance().setAppInstallCurrentPackage("com.example.sms");

		PyActivity activity = Robolectric.buildActivity(PyActivity.class).setup().get();

		assertEquals("短信助手", ((TextView) activity.findViewById(R.id.py_app_name)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.py_sms).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.py_call).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.py_location).getVisibility());
	}
}
