/*
 * Handles the Call action of a blacklist row's menu: it closes the menu dialog held by the
 * adapter, then opens the dialer with the entry's number filled in through ACTION_DIAL, which does
 * not place the call itself.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;

final class CallClickListener implements View.OnClickListener {

	final ItemMenuClickListener itemMenu;

	private final BlackListEntity entity;
		
	CallClickListener(ItemMenuClickListener itemMenu, BlackListEntity entity) {
		this.itemMenu = itemMenu;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (this.itemMenu.adapter.dialog != null && this.itemMenu.adapter.dialog.isShowing())
			this.itemMenu.adapter.dialog.dismiss();
		Uri uri = Uri.parse("tel:" + this.entity.getPhoneNumber());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.itemMenu.adapter.context.startActivity(intent);
	}

}
