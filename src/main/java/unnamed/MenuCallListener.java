package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;

/**
 * Closes the row menu and opens the dialer for the contact's number.
 */
final class MenuCallListener implements View.OnClickListener {
	final OperateMenuListener menuListener;
	private final NetContectsEntry entry;

	MenuCallListener(OperateMenuListener menuListener, NetContectsEntry entry) {
		this.menuListener = menuListener;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (menuListener.adapter.dialog != null && menuListener.adapter.dialog.isShowing()) {
			menuListener.adapter.dialog.dismiss();
		}
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entry.getPhoneNum()));
		menuListener.adapter.context.startActivity(intent);
	}
}
