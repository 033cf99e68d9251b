/*
 * On a background thread, scans each storage volume path of the fragment for entries and calls
 * onReset after every slot.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagerApi;

import java.io.File;

final class ScanTask extends AsyncTask {

	final UnapkFragment fragment;

	ScanTask(UnapkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... args) {

		SoftManagerApi scanner = new SoftManagerApi(fragment.getActivity(), fragment);
		FragmentActivity activity = fragment.getActivity();
		String[] arrpaths = fragment.volumePaths;
		// onReset also runs for null slots; with the ten-slot default and only slot 0 filled, one
		// directory is scanned and onReset runs ten times.
		for (int x = 0; x < arrpaths.length; x++) {
			if (arrpaths[x] != null) {
				File root = new File(arrpaths[x]);
				scanner.scanDirectory(activity, root);
			}
			scanner.callback.onReset();
		}

		return null;
	}
}
