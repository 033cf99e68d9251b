/*
 * Loads the inbox SMS history on a background thread and turns it into report list rows for a
 * ReportUnblockFragment. onPreExecute shows the loading layout. doInBackground stores the history
 * straight into the fragment. onPostExecute runs on the UI thread and builds one ReportItem2 per
 * message, marking as reported any message whose 'number:time' key appears in the saved
 * report_detail string. It then attaches the adapter or shows the empty image, and hides the
 * loading layout.
 */
package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.ArrayList;
import java.util.Date;

    final class LoadHistoryTask extends AsyncTask
    {
    	final ReportUnblockFragment fragment;
        protected final Object doInBackground(Object...o)
        {
        	fragment.historyEntities = SmsProvider.loadInboxHistory(fragment.context);
            return null;
        }

        protected final void onPostExecute(Object obj)
        {
            // doInBackground returns null, so result is null here.
            String result = (String)obj;
            int visibility = 0;
            if(fragment.context != null)
            {
            	fragment.unlockPrefs = fragment.context.getSharedPreferences("report_unlock", 0);
            	fragment.reportDetail = fragment.unlockPrefs.getString("report_detail", "");
            	fragment.items = new ArrayList<ReportItem2>();
                for(SmsHistoryEntity sms : fragment.historyEntities ) {
                    ReportItem2 item = new ReportItem2(fragment);
                    item.phone = sms.getPhoneNumber();
                    // Uses the same key format that ReportUploadCallback appends: a message from
                    // 10086 at time 1400000000000 is looked up as '10086:1400000000000'.
                    if(fragment.reportDetail.contains((new StringBuilder()).append(sms.getPhoneNumber()).append(":").append(sms.getDateTime()).toString()))
                        item.status = 1;
                    else
                        item.status = 0;
                    item.date = sms.getDateTime();
                    // Row text is the formatted time in brackets followed by the message body,
                    // which is what reportSelected later sends as content.
                    item.content = (new StringBuilder()).append("[").append(fragment.dateFormat.format(new Date(sms.getDateTime()))).append("]").append(sms.getBody()).toString();
                    fragment.items.add(item);
                }
            }
            // View.VISIBLE is 0, so the loading layout is hidden below only if it was visible at
            // this point.
            visibility = fragment.loadingLayout.getVisibility();
            if(fragment.historyEntities.size() > 0)
            {
            	fragment.listView.setAdapter(fragment.adapter);
            	fragment.emptyImage.setVisibility(android.view.View.INVISIBLE);
            } else
            {
            	fragment.emptyImage.setVisibility(android.view.View.VISIBLE);
            }
            if(visibility == 0)
            	fragment.loadingLayout.setVisibility(android.view.View.INVISIBLE);
            super.onPostExecute(result);
        }

        protected final void onPreExecute()
        {
            if(fragment.loadingLayout.getVisibility() == android.view.View.INVISIBLE)
            	fragment.loadingLayout.setVisibility(android.view.View.VISIBLE);
            super.onPreExecute();
        }

        LoadHistoryTask(ReportUnblockFragment reportUnblockFragment) {
			this.fragment = reportUnblockFragment;
		}
    }
