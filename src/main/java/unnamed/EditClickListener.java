/*
 * Opens the edit screen for a blacklist entry from its action menu, passing the entry as the
 * "data" extra after closing the menu dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.harass.HarassEnterBlackActivity;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;

final class EditClickListener implements View.OnClickListener {

	final ItemMenuClickListener itemMenu;

	private final BlackListEntity entity;
	
	private final int position;
	
	EditClickListener(ItemMenuClickListener itemMenu, BlackListEntity entity, int position) {
		this.itemMenu = itemMenu;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this.itemMenu.adapter.dialog != null && this.itemMenu.adapter.dialog.isShowing())
			this.itemMenu.adapter.dialog.dismiss();
		Intent intent = null;
		if (entity instanceof BlackListEntity) {
			intent = new Intent(this.itemMenu.adapter.context, HarassEnterBlackActivity.class);
		}
		intent.putExtra("data", entity);
		// In net mode the edited row is kept in selectedEntity, and the screen is started for a
		// result with request code 101, which requires the adapter's context to be an Activity. In
		// local mode it is started plainly.
		if (this.itemMenu.adapter.netMode) {
			this.itemMenu.adapter.selectedEntity = this.itemMenu.adapter.entries.get(position);
			((Activity) this.itemMenu.adapter.context).startActivityForResult(intent, 101);
		} else {		
			this.itemMenu.adapter.context.startActivity(intent);
		}
	}

}
