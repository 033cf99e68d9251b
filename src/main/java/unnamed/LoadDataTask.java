/*
 * Loads the message list for the activity's number off the main thread, then builds the report
 * rows. It shows either the list or the empty view. The source type picks the loader: 0 reads the
 * stored history DAO by number and 1 reads the device conversation. The progress view is shown
 * before the load and hidden once it finishes.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

public final class LoadDataTask extends AsyncTask<Object, Object, String> {

    final DoingsAnumberHasMuchSMS activity;

    public LoadDataTask(DoingsAnumberHasMuchSMS activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(Object... params) {
        // Any other source type leaves the activity's message list unchanged.
        switch (DoingsAnumberHasMuchSMS.getSourceType(activity)) {
        case 0:
            DoingsAnumberHasMuchSMS.setSmsList(activity, DoingsAnumberHasMuchSMS.getHistoryDao(activity).getByNumber(DoingsAnumberHasMuchSMS.getNumber(activity)));
            break;
        case 1:
            DoingsAnumberHasMuchSMS.setSmsList(activity, SmsProvider.loadConversation(activity.getApplicationContext(), DoingsAnumberHasMuchSMS.getNumber(activity)));
            break;
        default:
            break;
        }
        // The result is unused, since the list reaches the activity through its setter.
        return null;
    }

    @Override
    protected final void onPostExecute(String result) {
        // Builds the report items before any adapter exists, because the adapter reads them by
        // position.
        DoingsAnumberHasMuchSMS.buildReportItems(activity);
        int pbVisibility = DoingsAnumberHasMuchSMS.getProgressView(activity).getVisibility();
        // With an empty list no new adapter is set, so the list view keeps its earlier adapter and
        // only the empty view changes.
        if (DoingsAnumberHasMuchSMS.getSmsList(activity).size() > 0) {
            DoingsAnumberHasMuchSMS.setAdapter(activity, new ReportAdapter(activity));
            DoingsAnumberHasMuchSMS.getListView(activity).setAdapter(DoingsAnumberHasMuchSMS.getAdapter(activity));
            DoingsAnumberHasMuchSMS.getEmptyView(activity).setVisibility(View.INVISIBLE);
        } else {
            DoingsAnumberHasMuchSMS.getEmptyView(activity).setVisibility(View.VISIBLE);
        }
        if (pbVisibility == View.VISIBLE) {
            DoingsAnumberHasMuchSMS.getProgressView(activity).setVisibility(View.INVISIBLE);
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        if (DoingsAnumberHasMuchSMS.getProgressView(activity).getVisibility() == View.INVISIBLE) {
            DoingsAnumberHasMuchSMS.getProgressView(activity).setVisibility(View.VISIBLE);
        }
        super.onPreExecute();
    }
}
