/*
 * Runs the splash startup steps when the Handler gets a message. It triggers the upload and stores
 * the agreement flag returned by updateStoredVersion. It then sets the current version and, only
 * if that flag is true, starts the legacy data import task.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.home.SplashActivity;

public final class SplashHandlerCallback implements Handler.Callback {
    final SplashActivity activity;

    public SplashHandlerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message arg0) {
        SplashActivity.triggerUpload(this.activity);
        SplashActivity.setAgreementAccepted(this.activity, SplashActivity.updateStoredVersion(this.activity));
        SplashActivity.invokeSetCurrentVersion(this.activity);
        if (SplashActivity.isAgreementAccepted(this.activity)) {
            new LegacyDataImportTask(this.activity.getApplicationContext()).execute(new String[]{""});
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
