/*
 * Removes the contacts selected in PrivacyContactsActivity through its privacy manager on a
 * background thread, behind a non-cancelable progress dialog. Back on the UI thread it dismisses
 * the dialog, reloads the contact data and refreshes the list. It then broadcasts the
 * contact-changed action for other listeners.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactsActivity;

public final class ContactsLoadTask extends AsyncTask<Object, Object, Object>
{
	final PrivacyContactsActivity activity;

	ProgressDialog progressDialog;

	public ContactsLoadTask(PrivacyContactsActivity activity)
	{
		super();
		this.activity = activity;
		this.progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		PrivacyContactsActivity.getPrivacyManager(activity).removeContacts(PrivacyContactsActivity.getSelectedContacts(activity));
		return null;
	}

	@Override
	protected final void onPostExecute(Object paramString)
	{
		super.onPostExecute((String) paramString);
		this.progressDialog.dismiss();
		// The reload must come before refreshContactList so the list shows the data as it is after
		// the removal.
		PrivacyContactsActivity.loadContacts(activity);
		PrivacyContactsActivity.refreshContactList(activity);
		// This is the same action string that the blacklist and detail screens send after changing
		// privacy data.
		Intent localIntent = new Intent("com.torrovik.privacy.contact");
		activity.sendBroadcast(localIntent);
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}
}
