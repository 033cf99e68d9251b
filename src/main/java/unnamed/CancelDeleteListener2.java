package unnamed;

import android.view.View;

/**
 * Dismisses the confirmation dialog only; nothing is removed.
 */
final class CancelDeleteListener2 implements View.OnClickListener {
	final DeleteClickListener2 owner;
	private final FactoryDialog dialog;
	CancelDeleteListener2(DeleteClickListener2 owner, FactoryDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
