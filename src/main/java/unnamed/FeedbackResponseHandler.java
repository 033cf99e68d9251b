/*
 * Handles the server reply to a feedback submission. On failure it only dismisses dialog 1. On
 * success it shows a success or failure toast based on the body status, then dismisses the dialog
 * and closes the feedback screen.
 */
package unnamed;

import android.widget.Toast;

import com.torrovik.mobileguard.home.FeedbackActivity;
import com.torrovik.mobileguard.js.R;

/**
 * 反馈内容Handler
 */
public final class FeedbackResponseHandler extends HttpResponseHandler {
	
	final FeedbackActivity activity;
	
	public FeedbackResponseHandler(FeedbackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(Throwable throwable, String message) {
		super.onFailure(throwable, message);
		activity.dismissDialog(1);
	}
	
	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		// A parse exception is only logged, and the finally block still dismisses dialog 1 and
		// finishes the activity, so the screen closes without a toast.
		try {	
			if(ServerJsonParser.parseBodyStatus(response)) {
				Toast.makeText(activity,R.string.feedback_result_success,Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity,R.string.feedback_result_failure,Toast.LENGTH_SHORT).show();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.dismissDialog(1);
			activity.finish();
		}
	}
}
