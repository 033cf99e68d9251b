package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

/**
 * Performs the confirmed delete of one whitelist entry.
 */
final class ConfirmDeleteListener3 implements View.OnClickListener {
	final DeleteClickListener2 deleteListener;
	private final FactoryDialog dialog;
	private final int position;
	private final WhiteListEntity entity;

	ConfirmDeleteListener3(DeleteClickListener2 adapter, FactoryDialog dialog, int position, WhiteListEntity entity) {
		deleteListener = adapter;
		this.dialog = dialog;
		this.position = position;
		this.entity = entity;
	}
	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Removes by the index captured at bind time, so the list must not have changed since that
		// bind.
		deleteListener.adapter.items.remove(position);
		NetHarassEntryService harassService = deleteListener.adapter.harassService;
		// With the setting on, the deletion is recorded in the activity's number-keyed maps. With
		// it off, the entry is deleted from WhiteHistoryDal by id.
		if (harassService.getNetHeadSettingPhone()) {
			if (deleteListener.adapter.activity.getCachelist().containsKey(entity.getPhoneNumber())) {
				deleteListener.adapter.activity.getCachelist().remove(entity.getPhoneNumber());
			}
			deleteListener.adapter.activity.getReturnlist().put(entity.getPhoneNumber(), entity);
		} else {
			deleteListener.adapter.whiteHistory.delete(entity.getId());
		}
		// Refreshes the list, then sends message 0 to the handler.
		deleteListener.adapter.notifyDataSetChanged();
		deleteListener.adapter.handler.sendEmptyMessage(0);
	}
}
