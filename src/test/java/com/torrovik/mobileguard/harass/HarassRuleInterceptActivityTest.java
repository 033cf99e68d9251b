package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FactoryDialog;
import unnamed.HarassBlocker;
import unnamed.HarassBlockerTest;
import unnamed.HarassSettings;
import unnamed.PhoneNumberType;

/** Modes set on the rules screen are what the SMS decision reads next. */
@RunWith(RobolectricTestRunner.class)
public class HarassRuleInterceptActivityTest {

	@Test
	public void blackListRuleOffAndStrangerSmsInterceptDecideTheNextSms() {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13800000031");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(app).insert(black);

		HarassRuleInterceptActivity activity = Robolectric.setupActivity(HarassRuleInterceptActivity.class);
		activity.findViewById(R.id.black_number_cp).performClick();
		activity.findViewById(R.id.stranger_sms_cp).performClick();
		((FactoryDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);

		HarassBlocker blocker = HarassBlocker.getInstance(app, HarassSettings.getInstance(app));
		Bundle sms = new Bundle();
		sms.putSerializable("pdus", new Object[] { HarassBlockerTest.deliverPdu("13800000031", "你好") });
		sms.putString("format", "3gpp");
		blocker.setExtras(sms);
		assertEquals(PhoneNumberType.Intercepted, blocker.classifyMessage());
		assertEquals(BlockReason.Customer_SMS_StrangeNumber,
				SmsHistoryDal.getInstance(app).getByNumber("13800000031").get(0).getBlockReason());
	}
}
