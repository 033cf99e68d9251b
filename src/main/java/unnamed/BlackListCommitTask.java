/*
 * Shows a non-cancelable progress dialog and calls the activity's addSelectedToBlackList on a
 * background thread. Back on the UI thread it dismisses the dialog, shows a success toast and
 * finishes the activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

final class BlackListCommitTask extends AsyncTask<Object, Object, Object>
{
	final BlackListButtonClickListener parentListener;

	ProgressDialog progressDialog;

	BlackListCommitTask(BlackListButtonClickListener blackListButtonClickListener)
	{
		super();
		this.parentListener = blackListButtonClickListener;
		// Created on the constructing thread so that onPreExecute can show it before the
		// background work begins.
		this.progressDialog = new ProgressDialog(blackListButtonClickListener.activity);
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		// Runs off the UI thread, so anything this activity method does must not touch views
		// directly.
		this.parentListener.activity.addSelectedToBlackList();
		return null;
	}

	@Override
	protected final void onPostExecute(Object paramString)
	{
		super.onPostExecute((String) paramString);
		this.progressDialog.dismiss();
		Toast.makeText(this.parentListener.activity.getApplicationContext(), R.string.commit_privacy_success, 0).show();
		// The screen closes whether or not any items were selected.
		this.parentListener.activity.finish();
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}
}
