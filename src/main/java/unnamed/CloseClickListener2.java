/*
 * Closes the game list screen when the view it is attached to is clicked, by finishing the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccMainActivity;

public final class CloseClickListener2 implements View.OnClickListener {
	final GameAccMainActivity activity;

	public CloseClickListener2(GameAccMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
