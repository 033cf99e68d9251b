/*
 * Handles the reply to the SMS report upload started by reportSelected. Both outcomes make the
 * report button clickable again and untick all rows. On failure, the sent entries are saved back
 * into smsDal. On success, each sent position is marked reported and its 'number:time;' key is
 * appended to report_detail. A non-null reply is then decoded and shown as a report count and
 * ranking, while a null reply saves the entries back.
 */
package unnamed;

import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    final class ReportUploadCallback extends HttpResponseHandler
    {

    	final ReportUnblockFragment fragment;
        /**
         * Like a null result in onSuccess, this path inserts the entries back into smsDal.
         */
        public final void onFailure(Throwable throwable)
        {
            super.onFailure(throwable);
            fragment.reportButton.setClickable(true);
            // The toast needs the fragment to be attached; the rest of the cleanup runs either
            // way.
            if(fragment.isAdded())
                Toast.makeText(fragment.context, "由于网络原因，举报内容上传失败。请网络恢复再进行操作。", 0).show();
            for(int i1 = 0; i1 < fragment.reportEntries.size(); i1++)
                fragment.smsDal.insert(fragment.reportEntries.get(i1));
            // Clears every row's checked flag, so the next selection starts empty.
            for(Iterator iterator = fragment.items.iterator(); iterator.hasNext(); ((ReportItem2)iterator.next()).checked = false);
            fragment.adapter.notifyDataSetChanged();
        }

        public final void onSuccess(String result)
        {
            super.onSuccess(result);
            fragment.reportButton.setClickable(true);
            fragment.unlockPrefs = fragment.context.getSharedPreferences("report_unlock", 0);
            // Positions come from the same reportSelected call; each row gets status 1, so getView
            // hides its checkbox and shows the reported icon.
            for(Iterator iterator = fragment.selectedPositions.iterator(); iterator.hasNext();)
            {
                Integer integer = (Integer)iterator.next();
                fragment.items.get(integer.intValue()).status = 1;
                fragment.items.get(integer.intValue()).checked = false;
                // The preference is read and committed once per row, so each new key builds on the
                // last; for example, '' becomes '10086:1400000000000;' and the next key is
                // appended after it.
                String s10 = fragment.unlockPrefs.getString("report_detail", "");
                String s11 = (new StringBuilder()).append(s10).append(((SmsHistoryEntity)fragment.historyEntities.get(integer.intValue())).getPhoneNumber()).append(":").append(((SmsHistoryEntity)fragment.historyEntities.get(integer.intValue())).getDateTime()).append(";").toString();
                android.content.SharedPreferences.Editor editor2 = fragment.unlockPrefs.edit();
                editor2.putString("report_detail", s11);
                editor2.commit();
            }

            if(result != null)
            {
                try
                {
                    // The reply is decoded by ResponseCodec, then the first object of the
                    // Message-body array supplies already_report and ahead_of for a long toast; a
                    // JSON error is only printed.
                    String s = ResponseCodec.decode(result).toString();
                    JSONObject done = new JSONObject(s);
                    JSONArray rtnArray = done.getJSONArray("Message-body");
                    int n = rtnArray.getJSONObject(0).getInt("already_report");
                    String na = rtnArray.getJSONObject(0).getString("ahead_of");
                    Toast.makeText(fragment.context, "您已经举报" + n + "条短信,领先于" + na + "的用户", 1).show();
                }
                catch(JSONException e1)
                {
                    e1.printStackTrace();
                }
            } else
            {
                // Upload produced no response: keep the entries for a later attempt
                for(int i1 = 0; i1 < fragment.reportEntries.size(); i1++)
                    fragment.smsDal.insert(fragment.reportEntries.get(i1));

            }
            for(Iterator iterator1 = fragment.items.iterator(); iterator1.hasNext(); ((ReportItem2)iterator1.next()).checked = false);
            fragment.adapter.notifyDataSetChanged();
        }

        ReportUploadCallback(ReportUnblockFragment reportUnblockFragment)
        {
            super();
        	this.fragment = reportUnblockFragment;
        }
    }
