package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view cache of ContactsAdapter; alphaView holds the letter header shown above a group.
 */
final class ContactViewHolder3 {
	final ContactsAdapter adapter;
	TextView alphaView;
	TextView phoneAndNameView;
	ImageView deleteButton;

	ContactViewHolder3(ContactsAdapter adapter) {
		this.adapter = adapter;
	}
}
