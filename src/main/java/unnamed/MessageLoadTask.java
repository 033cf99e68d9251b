/*
 * Deletes the SMS of the activity's selected number through its message manager on a background
 * thread, behind a non-cancelable progress dialog. On the UI thread it then reloads the messages
 * and hands the new list to the adapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

public final class MessageLoadTask extends AsyncTask<Object, Object, Object>
{
	final PrivacyMsgActivity activity;

	ProgressDialog progressDialog;

	public MessageLoadTask(PrivacyMsgActivity activity)
	{
		super();
		this.activity = activity;
		this.progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		this.activity.messageManager.deleteSms(PrivacyMsgActivity.getSelectedNumber(this.activity));
		return null;
	}

	@Override
	protected final void onPostExecute(Object paramString)
	{
		super.onPostExecute((String) paramString);
		this.progressDialog.dismiss();
		PrivacyMsgActivity.loadMessages(this.activity);
		// The adapter receives the reloaded list, but the empty view is not updated here.
		this.activity.adapter.setMessages(this.activity.messages);
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}
}
