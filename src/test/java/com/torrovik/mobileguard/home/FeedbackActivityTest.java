package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
	private CloudServer server;
	private FeedbackActivity activity;

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
		activity = Robolectric.setupActivity(FeedbackActivity.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void submit(String question, String email) {
		((EditText) activity.findViewById(R.id.et_feedback_question)).setText(question);
		((EditText) activity.findViewById(R.id.et_feedback_email)).setText(email);
		activity.findViewById(R.id.btn_feedback_submit).performClick();
	}

	@Test
	public void feedbackIsPostedAndTheReplyToastedThenTheScreenCloses() throws Exception {
		submit("扫描时误报了", "user@example.com");
		waitFor("no reply", () -> activity.isFinishing());
		assertEquals(activity.getString(R.string.feedback_result_success), ShadowToast.getTextOfLatestToast());
		JSONObject sent = server.requests(22).get(0).getJSONArray("Message-body").getJSONObject(0);
		assertEquals("扫描时误报了", sent.getString("Message"));
		assertEquals("user@example.com", sent.getString("Email"));
	}

	@Test
	public void emptyQuestionOrBadEmailShowsItsHintAndPostsNothing() throws Exception {
		submit("", "user@example.com");
		assertEquals(activity.getString(R.string.feedback_question_hint), ShadowToast.getTextOfLatestToast());
		submit("扫描时误报了", "not-an-email");
		assertEquals(activity.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast());
		Thread.sleep(200);
		assertTrue(server.requests(22).isEmpty());
	}
}
