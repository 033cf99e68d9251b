/*
 * Toggles a contact's checked flag on a row tap, adds or removes it in the adapter's
 * checkedContacts to match, then redraws the list so the checkbox follows.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.ContactsEntry;

final class ContactClickListener implements View.OnClickListener {

	private final ContactsEntry entry;
	
	final ContactAdapter adapter;

	ContactClickListener(final ContactAdapter adapter, final ContactsEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(final View v) {
		entry.setChecked(!entry.isChecked());
		if (entry.isChecked())
		   adapter.checkedContacts.add(entry);
		else
		   adapter.checkedContacts.remove(entry);
		adapter.notifyDataSetChanged();
	}

}
