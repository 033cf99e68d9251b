/*
 * Background job behind DownloadListClickListener. It reads all phone contacts and the black,
 * white and red history tables, and stores each list in the activity. It then uploads them through
 * CloudSyncClient with a ListUploadResponseHandler carrying the chosen option.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import java.util.List;

import org.json.JSONException;

final class LoadAndUploadRunnable implements Runnable {
    private final Context context;

    private final int option;

    final DownloadListClickListener parent;

    LoadAndUploadRunnable(DownloadListClickListener downloadListClickListener, Context context, int option) {
        parent = downloadListClickListener;
        this.context = context;
        this.option = option;
    }

    @Override
    public final void run() {
        try {
            // Contacts are read through the activity's content resolver, while the history tables
            // use the passed context.
            NetHeadSettingActivity.setCloudList(parent.activity, ContactReader.getInstance(parent.activity.getContentResolver()).getAllContacts());
            List list = BlackHistoryDal.getInstance(context).getAll();
            NetHeadSettingActivity.setBlackList(parent.activity, list);
            list = WhiteHistoryDal.getInstance(context).getAll();
            NetHeadSettingActivity.setWhiteList(parent.activity, list);
            list = RedHistoryDal.getInstance(context).getAll();
            NetHeadSettingActivity.setRedList(parent.activity, list);
            // The lists are read back through the activity getters, so the upload sends the same
            // objects the response handler later gives processCloudResult.
            CloudSyncClient.getInstance().uploadContactSync(context, NetHeadSettingActivity.getCloudList(parent.activity), NetHeadSettingActivity.getBlackList(parent.activity), NetHeadSettingActivity.getWhiteList(parent.activity), NetHeadSettingActivity.getRedList(parent.activity), true, new ListUploadResponseHandler(this, option, context));
            return;
        } catch (JSONException e) {
            // A JSONException is printed; no other step in this method reacts to it.
            e.printStackTrace();
        }
    }
}
