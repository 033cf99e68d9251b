package com.torrovik.mobileguard.service;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrovik.mobileguard.harass.entity.NumberReport;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;
import unnamed.PhoneRegionLookup;

@RunWith(RobolectricTestRunner.class)
public class WindowFloatPhoneCallServiceTest {
	private static final String NUMBER = "13800138000";
	private final CloudServer server;
	private final Context app = RuntimeEnvironment.getApplication();

	public WindowFloatPhoneCallServiceTest() throws Exception {
		server = new CloudServer().start(0).useAsServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void callShowsNumberRegionAndCloudMarkAndClearRemovesTheWindow() throws Exception {
		for (int i = 0; i < 2; i++) {
			CloudSyncClient.getInstance().uploadJson(HarassRequestBuilder.buildHarassReport(app, new NumberReport(NUMBER, 3, "")), new AsyncHttpResponseHandler());
		}
		waitFor("reports not posted", () -> server.requests(2).size() >= 2);

		Intent show = new Intent(app, WindowFloatPhoneCallService.class).putExtra("operation", 100).putExtra("phoneNum", NUMBER);
		ServiceController<WindowFloatPhoneCallService> controller = Robolectric.buildService(WindowFloatPhoneCallService.class, show).create().startCommand(0, 1);
		View window = WindowFloatPhoneCallService.getFloatView(controller.get());
		assertTrue(windows().contains(window));
		assertEquals(NUMBER, ((TextView) window.findViewById(R.id.call_float_number)).getText().toString());
		assertEquals(PhoneRegionLookup.getInstance(app).getRegion(NUMBER), ((TextView) window.findViewById(R.id.call_float_region)).getText().toString());

		TextView markType = (TextView) window.findViewById(R.id.call_float_mark_type);
		waitFor("no cloud mark", () -> markType.getText().length() != 0);
		assertEquals("举报类型3", markType.getText().toString());
		assertEquals("2", ((TextView) window.findViewById(R.id.call_float_mark_count)).getText().toString());
		assertEquals(View.VISIBLE, window.findViewById(R.id.layout_isByMarkSigin).getVisibility());

		controller.withIntent(new Intent(app, WindowFloatPhoneCallService.class).putExtra("operation", 101)).startCommand(0, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(windows().contains(window));
	}

	private List<View> windows() {
		ShadowWindowManagerImpl shadow = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		return shadow.getViews();
	}
}
