/*
 * Handles the server reply for the DoingsMyHornor screen. It decodes the body and saves the report
 * total, rank, level and remaining need into the activity's preferences. It also saves each
 * record's address, count and date under indexed keys. Message 0 then goes to the activity's
 * handler so it reloads and redraws, even when the body is null or fails to parse.
 */
package unnamed;

import android.content.SharedPreferences;

import com.torrovik.mobileguard.myachieve.DoingsMyHornor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HornorCallback extends HttpResponseHandler {
    final DoingsMyHornor hornor;

    public HornorCallback(DoingsMyHornor hornor) {
        this.hornor = hornor;
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        SharedPreferences.Editor editor = DoingsMyHornor.getPreferences(hornor).edit();
        if (content != null) {
            // This flag is only written if parsing succeeds, because the single commit comes at
            // the end of the try block.
            editor.putBoolean("hasHornor", true);
            try {
                JSONObject contentObject = new JSONObject(ResponseCodec.decode(content).toString());
                DoingsMyHornor.setAlreadyReport(hornor, contentObject.getInt("already_report"));
                editor.putInt("already_report", DoingsMyHornor.getAlreadyReport(hornor));
                editor.putInt("rank", contentObject.getInt("rank"));
                editor.putInt("level", contentObject.getInt("level"));
                editor.putInt("still_need", contentObject.getInt("still_need"));
                JSONArray array = contentObject.getJSONArray("Message-body");
                // The stored length tells readers how many indexed keys exist. For example, two
                // records give address0, count0, date0, address1, count1 and date1.
                editor.putInt("length", array.length());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String address = obj.getString("address");
                    int count = obj.getInt("count");
                    String date = obj.getString("date");

                    editor.putString("address" + i, address);
                    editor.putInt("count" + i, count);
                    editor.putString("date" + i, date);
                }
                editor.commit();
            } catch (JSONException e) {
                // On a parse error nothing is committed, so the values stored earlier stay as they
                // were.
                e.printStackTrace();
            }
        }
        hornor.handler.sendEmptyMessage(0);
    }

}
