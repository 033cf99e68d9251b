/*
 * Calls ResultActivity.reportSafeUrl for the bound activity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.ResultActivity;

public final class ResultActionClickListener implements View.OnClickListener {

    public ResultActionClickListener(ResultActivity activity) {
		this.activity = activity;
	}
	final ResultActivity activity;

    @Override
    public final void onClick(View v) {
        ResultActivity.reportSafeUrl(activity);
    }
}
