/*
 * Runs the installed-app scan for the add screen on a background thread, giving the scanner the
 * activity as both of its arguments; the task returns null and defines no result step.
 */
package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccAddActivity;
import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagerApi;

public final class LoadSoftTask extends AsyncTask<Object, Object, Object> {
	final GameAccAddActivity activity;

	public LoadSoftTask(GameAccAddActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		new SoftManagerApi(activity, activity).loadInstalledSoft();
		return null;
	}
}
