/*
 * Starts the download from the update dialog built by UpdateCheckCallback. It closes that dialog,
 * which triggers SetDismissListener to clear the updating flag, and starts DownService with the
 * snapshot under "UPSAFT". The download flag stays set.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.service.DownService;

final class UpdateDownloadClickListener implements View.OnClickListener {
    final UpdateCheckCallback owner;
    private final ContactSnapshot upsaft;

    UpdateDownloadClickListener(UpdateCheckCallback owner, ContactSnapshot upsaft) {
        this.owner = owner;
        this.upsaft = upsaft;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.dialog.dismiss();
        Intent mIntent = new Intent(this.owner.activity, DownService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UPSAFT", this.upsaft);
        mIntent.putExtras(bundle);
        this.owner.activity.startService(mIntent);
    }
}
