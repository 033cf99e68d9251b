package unnamed;

import android.view.View;

/**
 * Cancels the confirmation dialog. The operate dialog was already dismissed and is not reopened.
 */
final class CancelOperateListener implements View.OnClickListener {
	final DeleteOperateListener owner;
	private final FactoryDialog dialog;
	CancelOperateListener(DeleteOperateListener owner, FactoryDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
}
