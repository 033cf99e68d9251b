package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

/**
 * Same delete as ConfirmDeleteListener3, reached through the operate dialog.
 */
final class ConfirmDeleteOperateListener implements
		View.OnClickListener {
	final DeleteOperateListener owner;
	private final FactoryDialog dialog;
	private final int position;
	private final WhiteListEntity entity;

	ConfirmDeleteOperateListener(DeleteOperateListener owner, FactoryDialog dialog, int position, WhiteListEntity entity) {
		this.owner = owner;
		this.dialog = dialog;
		this.position = position;
		this.entity = entity;
	}
	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Uses the index captured at bind time, so the list must be unchanged since then.
		owner.owner.adapter.items.remove(position);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		NetHarassEntryService harassService = owner.owner.adapter.harassService;
		// With the setting on, the deletion is recorded in the activity's number-keyed maps. With
		// it off, the entry is deleted from WhiteHistoryDal by id.
		if (harassService.getNetHeadSettingPhone()) {
			if (owner.owner.adapter.activity.getCachelist().containsKey(entity.getPhoneNumber())) {
				owner.owner.adapter.activity.getCachelist().remove(entity.getPhoneNumber());
			}
			owner.owner.adapter.activity.getReturnlist().put(entity.getPhoneNumber(), entity);
		} else {
			owner.owner.adapter.whiteHistory.delete(entity.getId());
		}
		// Refreshes the list, then sends message 0 to the handler.
		owner.owner.adapter.notifyDataSetChanged();
		owner.owner.adapter.handler.sendEmptyMessage(0);
	}
	
}
