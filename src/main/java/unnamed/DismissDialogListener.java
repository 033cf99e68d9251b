/*
 * Closes the given dialog when clicked and changes nothing else; the adapter reference is kept but
 * unused here.
 */
package unnamed;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    
    private final FactoryDialog dialog;

    DismissDialogListener(BlackListAdapter adapter, FactoryDialog dialog) {
            this.adapter = adapter;
            this.dialog = dialog;
    }

    final BlackListAdapter adapter;

    @Override
    public final void onClick(View v) {
            if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
    }
}
