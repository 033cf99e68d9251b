/*
 * Clears UnapkFragment.isBusy when the delete dialog closes through either button, so the clear
 * button can open a new dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
	
	final UnapkFragment fragment;

	DismissListener(UnapkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		 this.fragment.isBusy = false;
	}  
}
