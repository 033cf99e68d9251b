/*
 * Closes the given dialog when its cancel button is clicked, leaving the adapter's data unchanged.
 * The adapter reference is stored but never read here.
 */
package unnamed;

import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    
            private final FactoryDialog dialog;
            CancelDialogListener(BlackListAdapter adapter, FactoryDialog dialog) {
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
