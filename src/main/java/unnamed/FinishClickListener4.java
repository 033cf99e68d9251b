/*
 * Finishes the bound ResultActivity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.ResultActivity;

public final class FinishClickListener4 implements View.OnClickListener {

  final ResultActivity activity;

    public FinishClickListener4(ResultActivity resultActivity) {
        activity = resultActivity;
	}
  @Override
  public final void onClick(View v) {
    activity.finish();
	
}
}
