/*
 * Click listener that closes the feedback screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.FeedbackActivity;

/**
 *关闭反馈页面的监听器
 *
 */
public final class FeedbackCloseListener implements View.OnClickListener {
	
	final FeedbackActivity activity;
	
	public FeedbackCloseListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
