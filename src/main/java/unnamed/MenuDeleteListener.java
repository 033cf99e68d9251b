/*
 * Handles the delete item of a contact's operation menu. It closes the menu, then asks for
 * confirmation in a new dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.js.R;

final class MenuDeleteListener implements View.OnClickListener {
	
	MenuDeleteListener(OperateMenuListener menuListener, NetContectsEntry entry, int position) {
		this.menuListener = menuListener;
		this.entry = entry;
		this.position = position;
	}

    final OperateMenuListener menuListener;

	private final NetContectsEntry entry;
	private final int position;

	@Override
	public final void onClick(View v) {
		// The menu dialog stored in the adapter is closed first, so only the confirmation dialog
		// stays on screen.
		if (menuListener.adapter.dialog != null && menuListener.adapter.dialog.isShowing()) {
    		menuListener.adapter.dialog.dismiss();
	    }
		FactoryDialog dialog = new FactoryDialog(menuListener.adapter.context,
				menuListener.adapter.context.getResources().getString(R.string.cmcc_warm),
				menuListener.adapter.context.getResources().getString(R.string.balck_confirm_delete));
		// OK runs the staged deletion in MenuConfirmDeleteListener, and cancel only closes this
		// confirmation dialog.
		dialog.mBtnOK.setOnClickListener(new MenuConfirmDeleteListener(this, dialog, entry, position));
		dialog.mBtnCancel.setOnClickListener(new MenuCancelDeleteListener(this, dialog));
		dialog.show();
	}
}
