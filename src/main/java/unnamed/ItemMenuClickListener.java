/*
 * Opens a row's action menu, with edit, delete, message and call entries. The dialog is titled
 * with the row text, or with a fixed label for numbers that isValidPhoneNumber accepts. It is
 * stored in adapter.dialog, where each entry's listener finds it and dismisses it before acting.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.js.R;

final class ItemMenuClickListener implements View.OnClickListener {

	final BlackListAdapter adapter;

	private final BlackListEntity entity;

	private final String phoneNumber;
	
	private final int position;
	
	ItemMenuClickListener(BlackListAdapter adapter, BlackListEntity entity, String phoneNumber, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.phoneNumber = phoneNumber;
		this.position = position;
	}
    
	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidRepeat())
			return;
		if (!PhoneNumbers2.isValidPhoneNumber(this.entity.getPhoneNumber())) {
			this.adapter.dialog = new FactoryDialog(this.adapter.context, this.phoneNumber);
		} else {
			this.adapter.dialog = new FactoryDialog(this.adapter.context, this.adapter.context.getString(R.string.personal_number));
		}
		// The dialog's own buttons are hidden so the inflated menu is its only content.
		this.adapter.dialog.setAllButtonGone();
		View view = this.adapter.inflater.inflate(R.layout.layout_operate_black_white_list, null);
		view.findViewById(R.id.update).setOnClickListener(new EditClickListener(this, entity, position));
		view.findViewById(R.id.delete).setOnClickListener(new DeleteItemClickListener(this, entity, position));
		view.findViewById(R.id.send_message).setOnClickListener(new SendSmsClickListener(this, entity));
		view.findViewById(R.id.call).setOnClickListener(new CallClickListener(this, entity));
		// For accepted numbers only delete stays visible. The call, message and update entries are
		// hidden, along with the ll_update_send_message_blow, ll_delete_blow and ll_update_blow
		// containers.
		if (PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber())) {
			view.findViewById(R.id.call).setVisibility(View.GONE);
			view.findViewById(R.id.send_message).setVisibility(View.GONE);
			view.findViewById(R.id.update).setVisibility(View.GONE);
			view.findViewById(R.id.ll_update_send_message_blow).setVisibility(View.GONE);
			view.findViewById(R.id.ll_delete_blow).setVisibility(View.GONE);
			view.findViewById(R.id.ll_update_blow).setVisibility(View.GONE);
		}
		this.adapter.dialog.addView(view);
		this.adapter.dialog.show();
	}

}
