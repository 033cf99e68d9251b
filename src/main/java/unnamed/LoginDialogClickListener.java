package unnamed;

import android.content.Context;
import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;

/**
 * Click listener for a dialog button on the login screen.
 * Dismisses the dialog and either shows the import tip or starts the
 * synchronization in a background thread.
 */
public final class LoginDialogClickListener implements View.OnClickListener {

    final NetHeadLoginActivity activity;

    /** Reference to the dialog that was shown. */
    private final FactoryDialog dialog;

    /** When true the import tip is shown instead of starting the synchronization. */
    private final boolean local;

    /** The Android context. */
    private final Context context;

    /** The phone number. */
    private final String phoneNumber;

    /** Flag passed on to the import tip. */
    private final boolean fromDialog;

    /**
     * Construct a new LoginDialogClickListener.
     *
     * @param activity      the NetHeadLoginActivity
     * @param dialog        the dialog instance
     * @param local         whether the import tip is shown
     * @param context       the Android context
     * @param phoneNumber   the phone number
     * @param fromDialog    flag passed on to the import tip
     */
    public LoginDialogClickListener(NetHeadLoginActivity activity, FactoryDialog dialog,
                                     boolean local, Context context,
                                     String phoneNumber, boolean fromDialog) {
        this.activity     = activity;
        this.dialog       = dialog;
        this.local        = local;
        this.context      = context;
        this.phoneNumber  = phoneNumber;
        this.fromDialog   = fromDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either branch runs, so it closes both for the import tip
        // and for the sync.
        dialog.dismiss();

        if (local) {
            // The local path starts no request and no progress dialog.
            activity.showImportTip(context, phoneNumber, false, fromDialog);
        } else {
            // SyncResponseHandler dismisses this progress dialog on both success and failure.
            NetHeadLoginActivity.showDialog2(activity);

            // The request runs on a new thread, so the click handler returns without waiting for
            // the network.
            new Thread(new SyncRunnable(this, context)).start();
        }
    }
}
