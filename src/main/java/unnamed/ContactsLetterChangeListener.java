/*
 * Reacts to a touched index letter by scrolling the contact list to that letter's first row,
 * showing the letter's label in an overlay, and scheduling the overlay to hide again.
 */
package unnamed;

import com.torrovik.mobileguard.home.SharedPickContactsActivity;

public final class ContactsLetterChangeListener implements LetterChangeListener {
    final SharedPickContactsActivity activity;

    public ContactsLetterChangeListener(SharedPickContactsActivity activity) {
        this.activity = activity;
    }

    public ContactsLetterChangeListener(SharedPickContactsActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onTouchingLetterChanged(String tag) {
        // A letter with no entry in ContactAdapter.alphaIndex does nothing, so touching a letter
        // that has no contacts leaves the list and overlay unchanged.
        if (ContactAdapter.alphaIndex.get(tag) != null) {
            int position = ContactAdapter.alphaIndex.get(tag).intValue();
            SharedPickContactsActivity.getContactList(this.activity).setSelection(position);
            // The label comes from alphaLabels at the same index used for the selection; for
            // example, if "C" maps to 12, row 12 is selected and alphaLabels[12] is shown.
            SharedPickContactsActivity.getOverlayText(this.activity).setText(ContactAdapter.alphaLabels[position]);
            SharedPickContactsActivity.getOverlayText(this.activity).setVisibility(0);
            // Removing the pending callback before posting restarts the 1500 ms timer, so the
            // overlay hides 1.5 s after the last letter touched, not the first.
            SharedPickContactsActivity.getHandler(this.activity).removeCallbacks(SharedPickContactsActivity.getListHelper(this.activity));
            SharedPickContactsActivity.getHandler(this.activity).postDelayed(SharedPickContactsActivity.getListHelper(this.activity), 1500);
        }
    }
}
