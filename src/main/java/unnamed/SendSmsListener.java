/*
 * Handles the send-message item of a contact's operation menu: it closes the menu and opens an SMS
 * composer addressed to the entry's number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;

final class SendSmsListener implements View.OnClickListener {
	
	SendSmsListener(OperateMenuListener menuListener, NetContectsEntry entry) {
		this.menuListener = menuListener;
		this.entry = entry;
	}

    final OperateMenuListener menuListener;

	private final NetContectsEntry entry;

	@Override
	public final void onClick(View v) {
		if (menuListener.adapter.dialog != null && menuListener.adapter.dialog.isShowing()) {
			menuListener.adapter.dialog.dismiss();
		}
        // The number is appended unencoded, for example "smsto:5550100", and ACTION_SENDTO leaves
        // the choice of messaging app to the system.
        Uri uri = Uri.parse("smsto:" + entry.getPhoneNum());
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		menuListener.adapter.context.startActivity(intent);
	}
}
