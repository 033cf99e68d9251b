package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.KeywordsDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In cloud mode the SMS decision reads the cloud copies of the lists (NetHarassDatabaseHelper). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HarassBlockerCloudTest {

	@After
	public void tearDown() {
		NetHarassEntryService.getInstance(RuntimeEnvironment.getApplication()).setNetHeadSettingPhone(false);
	}

	@Test
	public void cloudBlackListBlocksAndCloudRedListPasses() {
		Application app = RuntimeEnvironment.getApplication();
		NetHarassEntryService.getInstance(app).setNetHeadSettingPhone(true);
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("13800000021");
		black.setBlockedType(BlockEntries.Calls_Sms);
		BlackListManager.getInstance(app).saveEntry(black);
		RedListEntity red = new RedListEntity();
		red.setPhoneNumber("13800000022");
		RedListManager.getInstance(app).saveRedNum(red);
		KeyWordEntity keyword = new KeyWordEntity();
		keyword.setKeyword("发票");
		KeywordsDal.getInstance(app).insert(keyword);
		HarassBlocker blocker = HarassBlocker.getInstance(app, HarassSettings.getInstance(app));

		assertEquals(PhoneNumberType.Intercepted, HarassBlockerTest.receive(blocker, "13800000021", "你好"));
		assertEquals(PhoneNumberType.Trusted, HarassBlockerTest.receive(blocker, "13800000022", "代开发票"));
		assertEquals(BlockReason.BlackNumber, SmsHistoryDal.getInstance(app).getByNumber("13800000021").get(0).getBlockReason());
		assertTrue(SmsHistoryDal.getInstance(app).getByNumber("13800000022").isEmpty());
	}

	@Test
	public void aLaterBlackPatternBlocksAfterACallsOnlyPatternMatched() {
		Application app = RuntimeEnvironment.getApplication();
		NetHarassEntryService.getInstance(app).setNetHeadSettingPhone(true);
		BlackListEntity callsOnly = new BlackListEntity();
		callsOnly.setPhoneNumber("139*");
		callsOnly.setBlockedType(BlockEntries.Calls);
		BlackListManager.getInstance(app).saveEntry(callsOnly);
		BlackListEntity both = new BlackListEntity();
		both.setPhoneNumber("1390000*");
		both.setBlockedType(BlockEntries.Calls_Sms);
		BlackListManager.getInstance(app).saveEntry(both);
		HarassBlocker blocker = HarassBlocker.getInstance(app, HarassSettings.getInstance(app));

		assertEquals(PhoneNumberType.Intercepted, HarassBlockerTest.receive(blocker, "13900000031", "你好"));
	}
}
