/*
 * Confirms deleting a contact entry that ContactDeleteListener opened a dialog for. It stages the
 * deletion in the HarassContactListActivity maps, removes the row from the adapter and hands the
 * shortened list back to the activity.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.HarassContactListActivity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;

import java.util.HashMap;

final class ConfirmDeleteListener2 implements View.OnClickListener {
	
    private final FactoryDialog dialog;
	private final NetContectsEntry entry;
	private final int position;
	
	ConfirmDeleteListener2(ContactDeleteListener listener, FactoryDialog dialog, NetContectsEntry entry, int position) {
		this.listener = listener;
		this.dialog = dialog;
		this.entry = entry;
		this.position = position;
	}

    final ContactDeleteListener listener;

	@Override
	public final void onClick(View v) {
		// The context must be a HarassContactListActivity, or the casts below fail. An entry still
		// waiting in the insert map is dropped from it, so an entry added and then deleted ends up
		// only in the delete map. position was captured when the row was bound, so it must still
		// point at this entry. notifyDataSetChanged also rebuilds the section index.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		HashMap<String, NetContectsEntry> delete_list = ((HarassContactListActivity) listener.adapter.context).getDelete_list();
		HashMap<String, NetContectsEntry> insert_list = ((HarassContactListActivity) listener.adapter.context).getInsert_list();
		delete_list.put(entry.getPhoneNum(), entry);
		if (insert_list.containsKey(entry.getPhoneNum())) {
			insert_list.remove(entry.getPhoneNum());
		}
		listener.adapter.entries.remove(position);
        ((HarassContactListActivity) listener.adapter.context).setlist(listener.adapter.entries);
        listener.adapter.notifyDataSetChanged();
	}
}
