/*
 * Calls LightActivity.toggleFlash with the bound activity whenever the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.LightActivity;

public final class LightActivityClickListener implements View.OnClickListener {
	
    public LightActivityClickListener(LightActivity activity) {
		this.activity = activity;
	}

	final LightActivity activity;

    @Override
    public final void onClick(View v) {
        LightActivity.toggleFlash(activity);
    }
}
