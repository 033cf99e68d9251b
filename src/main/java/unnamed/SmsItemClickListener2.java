package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.SmsEntry;

/**
 * Toggles an entry's check state and mirrors it into the adapter's selected list.
 */
final class SmsItemClickListener2 implements View.OnClickListener {
	
	private final SmsEntry entry;
	final SmsListAdapter2 adapter;

	SmsItemClickListener2(SmsListAdapter2 adapter, SmsEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View v) {
		entry.setChecked(!entry.isChecked());
		// getView reads isChecked, not selected, so refreshing first does not affect the redraw.
		adapter.notifyDataSetChanged();
		if (entry.isChecked()) {
			adapter.selected.add(entry);
		} else {
			adapter.selected.remove(entry);
		}
	}

}
