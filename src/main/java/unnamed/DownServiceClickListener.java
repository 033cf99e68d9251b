/*
 * Click handler that records a user cancel on the download service and closes its dialog, leaving
 * any download task running.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.service.DownService;

public final class DownServiceClickListener
implements View.OnClickListener {
    final DownService service;

    public DownServiceClickListener(DownService downService) {
        this.service = downService;
    }

    @Override
    public final void onClick(View view) {
        DownService.setUserCancelled(this.service, true);
        DownService.getDialog(this.service).dismiss();
    }
}
