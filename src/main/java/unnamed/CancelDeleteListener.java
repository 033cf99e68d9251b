/*
 * Closes the delete-confirmation dialog without changing any data. The listener reference is kept
 * but never read here.
 */
package unnamed;

import android.view.View;

final class CancelDeleteListener implements View.OnClickListener {
	
	CancelDeleteListener(ContactDeleteListener listener, FactoryDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}
	
	final ContactDeleteListener listener;
    private final FactoryDialog dialog;

	@Override
	public final void onClick(View v) {
		// A null or already hidden dialog makes the click do nothing.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
