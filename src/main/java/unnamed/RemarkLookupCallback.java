/*
 * Handles the cloud contact-check reply for one number and call duration. It opens
 * HarassRemarkPromptActivity in a new task with no history.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.torrovik.mobileguard.harass.HarassRemarkPromptActivity;

import org.apache.http.Header;
import org.json.JSONException;

final class RemarkLookupCallback extends HttpResponseHandler {
	private final long duration;
	final IncomingCallMonitor outer;
	private final String number;

	RemarkLookupCallback(IncomingCallMonitor outerInstance, String number, long duration) {
		super();
		this.outer = outerInstance;
		this.number = number;
		this.duration = duration;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// On failure the prompt still opens, with the number and duration but no remark.
		super.onFailure(error, content);
		Intent intent = new Intent(outer.context, HarassRemarkPromptActivity.class);
		intent.putExtra("number", this.number);
		intent.putExtra("duration", this.duration);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		outer.context.startActivity(intent);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		// Only a non-empty parsed name opens the prompt, with the name as the remark. An empty
		// response, a null or empty name, or a JSONException opens nothing.
		if (!TextUtils.isEmpty(response)) {
			try {
				String name = ServerJsonParser.parseBodyContent(response);
				if (name != null && !"".equals(name)) {
					Intent intent = new Intent(outer.context, HarassRemarkPromptActivity.class);
					intent.putExtra("number", this.number);
					intent.putExtra("remark", name);
					intent.putExtra("duration", this.duration);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
					outer.context.startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The base onSuccess runs last, after any activity start.
		super.onSuccess(statusCode, headers, response);
	}
}
