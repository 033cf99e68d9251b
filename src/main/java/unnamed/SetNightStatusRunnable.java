/*
 * UI-thread step for result mode 1 after a successful upload: flips the night intercept box,
 * stores its new state as settings.night_status and sets white_status to false.
 */
package unnamed;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

final class SetNightStatusRunnable implements Runnable {
    final ListUploadResponseHandler parent;

    SetNightStatusRunnable(ListUploadResponseHandler listUploadResponseHandler) {
        parent = listUploadResponseHandler;
    }

    @Override
    public final void run() {
        // The state is read after toggle(), so the stored value is the box's new state.
        NetHeadSettingActivity.getInterceptNightBox(parent.parent.parent.activity).toggle();
        NetHeadSettingActivity.getSettings(parent.parent.parent.activity).night_status = NetHeadSettingActivity.getInterceptNightBox(parent.parent.parent.activity).isChecked();
        NetHeadSettingActivity.getSettings(parent.parent.parent.activity).white_status = false;
    }
}
