/*
 * Finishes the given SoftManagersActivity whenever the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagersActivity;

public final class BackClickListener implements View.OnClickListener {

	final SoftManagersActivity activity;

	public BackClickListener(SoftManagersActivity softManagersActivity) {
		activity = softManagersActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
