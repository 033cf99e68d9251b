package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.KeywordsDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * An SMS_RECEIVED bundle goes through HarassBlocker as SmsReceiver hands it over
 * (setExtras, then classifyMessage). SmsReceiver itself joins GuardService, which does not build
 * on this branch yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HarassBlockerTest {

	@Test
	public void blackListedAndKeywordSmsAreRecordedOthersPass() {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13800000001");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackHistoryDal.getInstance(app).insert(black);
		WhiteListEntity white = new WhiteListEntity();
		white.setPhoneNumber("13800000002");
		WhiteHistoryDal.getInstance(app).insert(white);
		KeyWordEntity keyword = new KeyWordEntity();
		keyword.setKeyword("发票");
		KeywordsDal.getInstance(app).insert(keyword);
		HarassBlocker blocker = HarassBlocker.getInstance(app, HarassSettings.getInstance(app));

		assertEquals(PhoneNumberType.Intercepted, receive(blocker, "+8613800000001", "你好"));
		assertEquals(PhoneNumberType.Trusted, receive(blocker, "13800000002", "代开发票"));
		assertEquals(PhoneNumberType.Intercepted, receive(blocker, "13800000003", "代开发票，请联系"));
		assertEquals(PhoneNumberType.Trusted, receive(blocker, "13800000004", "明天见"));

		SmsHistoryDal history = SmsHistoryDal.getInstance(app);
		assertReason(history.getByNumber("13800000001"), BlockReason.BlackNumber, "你好");
		assertReason(history.getByNumber("13800000003"), BlockReason.SMS_KeyWord, "代开发票，请联系");
		assertTrue(history.getByNumber("13800000002").isEmpty());
		assertTrue(history.getByNumber("13800000004").isEmpty());
	}

	@Test
	public void wildcardBlackRowBlocksSmsCallsOnlyRowAndPrivacyContactDoNot() {
		Application app = RuntimeEnvironment.getApplication();
		BlackListEntity pattern = new BlackListEntity();
		pattern.setPhoneNumber("10659*");
		pattern.setBlockedType(BlockEntries.Sms);
		BlackHistoryDal.getInstance(app).insert(pattern);
		BlackListEntity callsOnly = new BlackListEntity();
		callsOnly.setPhoneNumber("13800000011");
		callsOnly.setBlockedType(BlockEntries.Calls);
		BlackHistoryDal.getInstance(app).insert(callsOnly);
		HarassBlocker blocker = HarassBlocker.getInstance(app, HarassSettings.getInstance(app));

		assertEquals(PhoneNumberType.Intercepted, receive(blocker, "1065912345", "广告"));
		assertEquals(PhoneNumberType.Trusted, receive(blocker, "13800000011", "广告"));
		ContentValues privacy = new ContentValues();
		privacy.put(PrivacyContactTable.phoneColumn, "10659000");
		PrivacyDbHelper.getInstance(app).getWritableDatabase().insert(PrivacyContactTable.tableName, null, privacy);
		assertEquals(PhoneNumberType.Trusted, receive(blocker, "10659000", "广告"));
		assertReason(SmsHistoryDal.getInstance(app).getByNumber("1065912345"), BlockReason.BlackNumber, "广告");
	}

	private static void assertReason(List<SmsHistoryEntity> rows, BlockReason reason, String body) {
		assertEquals(1, rows.size());
		assertEquals(reason, rows.get(0).getBlockReason());
		assertEquals(body, rows.get(0).getBody());
		assertEquals(0, rows.get(0).getReadState().getValue());
	}

	static PhoneNumberType receive(HarassBlocker blocker, String from, String body) {
		Bundle extras = new Bundle();
		extras.putSerializable("pdus", new Object[] { deliverPdu(from, body) });
		extras.putString("format", "3gpp");
		blocker.setExtras(extras);
		return blocker.classifyMessage();
	}

	/** A GSM SMS-DELIVER PDU with a UCS-2 body, as the radio hands it to the platform. */
	public static byte[] deliverPdu(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		String digits = from.replace("+", "");
		pdu.write(0x00);
		pdu.write(0x04);
		pdu.write(digits.length());
		pdu.write(from.startsWith("+") ? 0x91 : 0x81);
		for (int i = 0; i < digits.length(); i += 2) {
			int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0x0F;
			pdu.write(high << 4 | (digits.charAt(i) - '0'));
		}
		pdu.write(0x00);
		pdu.write(0x08);
		byte[] time = { 0x62, 0x21, 0x61, 0x00, 0x00, 0x00, 0x23 };
		pdu.write(time, 0, time.length);
		byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.write(text, 0, text.length);
		return pdu.toByteArray();
	}
}
