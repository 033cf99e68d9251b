/*
 * Ends the add-game screen when the view it listens to is clicked, by calling finish on the
 * activity passed in.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccAddActivity;

public final class FinishClickListener5 implements View.OnClickListener {
	final GameAccAddActivity activity;

	public FinishClickListener5(GameAccAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
