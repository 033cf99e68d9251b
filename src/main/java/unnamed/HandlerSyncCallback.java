/*
 * Handles the server reply to the upload started by HarassListSync.queryCloudBlackList, with the
 * list type fixed to 1. On a true result it stores the new black-list version, deletes each number
 * in owner.phoneNumbers and saves owner.blackList inside a database transaction. It then sends
 * message 2120 to the caller's Handler. Progress-dialog dismissal, failure toasts and JSON error
 * toasts follow the same pattern as BlackListSyncCallback. The result toast stays off because
 * showResult is false.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 
 * 黑、白、红名单上传到云端，成功后并更新服务器版本号和更新本地数据库
 * 
 *
 */
final class HandlerSyncCallback extends HttpResponseHandler {
    final HarassListSync owner;

    private final int       listType;
    // 是否提示同步结果
    private final boolean   showResult;
    private final Activity  activity;
    private final Handler   handler;

    HandlerSyncCallback(HarassListSync harassListSync, Activity activity1,
            Handler handler) {
        owner = harassListSync;
        // Fixed at 1, so only the black-list branch of the switch below runs.
        listType = 1;
        activity = activity1;
        // Keeps the result toast quiet; completion is signalled through the handler instead.
        showResult = false;
        this.handler = handler;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);

        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        activity.runOnUiThread(new ShowHandlerSyncFailureToast(this, activity,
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

                if (flag) {
                    SQLiteDatabase db = null;
                    switch (listType) {
                        case 1:
                            NetHarassEntryService.getInstance(activity)
                                    .setNetBlackListVersion(version);
                            BlackListManager blackListManager = BlackListManager
                                    .getInstance(activity);
                            // queryCloudBlackList leaves owner.blackList empty, so for that caller
                            // this branch only deletes the uploaded numbers.
                            db = blackListManager.dbHelper.getmDatabase()
                                    .getWritableDatabase((DatabaseOpenCallback) null);
                            db.beginTransaction();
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

                    // Marks the work successful and ends the transaction, committing the deletions
                    // and saves.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }

                if (showResult) {
                    Runnable thread = new ShowHandlerSyncResultToast(this,
                            activity,
                            listType, flag);
                    activity.runOnUiThread(thread);
                }

                // Message 2120 is sent only after a true result and after the local changes are
                // committed. Failures and parse errors send nothing to the handler.
                if (flag) {
                    handler.sendEmptyMessage(2120);
                }
            }
        } catch (JSONException e) {
            if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
            // Parse errors show the failure wording with list type 1 and never touch the database.
            activity.runOnUiThread(new ShowHandlerSyncErrorToast(this,
                    activity,
                    listType));
        }

        return;

    }
}
