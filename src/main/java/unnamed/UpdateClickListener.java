package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.torrovik.mobileguard.harass.HarassEnterWhiteActivity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

/**
 * Opens HarassEnterWhiteActivity with the entity as the "data" extra.
 */
final class UpdateClickListener implements View.OnClickListener {
	final ShowOperateListener owner;
	private final WhiteListEntity entity;
	private final int position;

	UpdateClickListener(ShowOperateListener owner, WhiteListEntity entity, int position) {
		this.owner = owner;
		this.entity = entity;
		this.position = position;
	}

	public final void onClick(View v) {
		if (owner.adapter.dialog != null && owner.adapter.dialog.isShowing()) {
			owner.adapter.dialog.dismiss();
		}
		Intent intent = new Intent(owner.adapter.context, HarassEnterWhiteActivity.class);
		intent.putExtra("data", entity);
		// With the setting on, the context must be an Activity. It starts for result code 500 and
		// sends message 5 carrying the item at the bound position.
		if (owner.adapter.harassService.getNetHeadSettingPhone()) {
			((Activity) owner.adapter.context).startActivityForResult(intent, 500);
			Message msg = Message.obtain();
			msg.what = 5;
			msg.obj = owner.adapter.items.get(this.position);
			owner.adapter.handler.sendMessage(msg);
		} else {
			// Otherwise this is a plain start, so any Context works.
			owner.adapter.context.startActivity(intent);
		}
	}
}
