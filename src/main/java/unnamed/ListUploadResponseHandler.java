/*
 * Receives the result of the contact and list upload started by LoadAndUploadRunnable. While the
 * activity's local-synced flag is set, either callback only clears it. Otherwise a failure
 * dismisses progress and shows a failure toast. A success merges the server reply into the cached
 * lists and marks the service synchronized; when that merge reports true, a setting box chosen by
 * resultMode is toggled on the UI thread.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import org.json.JSONException;

final class ListUploadResponseHandler extends HttpResponseHandler {
    private final Context context;

    private final int resultMode;

    /**
     * parent.parent.activity climbs through LoadAndUploadRunnable and DownloadListClickListener to
     * the activity.
     */
    final LoadAndUploadRunnable parent;

    ListUploadResponseHandler(LoadAndUploadRunnable parent, int resultMode, Context context) {
        this.parent = parent;
        this.resultMode = resultMode;
        this.context = context;
    }

    @Override
    public final void onFailure(Throwable throwable, String str) {
        // a pending local sync only clears its flag
        if (NetHeadSettingActivity.isLocalSynced(parent.parent.activity)) {
            NetHeadSettingActivity.setLocalSynced(parent.parent.activity, false);
        } else {
            super.onFailure(throwable, str);
            String message = "onFailure:" + str;
            ObjectTracer.clearTraces();
            NetHeadSettingActivity.dismissProgress(parent.parent.activity);
            parent.parent.activity.runOnUiThread(new ImportFailureToastRunnable(this, context));
        }
    }

    @Override
    public final void onSuccess(String str) {
        // Stays false if processCloudResult throws, so a parse error never toggles a box.
        boolean flag = false;
        if (NetHeadSettingActivity.isLocalSynced(parent.parent.activity)) {
            NetHeadSettingActivity.setLocalSynced(parent.parent.activity, false);
        } else {
            super.onSuccess(str);
            try {
                flag = NetHeadSettingActivity.processCloudResult(parent.parent.activity, str, NetHeadSettingActivity.getCloudList(parent.parent.activity), NetHeadSettingActivity.getBlackList(parent.parent.activity), NetHeadSettingActivity.getWhiteList(parent.parent.activity), NetHeadSettingActivity.getRedList(parent.parent.activity));
                NetHarassEntryService netHarassEntryService = NetHarassEntryService.getInstance(context);
                // Reached only when processCloudResult returns normally, whatever it returns.
                netHarassEntryService.setNetHeadPhoneSynchron(true);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // In finally so progress is dismissed even after a JSONException.
                NetHeadSettingActivity.dismissProgress(parent.parent.activity);
                if (flag) {
                    // Mode 0 toggles the intercept box and 1 the night box; other values toggle
                    // nothing.
                    switch (resultMode) {
                        case 0:
                            parent.parent.activity.runOnUiThread(new SetModeResultRunnable(this));
                            break;
                        case 1:
                            parent.parent.activity.runOnUiThread(new SetNightStatusRunnable(this));
                            break;
                    }
                }
            }
        }
    }
}
