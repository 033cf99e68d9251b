/*
 * Closes the FactoryDialog passed to the constructor when the view is clicked; the MainSetActivity
 * reference is stored but the click does not touch it.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MainSetActivity;

public final class ConfirmDismissClickListener implements View.OnClickListener {
    final MainSetActivity activity;
    private final FactoryDialog cmDialog;

    public ConfirmDismissClickListener(MainSetActivity activity, FactoryDialog commonDialog) {
        this.activity = activity;
        this.cmDialog = commonDialog;
    }

    @Override
    public final void onClick(View arg0) {
        this.cmDialog.dismiss();
    }
}
