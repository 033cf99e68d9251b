/*
 * Runs on a background thread and stores a batch of net-blocked calls, parsed by
 * NetBlockListCallback, as local call history rows inside one database transaction. Afterwards it
 * saves the first record's date plus 1000 under the call_nethead_headtime preference.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.net.NetBlockData;
import com.torrovik.mobileguard.service.GuardService;

import java.util.Iterator;
import java.util.List;

final class NetBlockInsertTask implements Runnable {

	NetBlockInsertTask(NetBlockListCallback b, List netBlockDataList) {
		super();
		blockList = netBlockDataList;
		callback = b;
	}

	final NetBlockListCallback callback;

	private final List blockList;

	@Override
	public final void run() {
		CallHistoryDal mHistoryDal = CallHistoryDal
				.getInstance(callback.service);

		// Opens the call history helper's database so that every insert in the loop falls inside
		// the transaction begun on it.
		SQLiteDatabase readableDb = mHistoryDal.mDbHelper.getmDatabase()
				.openDatabase((DatabaseOpenCallback) null);

		// Because the rows are inserted in one transaction, they commit together at
		// setTransactionSuccessful and endTransaction rather than one by one.
		readableDb.beginTransaction();

		Iterator itera = blockList.iterator();
		while (itera.hasNext()) {
			NetBlockData b = (NetBlockData) itera.next();
			CallHistoryEntity callEntity = new CallHistoryEntity();
			callEntity.setPhoneNumber(b.getPhone());
			// Dates arrive as numeric strings. A non-numeric date throws NumberFormatException,
			// which ends the task.
			callEntity.setDateTime(Long.parseLong(b.getDate()));
			callEntity.setReadState(ReadStatus.Read);

			callEntity.setLocal(1);
			// Server type codes 1 to 5 map to the net block reasons. Any other code leaves the
			// entity's block reason at its default.
			switch (b.getType()) {
			case 1:
				callEntity.setBlockReason(BlockReason.NetNoContact);
				break;
			case 2:
				callEntity.setBlockReason(BlockReason.NetNoBlackt);
				break;
			case 3:
				callEntity.setBlockReason(BlockReason.NetNoNo);
				break;
			case 4:
				callEntity.setBlockReason(BlockReason.NetNoOne);
				break;
			case 5:
				callEntity.setBlockReason(BlockReason.NetNoOneDefeat);
				break;
			default:
				break;
			}

			mHistoryDal.insert(callEntity);
		}

		readableDb.setTransactionSuccessful();
		readableDb.endTransaction();

		// For example, a first item dated "5000" is stored as "6000". The list is not empty here,
		// because the callback starts this task only for a non-empty list.
		Long currtime = Long.parseLong(((NetBlockData) blockList.get(0))
				.getDate()) + 1000;
		HarassSettings settings = GuardService
				.getSettings(callback.service);
		settings.prefs.putString("call_nethead_headtime", currtime + "");

	}
}
