package unnamed;

import android.view.View;

import com.torrovik.mobileguard.deskfloating.CallFloatingSettingsActivity;

/**
 * Closes the settings activity when the attached view is clicked.
 */
public final class FinishOnClickListener implements View.OnClickListener {
	final CallFloatingSettingsActivity activity;

	public FinishOnClickListener(CallFloatingSettingsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
