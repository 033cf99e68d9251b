package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

/**
 * Delete action from the operate dialog. It closes that dialog, then asks for confirmation.
 */
final class DeleteOperateListener implements View.OnClickListener {
	final ShowOperateListener owner;
	private final int position;
	private final WhiteListEntity entity;

	DeleteOperateListener(ShowOperateListener owner, int position, WhiteListEntity entity) {
		this.owner = owner;
		this.position = position;
		this.entity = entity;
	}

	public final void onClick(View v) {
		// Closes the operate dialog before the confirmation opens.
		if (owner.adapter.dialog != null && owner.adapter.dialog.isShowing()) {
			owner.adapter.dialog.dismiss();
		}
		final FactoryDialog dialog = new FactoryDialog(owner.adapter.context,owner.adapter.context.getResources().getString(R.string.cmcc_warm)
				, owner.adapter.context.getResources().getString(R.string.balck_confirm_delete));
		dialog.mBtnOK.setOnClickListener(new ConfirmDeleteOperateListener(this, dialog, position, entity));
		dialog.mBtnCancel.setOnClickListener(new CancelOperateListener(this, dialog));
		dialog.show();
	}
}
