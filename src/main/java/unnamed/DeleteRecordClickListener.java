/*
 * Deletes one black-list record after its confirmation dialog is accepted, then removes the row
 * and reports success.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;

final class DeleteRecordClickListener implements View.OnClickListener {
    
    private final FactoryDialog dialog;
    private final BlackListEntity entity;
    private final int position;

    DeleteRecordClickListener(BlackListAdapter adapter, FactoryDialog dialog, BlackListEntity entity, int position) {
	    this.adapter = adapter;
            this.dialog = dialog;
            this.entity = entity;
            this.position = position;
    }

    final BlackListAdapter adapter;

    @Override
    public final void onClick(View v) {
    	if (dialog != null && dialog.isShowing())
    		dialog.dismiss();
    	// In net mode the deletion is only staged: it cancels a pending add for the same number
    	// and is recorded in deletedEntries. Otherwise the record is deleted from blackHistoryDal
    	// by id at once.
    	if (adapter.netMode) {
    		if (adapter.addedEntries.containsKey(entity.getPhoneNumber())) {
    			adapter.addedEntries.remove(entity.getPhoneNumber());
    		}
    		adapter.deletedEntries.put(entity.getPhoneNumber(), entity);
    	} else {
            adapter.blackHistoryDal.delete(entity.getId());
    	}
        // The position was captured when the row was bound, so it must still match this entity.
        adapter.entries.remove(position);
        adapter.notifyDataSetChanged();
    	adapter.listener.onSuccess();
    }
}
