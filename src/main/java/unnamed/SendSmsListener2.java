package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

/**
 * Opens a compose screen addressed to the entry's number.
 */
final class SendSmsListener2 implements View.OnClickListener {
	final ShowOperateListener owner;
	private final WhiteListEntity entity;

	SendSmsListener2(ShowOperateListener owner, WhiteListEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	public final void onClick(View v) {
		if (owner.adapter.dialog != null && owner.adapter.dialog.isShowing()) {
			owner.adapter.dialog.dismiss();
		}
		// smsto: with ACTION_SENDTO makes the messaging app prefill the recipient. Nothing is sent
		// automatically.
		Uri uri = Uri.parse("smsto:" + entity.getPhoneNumber());
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		owner.adapter.context.startActivity(intent);
	}
}
