/*
 * Background task that turns every loaded call-log entry of the blacklist activity into a privacy
 * contact. A non-cancelable progress dialog is shown before the work starts; afterwards a success
 * toast appears and the activity closes. Only the loop runs off the UI thread, while the dialog
 * and toast steps run on it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyCallBlackListActivity;

import java.util.List;

final class CommitBlackListSyncTask extends AsyncTask
{
  final BlackListCommitClickListener listener;
  ProgressDialog progressDialog;

  CommitBlackListSyncTask(BlackListCommitClickListener listener)
  {
    this.listener = listener;
    // The dialog is built here, in a constructor that runs inside the click handler on the UI
    // thread.
    this.progressDialog = new ProgressDialog(listener.activity);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Every entry is added, not only the selected ones, and one broadcast goes out per entry. For
    // example, three entries give three store writes and three broadcasts.
    for (CallBlackListItem item : (List<CallBlackListItem>) PrivacyCallBlackListActivity.getCallLogs(this.listener.activity))
    {
      PrivacyContact contact = new PrivacyContact();
      contact.name = item.displayName;
      contact.phone = item.phoneNumber;
      PrivacyCallBlackListActivity.getContactStore(this.listener.activity).addPrivacyContact(contact);
      Intent intent = new Intent("com.torrovik.privacy.contact");
      this.listener.activity.sendBroadcast(intent);
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    // The result is always null, since doInBackground returns null.
    String str = (String)result;
    this.progressDialog.dismiss();
    // The application context keeps the toast alive after finish() closes the activity.
    Toast.makeText(this.listener.activity.getApplicationContext(), R.string.commit_privacy_success, 0).show();
    this.listener.activity.finish();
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
