/*
 * Completes a delete started from the contact operation menu. It performs the same staging as
 * ConfirmDeleteListener2, reaching the adapter through MenuDeleteListener and OperateMenuListener.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.HarassContactListActivity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;

import java.util.HashMap;

final class MenuConfirmDeleteListener implements View.OnClickListener {
	
    private final FactoryDialog dialog;
	private final NetContectsEntry entry;
	private final int position;
	
	MenuConfirmDeleteListener(MenuDeleteListener listener, FactoryDialog dialog, NetContectsEntry entry, int position) {
		this.listener = listener;
		this.dialog = dialog;
		this.entry = entry;
		this.position = position;
	}

    final MenuDeleteListener listener;

	@Override
	public final void onClick(View v) {
		// The adapter's context must be a HarassContactListActivity. The number goes into the
		// delete map, and any pending insert for it is cancelled. The entry at the captured
		// position leaves the list, the activity receives the list, and the adapter redraws and
		// rebuilds its index.
		if (dialog != null && dialog.isShowing()) { 
			dialog.dismiss();
		}
		HashMap<String, NetContectsEntry> delete_list = ((HarassContactListActivity) listener.menuListener.adapter.context).getDelete_list();
		HashMap<String, NetContectsEntry> insert_list = ((HarassContactListActivity) listener.menuListener.adapter.context).getInsert_list();
		delete_list.put(entry.getPhoneNum(), entry);
		if (insert_list.containsKey(entry.getPhoneNum())) {
			insert_list.remove(entry.getPhoneNum());
		}
        listener.menuListener.adapter.entries.remove(position);
        ((HarassContactListActivity) listener.menuListener.adapter.context).setlist(listener.menuListener.adapter.entries);
        listener.menuListener.adapter.notifyDataSetChanged();  
	}
}
