/*
 * Runs when a blacklist delete is confirmed: closes the dialog, stages or performs the delete by
 * net mode, removes the row and fires the adapter's success callback.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;

final class ConfirmDeleteClickListener implements View.OnClickListener {

	final BlackListAdapter adapter;
	
	private final FactoryDialog dialog;

	private final BlackListEntity entity;
		
    private final CheckBox box;
    
	private final int position;
	
	ConfirmDeleteClickListener(BlackListAdapter adapter, FactoryDialog dialog, BlackListEntity entity, CheckBox box,
                               int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.entity = entity;
		this.box = box;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this.dialog != null && this.dialog.isShowing())
			this.dialog.dismiss();
		// Net mode only stages the change: the number leaves the pending-add map and goes into the
		// pending-delete map, overwriting any earlier entry for it.
		if (this.adapter.netMode) {
			if (this.adapter.addedEntries.containsKey(entity.getPhoneNumber())) {
				this.adapter.addedEntries.remove(entity.getPhoneNumber());
			}
			this.adapter.deletedEntries.put(entity.getPhoneNumber(), entity);
		} else { 		
			// Local mode deletes by id at once; the checkbox, pre-checked by the dialog builder,
			// decides whether DeleteHistoryTask also runs.
			this.adapter.blackHistoryDal.delete(entity.getId());
			if (this.box.isChecked())
				new DeleteHistoryTask(this, entity).execute(new String[] { "" });
		}
		this.adapter.entries.remove(this.position);
		this.adapter.listener.onSuccess();
	}

}
