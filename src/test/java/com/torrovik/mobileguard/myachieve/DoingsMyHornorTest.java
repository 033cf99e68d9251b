package com.torrovik.mobileguard.myachieve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HornorCallback;
import unnamed.ResponseCodec;

// The server stand-in answers no honour request yet, so the reply is handed to the screen's own callback.
@RunWith(RobolectricTestRunner.class)
public class DoingsMyHornorTest {

	@Test
	public void honourReplyIsStoredAndListed() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		DoingsMyHornor activity;
		try {
			activity = Robolectric.setupActivity(DoingsMyHornor.class);
		} finally {
			server.stop();
		}
		JSONObject reply = new JSONObject().put("already_report", 12).put("rank", 3).put("level", 2).put("still_need", 8)
				.put("Message-body", new JSONArray()
						.put(new JSONObject().put("address", "10690001").put("count", 5).put("date", "2014-05-01"))
						.put(new JSONObject().put("address", "13800138000").put("count", 7).put("date", "2014-05-02")));
		new HornorCallback(activity).onSuccess(ResponseCodec.encode(reply.toString(), "utf-8"));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("已举报12条，排名第3，等级2，距下一级还需8条", ((TextView) activity.findViewById(R.id.tv_hornor_summary)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.lv_hornor);
		assertEquals(2, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		assertEquals("13800138000", ((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString());
		assertEquals("(7)", ((TextView) list.getChildAt(1).findViewById(R.id.count)).getText().toString());
	}
}
