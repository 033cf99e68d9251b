/*
 * Thread that replaces the local black, white and red history tables with three incoming lists of
 * phone-number strings, then notifies the activity handler with message 1. Element 0 of the list
 * feeds the black table, 1 the white table and 2 the red table. Each number becomes one row
 * stamped with the current time and an empty attribution.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import java.util.List;

public final class SaveListsThread extends Thread {
    private final List lists;

    final NetHeadSettingActivity activity;

    public SaveListsThread(NetHeadSettingActivity netHeadSettingActivity, List list) {
        activity = netHeadSettingActivity;
        lists = list;
    }

    @Override
    public final void run() {
        BlackHistoryDal blackHistory = BlackHistoryDal.getInstance(activity);
        WhiteHistoryDal whiteHistory = WhiteHistoryDal.getInstance(activity);
        RedHistoryDal redHistory = RedHistoryDal.getInstance(activity);
        // The transaction is opened on the database from the white DAL's helper, and all deletes
        // and inserts below run between begin and end.
        SQLiteDatabase sqliteDb = whiteHistory.mDbHelper.getmDatabase().openDatabase(null);
        // replace all three local lists in one transaction
        sqliteDb.beginTransaction();
        // Deleting first means each table ends up holding only the incoming numbers.
        blackHistory.deleteAll();
        whiteHistory.deleteAll();
        redHistory.deleteAll();
        int counter = 0;
        // An empty sub-list skips its loop, leaving that table empty after the delete.
        while (counter < ((List) lists.get(0)).size()) {
            BlackListEntity blackList = new BlackListEntity();
            blackList.setPhoneNumber((String) ((List) lists.get(0)).get(counter));
            blackList.setDateTime(System.currentTimeMillis());
            blackList.setAttribution("");
            blackHistory.insert(blackList);
            counter++;
        }
        counter = 0;
        while (counter < ((List) lists.get(1)).size()) {
            WhiteListEntity whiteList = new WhiteListEntity();
            whiteList.setPhoneNumber((String) ((List) lists.get(1)).get(counter));
            whiteList.setDateTime(System.currentTimeMillis());
            whiteList.setAttribution("");
            whiteHistory.insert(whiteList);
            counter++;
        }
        counter = 0;
        while (counter < ((List) lists.get(2)).size()) {
            RedListEntity redList = new RedListEntity();
            redList.setPhoneNumber((String) ((List) lists.get(2)).get(counter));
            redList.setDateTime(System.currentTimeMillis());
            redList.setAttribution("");
            redHistory.insert(redList);
            counter++;
        }
        // Marking success before endTransaction commits the work; without it, endTransaction rolls
        // back every delete and insert.
        sqliteDb.setTransactionSuccessful();
        sqliteDb.endTransaction();
        // Sent only after the commit.
        NetHeadSettingActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
