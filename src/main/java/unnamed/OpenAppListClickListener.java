/*
 * Click listener that opens WhileAppListActivity from the rubbish-clear screen, using that
 * activity both as the Intent's context and to start the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;
import com.torrovik.mobileguard.rubbish.WhileAppListActivity;

public final class OpenAppListClickListener implements View.OnClickListener {
	final RubbishClearMainActivity activity;

	public OpenAppListClickListener(RubbishClearMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(activity, WhileAppListActivity.class);
		activity.startActivity(intent);
	}
}
