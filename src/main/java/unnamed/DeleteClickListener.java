/*
 * Handles a row's delete button by asking for confirmation before anything is removed;
 * ConfirmDeleteClickListener carries out the delete when OK is pressed.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.js.R;

final class DeleteClickListener implements View.OnClickListener {

	private final BlackListEntity entity;
		
	private final int position;
	
	final BlackListAdapter adapter;
	
	DeleteClickListener(BlackListAdapter adapter, BlackListEntity entity, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Ignores the tap when ClickThrottle.isRapidRepeat reports a rapid repeat.
		if (ClickThrottle.isRapidRepeat())
			return;
		// A non-null entity takes this branch; a null one falls through to the plain text dialog
		// wired to DeleteRecordClickListener.
		if (entity instanceof BlackListEntity) {
			final FactoryDialog dialog = new FactoryDialog(this.adapter.context);
			dialog.setTitle(this.adapter.context.getString(R.string.cmcc_warm));
			View contentView = View.inflate(this.adapter.context, R.layout.dialog_import_record, null);
			dialog.addView(contentView);
			final CheckBox cb = (CheckBox) contentView.findViewById(R.id.confirm_import);
			// Net mode hides the history checkbox and swaps the message, since
			// ConfirmDeleteClickListener reads the box only in local mode. In local mode the box
			// starts checked, so by default DeleteHistoryTask runs as well.
			if (this.adapter.netMode) {
				cb.setVisibility(View.GONE);
				TextView tvMainMsg = (TextView) contentView.findViewById(R.id.dialog_main_msg_tv);
				tvMainMsg.setText(this.adapter.context.getString(R.string.balck_confirm_delete_net));
			} else {				
				cb.setChecked(true);
			}
			// The OK listener gets the position captured at bind time, and removes that index from
			// the adapter's entries.
			dialog.mBtnOK.setOnClickListener(
					new ConfirmDeleteClickListener(this.adapter, dialog, entity, cb, position));
			dialog.mBtnCancel.setOnClickListener(new DismissDialogListener(this.adapter, dialog));
			dialog.show();
		} else {	
	       final FactoryDialog dialog = new FactoryDialog(this.adapter.context, this.adapter.context.getResources().getString(R.string.cmcc_warm), 
						   this.adapter.context.getResources().getString(R.string.balck_confirm_delete));
	       dialog.mBtnOK.setOnClickListener(new DeleteRecordClickListener(this.adapter, dialog, entity, position));
	       dialog.mBtnCancel.setOnClickListener(new CancelDialogListener(this.adapter, dialog));
	       dialog.show();
		}
	}

}
