package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

/**
 * Row click. Opens a dialog with update, delete, message and call actions for one entry.
 */
final class ShowOperateListener implements View.OnClickListener {
	final WhiteListAdapter adapter;
	private final WhiteListEntity entity;
	private final String displayText;
	private final int position;
	
	ShowOperateListener(WhiteListAdapter adapter, WhiteListEntity entity,
			String displayText, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.displayText = displayText;
		this.position = position;
	}
	
	public final void onClick(View v) {
		if (ClickThrottle.isRapidRepeat()) {
			return;
		}
		
		// The title is the row text, or the personal-number string for numbers that
		// isValidPhoneNumber accepts.
		if(!PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber())) {
			// Stored on the adapter so each action listener can dismiss it.
			adapter.dialog = new FactoryDialog(adapter.context, displayText);
		} else {
			adapter.dialog = new FactoryDialog(adapter.context, adapter.context.getString(R.string.personal_number));
		}
		// Only the inflated action view supplies buttons.
		adapter.dialog.setAllButtonGone();
		
		View operateView = adapter.inflater.inflate(R.layout.layout_operate_black_white_list, null);
		operateView.findViewById(R.id.update).setOnClickListener(
				new UpdateClickListener(this, entity, position));
		operateView.findViewById(R.id.delete).setOnClickListener(
				new DeleteOperateListener(this, position ,entity));
		operateView.findViewById(R.id.send_message).setOnClickListener(new SendSmsListener2(this, entity));
		operateView.findViewById(R.id.call).setOnClickListener(new CallClickListener2(this, entity));
		
		// For these numbers, only the delete action stays visible, and its separators are hidden.
		if(PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber())) {
			operateView.findViewById(R.id.call).setVisibility(View.GONE);
			operateView.findViewById(R.id.send_message).setVisibility(View.GONE);
			operateView.findViewById(R.id.update).setVisibility(View.GONE);
			operateView.findViewById(R.id.ll_update_send_message_blow).setVisibility(View.GONE);
			operateView.findViewById(R.id.ll_delete_blow).setVisibility(View.GONE);
			operateView.findViewById(R.id.ll_update_blow).setVisibility(View.GONE);
		}
		adapter.dialog.addView(operateView);
		adapter.dialog.show();
	}
}
