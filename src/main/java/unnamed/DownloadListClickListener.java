/*
 * Listener that closes its dialog, shows the activity's number-wait state and starts a thread
 * running LoadAndUploadRunnable with the given context and option.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class DownloadListClickListener implements View.OnClickListener {

    private final Context context;

    private final FactoryDialog dialog;

    /**
     * Passed down to ListUploadResponseHandler as its result mode: 0 and 1 pick which box is
     * toggled after a successful upload.
     */
    private final int option;

    final NetHeadSettingActivity activity;

    public DownloadListClickListener(NetHeadSettingActivity activityStar, FactoryDialog dialog, Context context,
                                     int option) {
        activity = activityStar;
        this.dialog = dialog;
        this.context = context;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        NetHeadSettingActivity.showNumberWait(activity);
        // Reading and uploading run off the click thread.
        new Thread(new LoadAndUploadRunnable(this, context, option)).start();
    }
}
