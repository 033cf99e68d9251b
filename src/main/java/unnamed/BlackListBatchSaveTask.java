/*
 * Shows a non-cancelable progress dialog, then on a background thread turns each selected SMS
 * record into a privacy contact and saves it through the activity's privacy manager. A
 * contact-changed intent is broadcast after each save. When the loop ends, the UI thread dismisses
 * the dialog, shows a success toast and closes the activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacySmsBlackListActivity;

import java.util.List;

final class BlackListBatchSaveTask extends AsyncTask<Object, Object, Object>
{
	final BlackListButtonClickListener parentListener;

	ProgressDialog progressDialog;

	BlackListBatchSaveTask(BlackListButtonClickListener blackListButtonClickListener)
	{
		this.parentListener = blackListButtonClickListener;
		// Built on the constructing thread because ProgressDialog needs the activity context. It
		// must also exist before onPreExecute shows it.
		this.progressDialog = new ProgressDialog(blackListButtonClickListener.activity);
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		// An empty selection skips the loop, yet onPostExecute still shows the success toast and
		// finishes the activity.
		for (SmsRecord smsRecord : (List<SmsRecord>) PrivacySmsBlackListActivity.getSelectedMessages(this.parentListener.activity))
		{
			PrivacyContact privacyContact = new PrivacyContact();
			privacyContact.phone = smsRecord.number;
			privacyContact.name = smsRecord.name;
			PrivacySmsBlackListActivity.getPrivacyManager(this.parentListener.activity).addPrivacyContact(privacyContact);
			// One broadcast is sent per saved record, so receivers for this action run once per
			// contact; three selected records give three broadcasts.
			Intent localIntent = new Intent("com.torrovik.privacy.contact");
			this.parentListener.activity.sendBroadcast(localIntent);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object paramString)
	{
		// doInBackground always returns null, so this cast yields null.
		String str = (String) paramString;
		this.progressDialog.dismiss();
		Toast.makeText(this.parentListener.activity.getApplicationContext(), R.string.commit_privacy_success, 0).show();
		this.parentListener.activity.finish();
		super.onPostExecute(str);
	}

	@Override
	protected final void onPreExecute()
	{
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
		super.onPreExecute();
	}
}
