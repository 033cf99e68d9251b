package com.torrovik.mobileguard.harass.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.dal.DatabaseHelperTest;
import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HarassDalTest {
	private Context context;
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		DatabaseHelperTest.resetSingletons(DatabaseHelper.class, NetHarassDatabaseHelper.class,
				BlackHistoryDal.class, RedHistoryDal.class, WhiteHistoryDal.class, RedNumSharedPreference.class,
				SmsHistoryDal.class, CallHistoryDal.class, KeywordsDal.class, NumberRemarkDal.class);
		context = RuntimeEnvironment.getApplication();
		db = DatabaseHelper.getInstance(context).getmDatabase().openDatabase(null);
	}

	private String one(String sql) {
		android.database.Cursor c = db.rawQuery(sql, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void blackRedWhiteLists() {
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("+8613800138000");
		black.setBlockedType(BlockEntries.Sms);
		assertTrue(BlackHistoryDal.getInstance(context).insert(black));
		assertEquals(BlockEntries.Sms, BlackHistoryDal.getInstance(context).getByPhoneNumber("13800138000").getBlockedType());
		assertEquals("1", one("select blocked_type from blacklist where phone_number='13800138000'"));

		RedListEntity red = new RedListEntity();
		red.setPhoneNumber("10086");
		red.setDisplayName("客服");
		assertTrue(RedHistoryDal.getInstance(context).insert(red));
		assertEquals("客服", one("select display_name from redlist"));

		WhiteListEntity white = new WhiteListEntity();
		white.setPhoneNumber("13900000000");
		WhiteHistoryDal.getInstance(context).insert(white);
		white.setDisplayName("同事");
		WhiteHistoryDal.getInstance(context).updateNoNet(white);
		assertEquals("同事", WhiteHistoryDal.getInstance(context).getByNumber("13900000000").getDisplayName());

		BlackHistoryDal.getInstance(context).deleteAll();
		RedHistoryDal.getInstance(context).deleteAll();
		WhiteHistoryDal.getInstance(context).deleteAll();
		assertEquals("0", one("select (select count(*) from blacklist)+(select count(*) from redlist)+(select count(*) from whitelist)"));
	}

	@Test
	public void numberGivenWithCountryPrefixIsDeleted() {
		WhiteListEntity white = new WhiteListEntity();
		white.setPhoneNumber("+8613900000000");
		WhiteHistoryDal.getInstance(context).insert(white);
		WhiteHistoryDal.getInstance(context).delebyNumber("+8613900000000");
		BlackListEntity black = new BlackListEntity();
		black.setPhoneNumber("+8613800138000");
		black.setBlockedType(BlockEntries.Sms);
		BlackHistoryDal.getInstance(context).insert(black);
		BlackHistoryDal.getInstance(context).deleteByNumber("+8613800138000");
		assertEquals("0", one("select (select count(*) from blacklist)+(select count(*) from whitelist)"));
	}

	@Test
	public void smsAndCallHistories() {
		SmsHistoryEntity sms = new SmsHistoryEntity("10010", 1000L, "广告", ReadStatus.UnRead.getValue(),
				BlockReason.SMS_KeyWord.getValue());
		assertTrue(SmsHistoryDal.getInstance(context).insert(sms));
		CallHistoryEntity call = new CallHistoryEntity();
		call.setPhoneNumber("10010");
		call.setBlockReason(BlockReason.Call_OneRing);
		assertTrue(CallHistoryDal.getInstance(context).insert(call));

		assertTrue(SmsHistoryDal.getInstance(context).updateReadState());
		assertTrue(CallHistoryDal.getInstance(context).updateReadState());
		assertEquals(1, SmsHistoryDal.getInstance(context).getReadAll().size());
		assertEquals(BlockReason.Call_OneRing, CallHistoryDal.getInstance(context).getReadAll().get(0).getBlockReason());
		assertEquals("1", one("select read_state from call_history where phone_number='10010'"));
		assertEquals("广告", SmsHistoryDal.getInstance(context).getAllNoSync().get(0).getBody());
	}

	@Test
	public void keywordsAndRemarks() {
		KeyWordEntity keyword = new KeyWordEntity();
		keyword.setKeyword("发票");
		KeywordsDal.getInstance(context).insert(keyword);
		KeyWordEntity stored = KeywordsDal.getInstance(context).getAll().get(0);
		assertEquals("发票", stored.getKeyword());
		assertTrue(KeywordsDal.getInstance(context).delete(stored));
		assertEquals(0, KeywordsDal.getInstance(context).getAll().size());

		NumberRemarkEntity remark = new NumberRemarkEntity();
		remark.setPhoneNumber("02012345678");
		remark.setRemark(2);
		NumberRemarkDal.getInstance(context).insert(remark);
		NumberRemarkEntity read = NumberRemarkDal.getInstance(context).getByNumber("02012345678");
		read.setRemark(13);
		NumberRemarkDal.getInstance(context).update(read);
		assertEquals("13", one("select remark from number_remark where phone_number='02012345678'"));
		NumberRemarkDal.getInstance(context).deleteByNumber("02012345678");
		assertNull(NumberRemarkDal.getInstance(context).getByNumber("02012345678"));
	}
}
