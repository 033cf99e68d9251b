package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

/**
 * Runnable that shows a toast with the import list data failure message.
 * Used in LoginSyncCallback.onFailure.
 */
final class ImportFailureToast implements Runnable {

    final LoginSyncCallback owner;

    private final Context context;

    ImportFailureToast(LoginSyncCallback sync, Context ctx) {
        this.owner = sync;
        this.context = ctx;
    }

    /**
     * This must run on the UI thread. LoginSyncCallback.onFailure posts it through runOnUiThread.
     */
    @Override
    public void run() {
        Toast.makeText(context, context.getString(R.string.import_list_data_failure),
                Toast.LENGTH_SHORT).show();
    }
}
