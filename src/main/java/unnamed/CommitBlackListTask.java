/*
 * Background task that runs the blacklist activity's commitSelected() off the UI thread. A
 * non-cancelable progress dialog covers the work, after which a success toast appears and the
 * activity closes.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

final class CommitBlackListTask extends AsyncTask
{
  final BlackListCommitClickListener listener;
  ProgressDialog progressDialog;

  CommitBlackListTask(BlackListCommitClickListener listener)
  {
    this.listener = listener;
    this.progressDialog = new ProgressDialog(listener.activity);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Nothing is passed back, so the success toast follows whenever commitSelected() returns
    // without throwing.
    this.listener.activity.commitSelected();
    return null;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    this.progressDialog.dismiss();
    Toast.makeText(this.listener.activity.getApplicationContext(), R.string.commit_privacy_success, 0).show();
    this.listener.activity.finish();
    super.onPostExecute(str);
  }

  @Override
  protected final void onPreExecute()
  {
    // With setCancelable(false), the user cannot dismiss the dialog while the commit runs.
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
    super.onPreExecute();
  }
}
