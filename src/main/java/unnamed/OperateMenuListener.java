/*
 * Opens a contact's operation menu when its row is clicked. The menu offers update, delete, send
 * SMS and call, each handled by a listener built once per binding for that row's entry and
 * position.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.js.R;

final class OperateMenuListener implements View.OnClickListener {
	
	OperateMenuListener(ContactsAdapter adapter, ContactViewHolder3 holder, NetContectsEntry entry, int position) {
		this.adapter = adapter;
		this.holder = holder;
        updateListener = new UpdateWhiteListListener(this, entry, position);
        deleteListener = new MenuDeleteListener(this, entry, position);
        sendSmsListener = new SendSmsListener(this, entry);
        callListener = new MenuCallListener(this, entry);
	}
	
	final ContactsAdapter adapter;
	private final ContactViewHolder3 holder;
    
    private View.OnClickListener updateListener;
    private View.OnClickListener deleteListener;
    private View.OnClickListener sendSmsListener;
    private View.OnClickListener callListener;

	@Override
	public final void onClick(View v) {
		// The dialog title is the text currently shown in the row. The dialog's own buttons are
		// hidden, so the inflated menu is the only content. The dialog is stored in
		// adapter.dialog, so each menu item listener can dismiss it before acting.
		adapter.dialog = new FactoryDialog(adapter.context, holder.phoneAndNameView.getText());
		adapter.dialog.setAllButtonGone();
		View view = adapter.inflater.inflate(R.layout.layout_operate_black_white_list, null);
		(view.findViewById(R.id.update)).setOnClickListener(updateListener);
		(view.findViewById(R.id.delete)).setOnClickListener(deleteListener);
		(view.findViewById(R.id.send_message)).setOnClickListener(sendSmsListener);
		(view.findViewById(R.id.call)).setOnClickListener(callListener);
		adapter.dialog.addView(view);
		adapter.dialog.show();
	}
}
