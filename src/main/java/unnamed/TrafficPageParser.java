/*
 * Handles an HTTP response by pulling a traffic figure out of the HTML page and passing it to a
 * ResultListener. It takes the first div with class "con", then the first paragraph inside it that
 * mentions traffic, and removes every character except ASCII letters, digits and dots. The
 * listener receives null on failure or when the body is empty.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrafficPageParser extends HttpResponseHandler {

	private final ResultListener listener;

	public TrafficPageParser(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onFailure(Throwable e, String msg) {
		super.onFailure(e, msg);
		this.listener.onResult(null);
	}

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		if (this.listener != null) {
			if (TextUtils.isEmpty(response)) {
				this.listener.onResult(null);
				return;
			}
			ResultListener resultListener = this.listener;
			// 40 = Pattern.MULTILINE | Pattern.DOTALL
			Matcher m = Pattern.compile("<div class=\"con\">(.*?)</div>", 40).matcher(response);
			String result = null;
			if (m.find()) {
				// If no paragraph mentions traffic, the div's raw inner HTML is passed on
				// unchanged; if no div matches, null is passed.
				result = m.group(1);
				Matcher mm = Pattern.compile("<p>(.*?)</p>").matcher(result);
				while (mm.find()) {
					String startTag = mm.group();
					String tempStr = startTag.substring(startTag.indexOf(">") + 1, startTag.indexOf("</"));
					if (tempStr.contains("流量")) {
						// For example, "剩余流量:12.5MB" becomes "12.5MB".
						result = tempStr.replaceAll("[^0-9a-zA-Z\\.]", "");
						break;
					}
				}
			}
			resultListener.onResult(result);
		}
	}
}
