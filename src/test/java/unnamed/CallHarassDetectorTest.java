package unnamed;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.DeviceStoreProvider;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.service.GuardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.time.Duration;
import java.util.List;

/**
 * Call states go to CallHarassDetector as CallStateHandler hands them over (setNumber, then
 * onPhoneState), and from the phone's call state through GuardService's IncomingCallMonitor. The telecom service stands in for the device: it ends the ringing call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallHarassDetectorTest.EndingTelecom.class)
public class CallHarassDetectorTest {

	@Implements(TelecomManager.class)
	public static class EndingTelecom extends ShadowTelecomManager {
		static int ended;

		@Override
		@Implementation
		public boolean endCall() {
			ended++;
			return true;
		}
	}

	@Test
	public void blackListedCallIsEndedAndRecordedStrangerOneRingIsRecorded() {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13900000001");
		black.setBlockedType(BlockEntries.Calls);
		BlackHistoryDal.getInstance(app).insert(black);
		CallHarassDetector detector = CallHarassDetector.getInstance(app,
				HarassSettings.getInstance(app), null);
		int ended = EndingTelecom.ended;

		detector.setNumber("+86 139 0000 0001");
		detector.onPhoneState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(PhoneNumberType.Intercepted, detector.getTrustLevel());
		assertEquals(ended + 1, EndingTelecom.ended);
		detector.onPhoneState(TelephonyManager.CALL_STATE_IDLE);

		detector.setNumber("13900000009");
		detector.onPhoneState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(PhoneNumberType.Trusted, detector.getTrustLevel());
		detector.onPhoneState(TelephonyManager.CALL_STATE_IDLE);

		CallHistoryDal history = CallHistoryDal.getInstance(app);
		assertReason(history.getByNumber("13900000001"), BlockReason.BlackNumber);
		assertReason(history.getByNumber("13900000009"), BlockReason.Call_OneRing);
		assertEquals(ended + 2, EndingTelecom.ended);
	}

	@Test
	public void redPassesHiddenIsBlockedNightModeBlocksStrangers() {
		Application app = RuntimeEnvironment.getApplication();
		HarassSettings settings = HarassSettings.getInstance(app);
		RedListEntity red = new RedListEntity();
		red.setPhoneNumber("13900000021");
		RedHistoryDal.getInstance(app).insert(red);
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13900000021");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(app).insert(black);
		CallHarassDetector detector = CallHarassDetector.getInstance(app, settings, null);

		assertEquals(PhoneNumberType.Trusted, ring(detector, "13900000021"));
		assertEquals(PhoneNumberType.Intercepted, ring(detector, ""));
		assertEquals(PhoneNumberType.Trusted, ring(detector, "13900000022"));
		settings.prefs.put("night_intercept_toggle", true);
		settings.setNightInterceptTime(true);
		assertEquals(PhoneNumberType.Intercepted, ring(detector, "13900000023"));
		settings.prefs.put("night_intercept_toggle", false);
		settings.setNightInterceptTime(false);

		CallHistoryDal history = CallHistoryDal.getInstance(app);
		assertEquals(0, history.getByNumber("13900000021").size());
		assertReason(history.getByNumber("13900000023"), BlockReason.Customer_Call_StrangeNumber);
	}

	@Test
	public void ringingBlackListedCallReachingGuardServiceIsEndedRecordedAndLeftOutOfTheCallLog() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "call_log");
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13900000031");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(app).insert(black);
		Robolectric.setupService(GuardService.class);
		int ended = EndingTelecom.ended;

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900000031");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ended + 1, EndingTelecom.ended);
		assertReason(CallHistoryDal.getInstance(app).getByNumber("13900000031"), BlockReason.BlackNumber);

		ContentValues logged = new ContentValues(); // the system logs the ended call
		logged.put(CallLog.Calls.NUMBER, "13900000031");
		logged.put(CallLog.Calls.DATE, System.currentTimeMillis());
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, logged);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Cursor log = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		assertEquals(0, log.getCount());
		log.close();
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PhoneNumberType ring(CallHarassDetector detector, String number) {
		detector.setNumber(number);
		detector.onPhoneState(TelephonyManager.CALL_STATE_RINGING);
		PhoneNumberType level = detector.getTrustLevel();
		detector.onPhoneState(TelephonyManager.CALL_STATE_OFFHOOK);
		detector.onPhoneState(TelephonyManager.CALL_STATE_IDLE);
		return level;
	}

	private static void assertReason(List<CallHistoryEntity> rows, BlockReason reason) {
		assertEquals(1, rows.size());
		assertEquals(reason, rows.get(0).getBlockReason());
		assertEquals(0, rows.get(0).getReadState().getValue());
	}
}
