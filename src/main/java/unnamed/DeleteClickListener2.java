package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

/**
 * Row delete button. It asks for confirmation before removing the entry captured at bind time.
 */
final class DeleteClickListener2 implements View.OnClickListener {
	final WhiteListAdapter adapter;
	private final int position;
	private final WhiteListEntity entity;
	
	DeleteClickListener2(WhiteListAdapter adapter, int position, WhiteListEntity entity) {
		this.adapter = adapter;
		this.position = position;
		this.entity = entity;
	}
	public final void onClick(View v) {
		// Rapid repeat taps are ignored, so only one confirmation dialog opens.
		if (!ClickThrottle.isRapidRepeat()) {
			final FactoryDialog dialog = new FactoryDialog(adapter.context,adapter.context.getResources().getString(R.string.cmcc_warm)
					, adapter.context.getResources().getString(R.string.balck_confirm_delete));
			dialog.mBtnOK.setOnClickListener(new ConfirmDeleteListener3(this, dialog, position, entity));
			dialog.mBtnCancel.setOnClickListener(new CancelDeleteListener2(this, dialog));
			
			dialog.show();
		}
	}
}
