/*
 * Handles a contact row's delete button by opening a confirmation dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.js.R;

final class ContactDeleteListener implements View.OnClickListener {
	
	ContactDeleteListener(ContactsAdapter adapter, NetContectsEntry entry, int position) {
		this.adapter = adapter;
        this.entry = entry;
        this.position = position;
	}

    final ContactsAdapter adapter;
	private final NetContectsEntry entry;
	private final int position;

	@Override
	public final void onClick(View v) {
		// Each click builds a new dialog. Its OK button stages the deletion through
		// ConfirmDeleteListener2, and its cancel button only closes it.
		FactoryDialog dialog = new FactoryDialog(adapter.context, adapter.context.getResources().getString(R.string.cmcc_warm),
				adapter.context.getResources().getString(R.string.balck_confirm_delete));
		dialog.mBtnOK.setOnClickListener(new ConfirmDeleteListener2(this, dialog, entry, position));
		dialog.mBtnCancel.setOnClickListener(new CancelDeleteListener(this, dialog));
		dialog.show();
	}
}
