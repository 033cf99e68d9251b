package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HarassBlockerTest;
import unnamed.HarassSettings;

/** Interception switched off on the settings screen lets a black-listed number's SMS through. */
@RunWith(RobolectricTestRunner.class)
public class HarassSettingActivityTest {

	@Test
	public void interceptionSwitchedOffLetsBlackListedSmsThrough() {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13800000071");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(app).insert(black);
		Robolectric.setupService(GuardService.class);

		HarassSettingActivity activity = Robolectric.setupActivity(HarassSettingActivity.class);
		activity.findViewById(R.id.open_harass_intercpt_cp).performClick();
		assertFalse(HarassSettings.getInstance(app).isFilterStatus());

		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { HarassBlockerTest.deliverPdu("13800000071", "骚扰") });
		sms.putExtra("format", "3gpp");
		app.sendOrderedBroadcast(sms, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(SmsHistoryDal.getInstance(app).getByNumber("13800000071").isEmpty());
	}
}
