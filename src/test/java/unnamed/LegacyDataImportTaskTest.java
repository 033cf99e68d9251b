package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An old MobilePhoneGuard.db's blocked SMS and black list come in through the DALs (as DatabaseRestoreTask calls them). */
@RunWith(RobolectricTestRunner.class)
public class LegacyDataImportTaskTest {

	@Test
	public void legacySmsHistoryAndBlackListAreImported() {
		Application app = RuntimeEnvironment.getApplication();
		SQLiteDatabase old = SQLiteDatabase.create(null);
		old.execSQL("CREATE TABLE msg_history (display_name TEXT, address TEXT, date_time INTEGER, body TEXT, read_state INTEGER, block_type INTEGER, is_sync INTEGER)");
		old.execSQL("INSERT INTO msg_history VALUES ('', '13500000001', 1700000000000, '中奖了', 0, 3, 0)");
		old.execSQL("CREATE TABLE blacklist (contact_name TEXT, phone_number TEXT, blocked_type INTEGER, attribution TEXT, LAST_UPDATE_TIME INTEGER)");
		old.execSQL("INSERT INTO blacklist VALUES ('', '13500000002', 1, '北京', 1700000000000)");

		LegacyDataImportTask task = new LegacyDataImportTask(app, old);
		task.importSmsHistory();
		task.importBlacklist();

		assertEquals(BlockReason.SMS_KeyWord, SmsHistoryDal.getInstance(app).getByNumber("13500000001").get(0).getBlockReason());
		assertEquals("中奖了", SmsHistoryDal.getInstance(app).getByNumber("13500000001").get(0).getBody());
		assertEquals(BlockEntries.Sms, BlackHistoryDal.getInstance(app).getByPhoneNumber("13500000002").getBlockedType());
	}
}
