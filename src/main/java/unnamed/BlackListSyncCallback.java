/*
 * Handles the server reply to a list upload started by HarassListSync.syncListsToCloud. When the
 * reply's result is true, it stores the returned data version for the list type and then applies
 * the upload locally. For type 1 it deletes the numbers in owner.phoneNumbers and saves
 * owner.blackList; for types 2 and 3 it saves owner.whiteList or owner.redList. Each path first
 * dismisses the owner's progress dialog and ends by posting a toast to the UI thread: the result
 * toast after a parsed reply, and failure or error toasts after a network failure or JSON parse
 * error.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 同步黑、白、红名单到云端，成功后更新版本号和本地数据库，并提示结果
 */
final class BlackListSyncCallback extends HttpResponseHandler {
    /**
     * Source of the lists and numbers applied on success. They are read when the reply arrives, so
     * they hold whatever the latest sync on that owner stored.
     */
    final HarassListSync owner;

    /**
     * 1 is black, 2 is white and 3 is red. The type selects both the version setter and the table
     * updated.
     */
    private final int       listType;
    private final Activity activity;

    BlackListSyncCallback(HarassListSync harassListSync, int type, Activity activity1) {
        owner = harassListSync;
        listType = type;
        activity = activity1;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);

        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        // Posted with runOnUiThread so the toast is shown on the activity's UI thread, whatever
        // thread delivers this callback.
        activity.runOnUiThread(new ShowSyncFailureToast(this, activity,
                listType));
        return;

    }

    @Override
    public final void onSuccess(String s) {
        super.onSuccess(s);

        try {
            if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }

            if (s != null) {
                // 解析结果
                HashMap<String, Object> map = ServerJsonParser
                        .parseSyncStatus(s);
                boolean flag = ((Boolean) map.get("result")).booleanValue();
                int version = (Integer) map.get("data_version");

                // The version and local tables change only on a true result. A false result skips
                // all local changes but still shows a toast.
                if (flag) {
                    SQLiteDatabase db=null;
                    // The finally block ends any open transaction. The work commits only when
                    // setTransactionSuccessful was reached; otherwise it is rolled back.
                    try {
                    switch (listType) {
                        case 1:
                            NetHarassEntryService.getInstance(activity)
                                    .setNetBlackListVersion(version);
                            BlackListManager blackListManager = BlackListManager
                                    .getInstance(activity);
                            
                            db = blackListManager.dbHelper.getmDatabase()
                                    .getWritableDatabase((DatabaseOpenCallback) null);
                            db.beginTransaction();
                            // Removed numbers are deleted before the added entries are saved.
                            for (int i = 0; i < owner.phoneNumbers.length; i++) {
                                blackListManager
                                        .deleteEntry(owner.phoneNumbers[i]);
                            }

                            for (BlackListEntity blackEntity : owner.blackList) {
                                blackListManager.saveEntry(blackEntity);
                            }
                            break;
                        case 2:
                            NetHarassEntryService.getInstance(activity)
                                    .setNetWhiteListVersion(version);
                            WhiteListManager manager2 = WhiteListManager
                                    .getInstance(activity);
                            db = manager2.dbHelper.getmDatabase().getWritableDatabase(
                                    (DatabaseOpenCallback) null);
                            db.beginTransaction();
                            // Only additions are applied for the white and red lists;
                            // owner.phoneNumbers is not used in these cases.
                            for (WhiteListEntity whiteEntity : owner.whiteList) {
                                manager2.saveWhiteNum(whiteEntity);
                            }
                            break;
                        case 3:
                            NetHarassEntryService.getInstance(activity)
                                    .setNetRedListVersion(version);
                            RedListManager manager3 = RedListManager
                                    .getInstance(activity);
                            
                            db = manager3.dbHelper.getmDatabase().getWritableDatabase(
                                    (DatabaseOpenCallback) null);
                            db.beginTransaction();
                            for (RedListEntity redEntity : owner.redList) {
                                manager3.saveRedNum(redEntity);
                            }
                            break;
                    }
                    db.setTransactionSuccessful();
                    } finally {
                        if (db != null && db.inTransaction()) {
                            db.endTransaction();
                        }
                    }
                }

                // Shows the server's result flag, so a false result gets the failure wording.
                Runnable thread = new ShowSyncResultToast(this,
                        activity,
                        listType,
                        flag);
                activity.runOnUiThread(thread);

            }
        } catch (JSONException e) {
            // A JSONException from parseSyncStatus leaves the database untouched and posts the
            // error toast.
            if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }

            activity.runOnUiThread(new ShowSyncErrorToast(this, activity,
                    listType));
        }

        return;

    }
}
