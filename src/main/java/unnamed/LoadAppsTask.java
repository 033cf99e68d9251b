/*
 * Loads the installed apps off the UI thread by giving the fragment to SoftManagerApi as its
 * callback; the task returns no result.
 */
package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagerApi;

final class LoadAppsTask extends AsyncTask {

	final AppFragment fragment;

	LoadAppsTask(AppFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... arg) {
		
		new SoftManagerApi(fragment.getActivity(), fragment).loadInstalledApps();
		
		return null;
	}
}
