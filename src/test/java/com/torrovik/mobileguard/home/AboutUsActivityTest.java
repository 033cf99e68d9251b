package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	@Test
	public void showsTheVersionNameAndTheAgreementLinkOpensTheTreaty() throws Exception {
		AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
		String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		assertEquals(activity.getString(R.string.version, versionName),
				((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
		activity.findViewById(R.id.user_protect).performClick();
		assertEquals(SoftUseTreatyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
