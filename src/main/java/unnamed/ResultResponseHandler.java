/*
 * Handles the HTTP reply of a link check for ResultActivity. Both outcomes first dismiss dialog 1,
 * and a failure shows a network-error text. A reply that is empty, null, or the text null in any
 * letter case shows the not-a-URL message. Otherwise the parsed result is stored on the activity
 * and shown as a threat or as safe in matching colors, and it is reported when shouldReport
 * allows.
 */
package unnamed;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.ResultActivity;

import org.json.JSONException;

public final class ResultResponseHandler extends HttpResponseHandler {

	public ResultResponseHandler(ResultActivity activity) {
		this.activity = activity;
	}

	final ResultActivity activity;

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        activity.dismissDialog(1);
        ResultActivity.getResultView(activity).setText("网络连接异常，请稍后再试");
        ResultActivity.showNetworkError(activity);
    }
    
    @Override
    public final void onSuccess(final String response) {
        super.onSuccess(response);
		activity.dismissDialog(1);
		try {
            // For example, the reply "NULL" matches equalsIgnoreCase and is treated like no reply,
            // never reaching the JSON parser.
            if ((response == null) || ("".equals(response))
                    || "null".equalsIgnoreCase(response.toString())) {
                ResultActivity.getResultView(activity).setText(
                        R.string.result_is_not_aurl);
            } else {
                ResultActivity.setResult(activity, ServerJsonParser.parseBodyResult(response));
                if (ResultActivity.isThreat(activity)) {
                    ResultActivity.getResultView(activity).setText("发现威胁:恶意链接");
                    ResultActivity.getResultView(activity).setTextColor(activity.getResources().getColor(R.color.sweep_has_threat_color));
                    if (ResultActivity.shouldReport(activity)) {
                        ResultActivity.reportThreatUrl(activity);
                    }
                } else {
                    ResultActivity.getResultView(activity).setTextColor(activity.getResources().getColor(R.color.sweep_no_threat_color));
                    ResultActivity.getResultView(activity).setText("未发现威胁:安全链接");
                    if (ResultActivity.shouldReport(activity)) {
                        ResultActivity.reportSafeUrl(activity);
                    }
                }
            }
        } catch (JSONException e) {
            ResultActivity.getResultView(activity).setText("网络连接异常，请稍后再试");
            ResultActivity.showNetworkError(activity);
        }
    }
}
