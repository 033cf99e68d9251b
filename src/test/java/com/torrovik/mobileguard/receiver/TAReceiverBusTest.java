package com.torrovik.mobileguard.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EmptyEventCallback;
import unnamed.EmptyIntentCallback;
import unnamed.EmptyTaskCallback;

/**
 * The boot/screen receivers registered as GuardService registers them, and the package receiver from the
 * manifest, hand each system broadcast to the listeners added to them.
 */
@RunWith(RobolectricTestRunner.class)
public class TAReceiverBusTest {
	private final List<String> events = new ArrayList<String>();

	@Test
	public void broadcastsReachTheListeners() {
		Application app = RuntimeEnvironment.getApplication();
		TABootReceiver.register(app);
		TAScreenReceiver.register(app);
		EmptyEventCallback boot = new EmptyEventCallback() {
			@Override
			public void onEventStart() { events.add("boot"); }
			@Override
			public void onEventEnd() { events.add("shutdown"); }
		};
		TABootReceiver.addListener(boot);
		TAScreenReceiver.addListener(new EmptyTaskCallback() {
			@Override
			public void onStartTask() { events.add("screen off"); }
			@Override
			public void onStopTask() { events.add("screen on"); }
		});
		TAPackageReceiver.addListener(new EmptyIntentCallback() {
			@Override
			public void onIntentStart(Intent intent) { events.add("added " + intent.getData().getSchemeSpecificPart()); }
			@Override
			public void onIntentEnd(Intent intent) { events.add("removed " + intent.getData().getSchemeSpecificPart()); }
		});

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric registers manifest receivers without their data scheme, so the package broadcasts go to a new
		// TAPackageReceiver as the system hands them to the manifest component.
		new TAPackageReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		new TAPackageReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		shadowOf(Looper.getMainLooper()).idle();
		TABootReceiver.removeListener(boot);

		assertEquals("[screen off, screen on, added com.example.game, removed com.example.game, shutdown]",
				events.toString());
	}
}
