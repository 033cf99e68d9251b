/*
 * UI-thread step for result mode 0 after a successful upload: flips the intercept box, copies its
 * new state into settings.result and resets settings.mode to 0.
 */
package unnamed;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

final class SetModeResultRunnable implements Runnable {
    final ListUploadResponseHandler parent;

    SetModeResultRunnable(ListUploadResponseHandler listUploadResponseHandler) {
        parent = listUploadResponseHandler;
    }

    @Override
    public final void run() {
        // parent.parent.parent reaches the activity through the upload chain.
        NetHeadSettingActivity.getInterceptBox(parent.parent.parent.activity).toggle();
        NetHeadSettingActivity.getSettings(parent.parent.parent.activity).result = NetHeadSettingActivity.getInterceptBox(parent.parent.parent.activity).isChecked();
        NetHeadSettingActivity.getSettings(parent.parent.parent.activity).mode = 0;
    }
}
