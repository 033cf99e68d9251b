/*
 * Handles Delete chosen from a row's action menu. It closes that menu dialog, then opens the same
 * confirmation dialog as the row's delete button, with ConfirmDeleteClickListener on OK and
 * DismissDialogListener on Cancel. The dialog body, net-mode handling and checkbox default match
 * DeleteClickListener, so the two must be changed together to behave alike.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.js.R;

final class DeleteItemClickListener implements View.OnClickListener {

	final ItemMenuClickListener itemMenu;

	private final BlackListEntity entity;
		
	private final int position;
	
	DeleteItemClickListener(ItemMenuClickListener itemMenu, BlackListEntity entity, int position) {
		this.itemMenu = itemMenu;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The menu is dismissed first so the confirmation dialog does not open on top of it.
		if (this.itemMenu.adapter.dialog != null && this.itemMenu.adapter.dialog.isShowing())
			this.itemMenu.adapter.dialog.dismiss();
		if (entity instanceof BlackListEntity) {
			final FactoryDialog dialog = new FactoryDialog(this.itemMenu.adapter.context);
			dialog.setTitle(this.itemMenu.adapter.context.getString(R.string.cmcc_warm));
			View contentView = View.inflate(this.itemMenu.adapter.context, R.layout.dialog_import_record, null);
			dialog.addView(contentView);
			final CheckBox cb = (CheckBox) contentView.findViewById(R.id.confirm_import);
			// Net mode hides the history checkbox because staged deletes never read it; local mode
			// pre-checks it.
			if (this.itemMenu.adapter.netMode) {
				cb.setVisibility(View.GONE);
				TextView tvMainMsg = (TextView) contentView.findViewById(R.id.dialog_main_msg_tv);
				tvMainMsg.setText(this.itemMenu.adapter.context.getString(R.string.balck_confirm_delete_net));
			} else {				
				cb.setChecked(true);
			}
			// Passing the menu's adapter, entity and bind-time position keeps the confirmed delete
			// on the same row the menu was opened for.
			dialog.mBtnOK.setOnClickListener(
					new ConfirmDeleteClickListener(this.itemMenu.adapter, dialog, entity, cb, position));
			dialog.mBtnCancel.setOnClickListener(new DismissDialogListener(this.itemMenu.adapter, dialog));
			dialog.show();
		} else {	
	       final FactoryDialog dialog = new FactoryDialog(this.itemMenu.adapter.context, this.itemMenu.adapter.context.getResources().getString(R.string.cmcc_warm), 
						   this.itemMenu.adapter.context.getResources().getString(R.string.balck_confirm_delete));
	       dialog.mBtnOK.setOnClickListener(new DeleteRecordClickListener(this.itemMenu.adapter, dialog, entity, position));
	       dialog.mBtnCancel.setOnClickListener(new CancelDialogListener(this.itemMenu.adapter, dialog));
	       dialog.show();
		}
	}

}
