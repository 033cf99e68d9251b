package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A number deleted from the white list or the red list screen leaves the list (and the red ringer cache). */
@RunWith(RobolectricTestRunner.class)
public class HarassWhiteRedListActivityTest {

	@Test
	public void whiteListedNumberIsDeleted() throws Exception {
		WhiteListEntity white = new WhiteListEntity();
		white.setPhoneNumber("13700000071");
		WhiteHistoryDal.getInstance(RuntimeEnvironment.getApplication()).insert(white);

		HarassWhiteListActivity activity = Robolectric.setupActivity(HarassWhiteListActivity.class);
		deleteTheOnlyRow(activity, R.id.lv_white_list);
		assertNull(WhiteHistoryDal.getInstance(activity).getByNumber("13700000071"));
	}

	@Test
	public void redListedNumberIsDeletedWithItsRingerCache() throws Exception {
		RedListEntity red = new RedListEntity();
		red.setPhoneNumber("13700000072");
		RedHistoryDal.getInstance(RuntimeEnvironment.getApplication()).insert(red);
		assertTrue(RedNumSharedPreference.getInstance(RuntimeEnvironment.getApplication()).getNum("13700000072"));

		HarassRedListActivity activity = Robolectric.setupActivity(HarassRedListActivity.class);
		deleteTheOnlyRow(activity, R.id.lv_red_list);
		assertNull(RedHistoryDal.getInstance(activity).getByPhoneNumber("13700000072"));
		assertFalse(RedNumSharedPreference.getInstance(activity).getNum("13700000072"));
	}

	private static void deleteTheOnlyRow(Activity activity, int listId) throws Exception {
		ListView list = (ListView) activity.findViewById(listId);
		waitFor("list not loaded", () -> list.getAdapter().getCount() != 0);
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
	}
}
