package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IncomingCallMonitor;

@RunWith(RobolectricTestRunner.class)
public class HarassRemarkPromptActivityTest {
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void unansweredStrangerIsLookedUpAndThePromptBlackListsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		server.addNumberReport("13612345678", 3);
		new IncomingCallMonitor(app).addNumberWithTime("13612345678", 3000);
		Intent prompt = null;
		for (long end = System.currentTimeMillis() + 60000; prompt == null; Thread.sleep(10)) {
			assertTrue("no prompt", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			prompt = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(HarassRemarkPromptActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals("13612345678", server.requests(57).get(0).getJSONArray("Message-body").getJSONObject(0).getString("PhoneNo"));

		HarassRemarkPromptActivity activity = Robolectric.buildActivity(HarassRemarkPromptActivity.class, prompt).setup().get();
		assertTrue(((TextView) activity.findViewById(R.id.tv_remark_prompt)).getText().toString().contains("1人标记"));
		activity.findViewById(R.id.btn_add_2_black).performClick();
		assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("13612345678"));
		assertTrue(activity.isFinishing());
	}
}
