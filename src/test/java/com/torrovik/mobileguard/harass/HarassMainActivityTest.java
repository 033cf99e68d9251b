package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 4: the main screen lists the blocked SMS on its first tab; leaving it marks the rows read. */
@RunWith(RobolectricTestRunner.class)
public class HarassMainActivityTest {

	@Test
	public void blockedSmsIsListedAndLeavingMarksItRead() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SmsHistoryDal history = SmsHistoryDal.getInstance(app);
		history.insert(new SmsHistoryEntity("13600000009", System.currentTimeMillis(), "代开发票", 0, 1));

		ActivityController<HarassMainActivity> controller = Robolectric.buildActivity(HarassMainActivity.class).setup();
		HarassMainActivity activity = controller.get();
		TextView count = (TextView) activity.findViewById(R.id.tv_title);
		for (long end = System.currentTimeMillis() + 10000; count.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle(); // the list loads in an AsyncTask
		}
		assertEquals("拦截1条垃圾短信", count.getText().toString());
		assertEquals(1, ((ListView) activity.findViewById(R.id.lv_sms)).getAdapter().getCount());

		controller.pause();
		assertEquals(0, history.getUnreadAll().size());
	}
}
