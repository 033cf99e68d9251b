package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.dal.KeywordsDal;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Keywords: one with a space is refused, a good one is added, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class HarassKeyWordsActivityTest {

	@Test
	public void keywordIsCheckedAddedAndDeleted() throws Exception {
		HarassKeyWordsActivity activity = Robolectric.setupActivity(HarassKeyWordsActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.lv_keywords_list);
		waitFor("keywords not loaded", () -> list.getAdapter() != null);

		activity.findViewById(R.id.add_keywords).performClick();
		EditText word = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_keywords);
		word.setText("发 票");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(activity.getString(R.string.keywords_not_is_allowed), ShadowToast.getTextOfLatestToast());
		word.setText("发票");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, KeywordsDal.getInstance(activity).getAll().size());
		assertEquals(1, list.getAdapter().getCount());

		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, KeywordsDal.getInstance(activity).getAll().size());
	}
}
