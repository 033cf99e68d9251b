/*
 * Handles cancel on the update dialog in UpdateActivity. It closes the dialog, cancels
 * notification id 1561 (the id UpdateDismissListener also cancels), clears the download flag and
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.home.UpdateActivity;

public final class UpdateCancelClickListener implements View.OnClickListener {
    final UpdateActivity activity;
    private final FactoryUpDialog mDialog;

    public UpdateCancelClickListener(UpdateActivity updateActivity, FactoryUpDialog factoryUpDialog) {
        this.activity = updateActivity;
        this.mDialog = factoryUpDialog;
    }

    @Override
    public final void onClick(View arg0) {
        this.mDialog.dismiss();
        UpdateActivity.getNotificationManager(this.activity).cancel(1561);
        UpdateActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
        this.activity.finish();
    }
}
