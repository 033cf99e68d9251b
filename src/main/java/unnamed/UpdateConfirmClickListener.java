/*
 * Starts the update download from UpdateActivity. It closes the dialog, starts DownService with
 * the ContactSnapshot serialized under the "UPSAFT" key, and finishes the activity. Unlike
 * UpdateDownloadClickListener, it finishes the activity after starting the service.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.home.UpdateActivity;
import com.torrovik.mobileguard.service.DownService;

public final class UpdateConfirmClickListener implements View.OnClickListener {
    final UpdateActivity activity;
    private final FactoryUpDialog mDialog;
    private final ContactSnapshot upsaft;

    public UpdateConfirmClickListener(UpdateActivity activity, FactoryUpDialog factoryUpDialog, ContactSnapshot contactSnapshot) {
        this.activity = activity;
        this.mDialog = factoryUpDialog;
        this.upsaft = contactSnapshot;
    }

    @Override
    public final void onClick(View arg0) {
        this.mDialog.dismiss();
        Intent mIntent = new Intent(this.activity, DownService.class);
        Bundle bundle = new Bundle();
        // putSerializable requires ContactSnapshot to be Serializable; DownService reads it back
        // under the same key.
        bundle.putSerializable("UPSAFT", this.upsaft);
        mIntent.putExtras(bundle);
        this.activity.startService(mIntent);
        this.activity.finish();
    }
}
