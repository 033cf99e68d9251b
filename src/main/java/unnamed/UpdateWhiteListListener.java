/*
 * Handles the update item of a contact's operation menu by opening HarassEnterWhiteActivity to
 * edit the entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.harass.HarassContactListActivity;
import com.torrovik.mobileguard.harass.HarassEnterWhiteActivity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;

final class UpdateWhiteListListener implements View.OnClickListener {
	
	UpdateWhiteListListener(OperateMenuListener menuListener, NetContectsEntry entry, int position) {
		this.menuListener = menuListener;
		this.entry = entry;
		this.position = position;
	}

    final OperateMenuListener menuListener;

	private final NetContectsEntry entry;
	private final int position;
	
	@Override
	public final void onClick(View v) {
		if (menuListener.adapter.dialog != null && menuListener.adapter.dialog.isShowing()) {
			menuListener.adapter.dialog.dismiss();
		}
        Intent intent = new Intent(menuListener.adapter.context, HarassEnterWhiteActivity.class);
		// The editor opens only when the adapter's context is a HarassContactListActivity;
		// otherwise the click just closes the menu. The extras carry the caller's name, the entry
		// and its list position. Request code 5 returns the result to that activity's
		// onActivityResult.
		if (menuListener.adapter.context instanceof HarassContactListActivity) {
			intent.putExtra("startActivity", "HarassContactListActivity");
	        intent.putExtra("entry", entry);
	        intent.putExtra("remove", position);
	        ((HarassContactListActivity) menuListener.adapter.context).startActivityForResult(intent, 5);
		}
	}
}
