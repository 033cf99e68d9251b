/*
 * Runs on the background thread started by LoginDialogClickListener and sends the contact sync
 * request with null data arguments. The reply is left to a SyncResponseHandler.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;

/**
 * Runnable that starts the contact synchronization request through SyncManager.
 *
 * @see LoginDialogClickListener
 */
final class SyncRunnable implements Runnable {

    final LoginDialogClickListener owner;

    /** The Android context. */
    private final Context context;

    SyncRunnable(LoginDialogClickListener clickListener, Context ctx) {
        this.owner   = clickListener;
        this.context = ctx;
    }

    @Override
    public void run() {
        try {
            SyncManager.getInstance().uploadContactSync(context, null, null, null, null,
                    false, new SyncResponseHandler(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
