package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

/**
 * Opens the dialer for the entry's number.
 */
final class CallClickListener2 implements View.OnClickListener {
	
	final ShowOperateListener owner;
	private final WhiteListEntity entity;
	
	CallClickListener2(ShowOperateListener owner, WhiteListEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}
	
	public final void onClick(View v) {
		if (owner.adapter.dialog != null && owner.adapter.dialog.isShowing()) {
			owner.adapter.dialog.dismiss();
		}
		Uri uri = Uri.parse("tel:" + entity.getPhoneNumber());
		// ACTION_DIAL only prefills the dialer and the user still places the call, so no call
		// permission is needed.
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		owner.adapter.context.startActivity(intent);
	}
	
}
