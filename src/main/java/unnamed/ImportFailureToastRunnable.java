/*
 * Runnable that ListUploadResponseHandler posts to the UI thread to show a short toast with the
 * import-failure string, since Toast needs a thread with a Looper.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

final class ImportFailureToastRunnable implements Runnable {
    private final Context context;

    final ListUploadResponseHandler parent;

    ImportFailureToastRunnable(ListUploadResponseHandler listUploadResponseHandler, Context context) {
        parent = listUploadResponseHandler;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, context.getString(R.string.import_list_data_failure), Toast.LENGTH_SHORT).show();
    }
}
