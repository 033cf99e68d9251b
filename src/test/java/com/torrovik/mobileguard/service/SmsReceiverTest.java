package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HarassBlockerTest;

/** An SMS as the system delivers it: the ordered SMS_RECEIVED broadcast reaches the SmsReceiver GuardService registers. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

	@Test
	public void smsFromBlackListedNumberIsInterceptedAndRecorded() {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13800000021");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(app).insert(black);
		Robolectric.setupService(GuardService.class);

		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { HarassBlockerTest.deliverPdu("+8613800000021", "骚扰") });
		sms.putExtra("format", "3gpp");
		app.sendOrderedBroadcast(sms, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, SmsHistoryDal.getInstance(app).getByNumber("13800000021").size());
		assertEquals(BlockReason.BlackNumber, SmsHistoryDal.getInstance(app).getByNumber("13800000021").get(0).getBlockReason());
		assertTrue(SmsHistoryDal.getInstance(app).getUnreadAll().size() > 0);
	}
}
