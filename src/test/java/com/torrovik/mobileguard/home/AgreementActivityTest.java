package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.safereport.ProtectLaunchService;
import com.torrovik.mobileguard.server.CloudServer;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.service.WatchDogService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

	@Test
	public void declineStopsTheServicesAndTheNextStartAsksAgainWhereAcceptStartsTheGuard() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			assertEquals(AgreementActivity.class.getName(), StartFlowTest.splashLeadsTo());
			waitFor("start-up not run", () -> SecurityApplication.startupFinished);
			Robolectric.setupActivity(AgreementActivity.class).findViewById(R.id.btn_middle).performClick();
			List<String> stopped = new ArrayList<String>();
			for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null;) {
				stopped.add(i.getComponent().getClassName());
			}
			assertTrue(stopped.toString(), stopped.containsAll(Arrays.asList(GuardService.class.getName(),
					WatchDogService.class.getName(), ProtectLaunchService.class.getName(), NotificationService.class.getName())));
			assertTrue(AppSettings.getInstance().settings.getBoolean("settings_is_first_used", Boolean.TRUE));

			shadowOf(app).clearStartedServices();
			assertEquals(AgreementActivity.class.getName(), StartFlowTest.splashLeadsTo());
			Robolectric.setupActivity(AgreementActivity.class).findViewById(R.id.btn_left).performClick();
			assertTrue(shadowOf(app).getAllStartedServices().stream()
					.anyMatch(i -> GuardService.class.getName().equals(i.getComponent().getClassName())));
		} finally {
			server.stop();
		}
	}
}
