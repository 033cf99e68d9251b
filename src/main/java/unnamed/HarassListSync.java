/*
 * Uploads changes to the black, white and red phone lists to the cloud service and prepares the
 * state that the response callbacks apply locally. Each public method fills phoneNumbers and the
 * matching list field, then hands CloudSyncClient a request built by HarassRequestBuilder together
 * with a callback. The callback later reads those same fields from this object, so a second call
 * made before the first reply arrives replaces what the first reply will apply. The progress
 * dialog created here is dismissed by the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 黑、白、红名单同步到云端
 */
public final class HarassListSync {

    // 黑名单
    List<BlackListEntity> blackList;
    // 白名单
    List<WhiteListEntity> whiteList;
    // 红名单
    List<RedListEntity> redList;

    /**
     * Numbers to remove, sent as the second number array. The black-list callbacks delete each one
     * on success.
     */
    String[] phoneNumbers = null;
    /**
     * Shared with the callbacks, which dismiss it. When syncListsToCloud runs without a dialog,
     * this may be null or a dialog left from an earlier call.
     */
    ProgressDialog progressDialog;

    /**
     * 显示进度条
     * 
     * @param activity
     */
    private void showProgressDialog(Activity activity) {
        if (progressDialog != null) {
            // Skipped while the activity is finishing, since a dialog cannot be shown over a
            // window that is going away.
            if (!progressDialog.isShowing() && !activity.isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * 创建进度条
     * 
     * @param activity
     */
    private void createProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(
                R.string.waitingname));
        // Not cancelable, so it stays until a callback dismisses it.
        progressDialog.setCancelable(false);
    }

    /**
     * 黑名单上传
     * 
     * @param activity
     * @param list
     *            黑名单信息
     * @param handler
     *            上传成功后收到消息 2120
     */
    public final void queryCloudBlackList(final Activity activity,
            List<? extends Object> list, Handler handler) {
        createProgressDialog(activity);
        showProgressDialog(activity);

        // 进行云端请求
        String[] addedNumbers = new String[0];
        // This request adds nothing; the list only supplies numbers to delete. For example, two
        // entries give a two-slot phoneNumbers array and an empty addition array.
        if (list != null) {
            phoneNumbers = new String[list.size()];
        } else {
            phoneNumbers = new String[0];
        }

        // Reset to empty so the callback's save loop adds nothing.
        blackList = new ArrayList<BlackListEntity>();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Every list element must be a BlackListEntity, or the cast throws
                // ClassCastException.
                BlackListEntity blackEntity = (BlackListEntity) list.get(i);
                phoneNumbers[i] = blackEntity.getPhoneNumber();
            }
        }

        try {
            // Type 1 marks a black-list request. A JSONException while building it is only
            // printed, and no callback is registered for this call.
            CloudSyncClient.getInstance().uploadJsonToUrl(
                    HarassRequestBuilder.buildPhoneListUpdateWithType(activity,
                            addedNumbers, phoneNumbers, 1,
                            0),
                    new HandlerSyncCallback(this, activity, handler),
                    "http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步黑、白、红名单到云端
     * 
     * @param activity
     * @param local
     *            新增的名单
     * @param remote
     *            删除的黑名单
     * @param type
     *            1为黑名单 2白名单 3红名单
     * @param sync
     *            是否显示进度条
     */
    public final void syncListsToCloud(final Activity activity,
            List<? extends Object> local, List<? extends Object> remote,
            int type, boolean sync) {
        // 进度条
        if (sync) {
            // With sync false no dialog is created, so the callbacks see the previous dialog or
            // null.
            createProgressDialog(activity);
            showProgressDialog(activity);
        }

        // 进行云端请求
        String[] addedNumbers = null;
        // Null lists become empty arrays, so the request always carries both arrays.
        if (local != null) {
            addedNumbers = new String[local.size()];
        } else {
            addedNumbers = new String[0];
        }

        if (remote != null) {
            phoneNumbers = new String[remote.size()];
        } else {
            phoneNumbers = new String[0];
        }

        // Entities are cast to the class matching the list type, so local and remote must hold
        // that class. For types 2 and 3, remote only sets the length of phoneNumbers, and its
        // slots stay null.
        switch (type) {
            case 1:
                blackList = new ArrayList<BlackListEntity>();
                if (local != null) {
                    for (int i = 0; i < local.size(); i++) {
                        BlackListEntity blackEntity = (BlackListEntity) local
                                .get(i);
                        blackList.add(blackEntity);
                        addedNumbers[i] = blackEntity.getPhoneNumber();
                    }
                }

                if (remote != null) {
                    for (int i = 0; i < remote.size(); i++) {
                        BlackListEntity blackEntity = (BlackListEntity) remote
                                .get(i);
                        phoneNumbers[i] = blackEntity.getPhoneNumber();
                    }
                }
                break;
            case 2:
                whiteList = new ArrayList<WhiteListEntity>();
                if (local != null) {
                    for (int i = 0; i < local.size(); i++) {
                        WhiteListEntity whiteEntity = (WhiteListEntity) local
                                .get(i);
                        whiteList.add(whiteEntity);
                        addedNumbers[i] = whiteEntity.getPhoneNumber();
                    }
                }
                break;
            case 3:
                redList = new ArrayList<RedListEntity>();
                if (local != null) {
                    for (int i = 0; i < local.size(); i++) {
                        RedListEntity redEntity = (RedListEntity) local.get(i);
                        redList.add(redEntity);
                        addedNumbers[i] = redEntity.getPhoneNumber();
                    }
                }
                break;
            // Any other type leaves all list fields as they were.
            default:
                break;
        }

        try {
            // The callback receives the same type, so it updates the version and table that match
            // this upload.
            CloudSyncClient.getInstance().uploadJsonToUrl(
                    HarassRequestBuilder.buildPhoneListUpdateWithType(activity,
                            addedNumbers, phoneNumbers, type, 0),
                    new BlackListSyncCallback(this, type, activity),
                    "http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
