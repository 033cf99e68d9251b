/*
 * Runnable that hides the overlay text view of a SharedPickContactsActivity by setting it to
 * View.GONE, so posting it on a Handler with a delay makes the overlay vanish later.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.SharedPickContactsActivity;

public final class ContactsHideIndexRunnable implements Runnable {
    final SharedPickContactsActivity activity;

    public ContactsHideIndexRunnable(SharedPickContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only delegates to the one-argument constructor.
     */
    public ContactsHideIndexRunnable(SharedPickContactsActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void run() {
        SharedPickContactsActivity.getOverlayText(this.activity).setVisibility(View.GONE);
    }
}
