/*
 * Handles the server reply to a report request. On failure and on success it makes the report
 * button clickable again and redraws the list; failure also shows a toast. On success each
 * selected position is marked reported and unchecked. History messages also get their stored state
 * updated, while other sources append the number and time to a preference string. A non-null body
 * yields a toast with the report total and standing, and a null body stores the pending report
 * entries locally instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportCallback extends HttpResponseHandler {

    final DoingsAnumberHasMuchSMS activity;

    public ReportCallback(DoingsAnumberHasMuchSMS activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable t) {
        super.onFailure(t);
        DoingsAnumberHasMuchSMS.getReportButton(activity).setClickable(true);
        Toast.makeText(activity, activity.getString(R.string.report_fail), Toast.LENGTH_LONG).show();
        DoingsAnumberHasMuchSMS.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        DoingsAnumberHasMuchSMS.getReportButton(activity).setClickable(true);
        // Each position indexes both the message list and the report-item list, so the two must
        // line up.
        for (Integer position : (ArrayList<Integer>) DoingsAnumberHasMuchSMS.getSelectedPositions(activity)) {
            if (DoingsAnumberHasMuchSMS.getSourceType(activity) == 0) {
                SmsHistoryEntity smsHistoryEntity = (SmsHistoryEntity) DoingsAnumberHasMuchSMS.getSmsList(activity).get(position);
                smsHistoryEntity.setReport_state(1);
                // Persists the reported state so it holds when the history is loaded again.
                DoingsAnumberHasMuchSMS.getHistoryDao(activity).update(smsHistoryEntity);
                ((ReportItem) DoingsAnumberHasMuchSMS.getReportItems(activity).get(position)).reportState = 1;
                ((ReportItem) DoingsAnumberHasMuchSMS.getReportItems(activity).get(position)).checked = false;
            } else {
                ((ReportItem) DoingsAnumberHasMuchSMS.getReportItems(activity).get(position)).reportState = 1;
                ((ReportItem) DoingsAnumberHasMuchSMS.getReportItems(activity).get(position)).checked = false;
                // Each report appends one "number:time;" segment to report_detail. For example, ""
                // becomes "123:456;", and the next report makes it "123:456;789:12;".
                String today = DoingsAnumberHasMuchSMS.getPreferences(activity).getString("report_detail", "")
                        + ((SmsHistoryEntity) DoingsAnumberHasMuchSMS.getSmsList(activity).get(position)).getPhoneNumber() + ":"
                        + ((SmsHistoryEntity) DoingsAnumberHasMuchSMS.getSmsList(activity).get(position)).getDateTime()
                        + ";";
                // The commit sits inside the loop, so the next position's read of report_detail
                // already includes this segment.
                SharedPreferences.Editor editor = DoingsAnumberHasMuchSMS.getPreferences(activity).edit();
                editor.putString("report_detail", today);
                editor.commit();
            }
        }
        if (content != null) {
            try {
                JSONObject contentObject = new JSONObject(ResponseCodec.decode(content).toString());
                JSONArray array = contentObject.getJSONArray("Message-body");
                // Only the first element of the body array is read.
                JSONObject obj = array.getJSONObject(0);
                int alreadyReport = obj.getInt("already_report");
                String aheadOf = obj.getString("ahead_of");
                Toast.makeText(activity, "您已经举报" + alreadyReport + "条短信,领先于" + aheadOf + "的用户", Toast.LENGTH_LONG).show();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a reply body, the pending entries go to the local report store with one
            // insert each.
            for (int i = 0; i < DoingsAnumberHasMuchSMS.getReportEntries(activity).size(); i++) {
                activity.reportDao.insert((SmsReportEntry) DoingsAnumberHasMuchSMS.getReportEntries(activity).get(i));
            }
        }
        DoingsAnumberHasMuchSMS.getAdapter(activity).notifyDataSetChanged();
    }
}
