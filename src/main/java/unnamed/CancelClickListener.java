/*
 * Closes the delete-confirm dialog without deleting anything; the dialog's DismissListener then
 * clears UnapkFragment.isBusy.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final UnapkFragment fragment;
	private final FactoryDialog dialog;

	CancelClickListener(UnapkFragment unapkFragment, FactoryDialog factoryDialog) {
		fragment = unapkFragment;
		dialog = factoryDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
