/*
 * Closes the ProtectInstallUI given to the constructor when the view carrying this listener is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectInstallUI;

public final class ProtectInstallFinishListener implements View.OnClickListener {
	final ProtectInstallUI activity;

	public ProtectInstallFinishListener(ProtectInstallUI activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		 this.activity.finish();
		
		
	}

}
