/*
 * Toggles one call record's checked flag on a row tap, asks the adapter to redraw, and adds or
 * removes the record in the adapter's checkedEntries to match the new flag.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.CallsEntry;

final class CallRecordClickListener implements View.OnClickListener {

	private final CallsEntry entry;
	
	final CallRecordAdapter adapter;

	CallRecordClickListener(final CallRecordAdapter adapter, final CallsEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(final View v) {
		entry.setChecked(!entry.isChecked());
		adapter.notifyDataSetChanged();
		if (entry.isChecked())
			adapter.checkedEntries.add(entry);			
		else
			adapter.checkedEntries.remove(entry);
	}

}
