/*
 * Shows a long toast from the save_list_toast string with the list's colour character and the
 * success or failure word. BlackListSyncCallback posts it after every parsed reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

final class ShowSyncResultToast implements Runnable {
    final BlackListSyncCallback callback;

    private final Activity activity;
    private final int    listType;
    private final boolean  success;

    ShowSyncResultToast(BlackListSyncCallback syncCallback, Activity activity1,
            int type, boolean flag) {
        callback = syncCallback;
        activity = activity1;
        listType = type;
        success = flag;
    }

    @Override
    public final void run() {
        Context context = activity.getApplicationContext();
        String s = null;
        // Types 1, 2 and 3 map to 黑, 白 and 红; any other type passes null into the format.
        switch (listType) {
            case 1:
                s = "黑";
                break;
            case 2:
                s = "白";
                break;
            case 3:
                s = "红";
                break;
        }
        // A true result gives 成功, a false one 失败.
        String flag = success ? "成功" : "失败";
        CharSequence text = activity.getString(R.string.save_list_toast, s,
                flag);
        // 1 equals Toast.LENGTH_LONG.
        int duration = 1;
        Toast.makeText(context, text, duration).show();
    }
}
