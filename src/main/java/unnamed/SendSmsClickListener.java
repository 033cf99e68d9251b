/*
 * Handles the Send message action of a row's menu: it closes the menu dialog held by the adapter
 * and starts ACTION_SENDTO with an smsto: URI, opening a messaging app addressed to the entry's
 * number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;

final class SendSmsClickListener implements View.OnClickListener {

	final ItemMenuClickListener itemMenu;

	private final BlackListEntity entity;
		
	SendSmsClickListener(ItemMenuClickListener itemMenu, BlackListEntity entity) {
		this.itemMenu = itemMenu;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (this.itemMenu.adapter.dialog != null && this.itemMenu.adapter.dialog.isShowing())
			this.itemMenu.adapter.dialog.dismiss();
		Uri uri = Uri.parse("smsto:" + this.entity.getPhoneNumber());
		Intent intentSMS = new Intent(Intent.ACTION_SENDTO, uri);
		this.itemMenu.adapter.context.startActivity(intentSMS);
	}

}
