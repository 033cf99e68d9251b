/*
 * Handles the cloud list download. On success it logs the decoded body and parses the contacts
 * data. If black, white and red lists are present, it asks the activity to confirm replacing local
 * data.
 */
package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import java.util.List;

import org.json.JSONException;

public final class ListFetchResponseHandler extends HttpResponseHandler {
    final NetHeadSettingActivity activity;

    public ListFetchResponseHandler(NetHeadSettingActivity netHeadSettingActivity) {
        activity = netHeadSettingActivity;
    }

    @Override
    public final void onFailure(Throwable th, String str) {
        // Failures go only to the base handler; no progress display or toast is touched.
        super.onFailure(th, str);
    }

    @Override
    public final void onSuccess(String str) {
        super.onSuccess(str);
        List<List<String>> result = null;
        if (str != null) {
            Log.d("JDOE", ResponseCodec.decodeResponse(str.toString()));
            try {
                // subList(1, 4) keeps positions 1 to 3 and skips position 0; the parsed list needs
                // at least four entries.
                result = (List) ServerJsonParser.parseContactsData(str).subList(1, 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // expects black, white and red lists, at least one of them non-empty
            if (result != null && result.size() == 3 && (result.get(0).size() > 0 || result.get(1).size() > 0 || result.get(2).size() > 0)) {
                activity.confirmCloudSync(result);
            }
        }
    }
}
