package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

/**
 * Loads on a worker thread, then sets the layout on the UI thread.
 */
public final class ProtectLaunchLoadTask extends AsyncTask<Object, Object, String> {
    final ProtectLaunchUI ui;

    public ProtectLaunchLoadTask(ProtectLaunchUI ui) {
        this.ui = ui;
    }

    @Override
    protected final String doInBackground(Object... params) {
        // The result is unused, so null is always returned.
        ProtectLaunchUI.loadRecords(ui);
        return null;
    }

    @Override
    protected final void onPostExecute(String result) {
        // The layout is set only after the background step finishes, and before bindList is called.
        ui.setContentView(R.layout.protect_launch_ui);
        ProtectLaunchUI.bindList(ui);
        super.onPostExecute(result);
    }
}
