/*
 * Runs on the UI thread after BlackListLoadRunnable. It wraps the activity's filtered call-log
 * list in a new adapter, attaches that adapter to the list view and closes the loading dialog.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyCallBlackListActivity;

final class BlackListUpdateRunnable
  implements Runnable
{
  final BlackListLoadRunnable loadRunnable;

  BlackListUpdateRunnable(BlackListLoadRunnable loadRunnable)
  {
    this.loadRunnable = loadRunnable;
  }

  @Override
  public final void run()
  {
    // The adapter is stored in the activity before it is used, so later code reaches the same
    // instance through the accessor.
    PrivacyCallBlackListActivity.setCallLogAdapter(this.loadRunnable.activity, new CallBlackListAdapter(this.loadRunnable.activity, PrivacyCallBlackListActivity.getCallLogs(this.loadRunnable.activity)));
    PrivacyCallBlackListActivity.getCallLogList(this.loadRunnable.activity).setAdapter(PrivacyCallBlackListActivity.getCallLogAdapter(this.loadRunnable.activity));
    // The dialog is dismissed only when it exists and is still showing.
    if ((PrivacyCallBlackListActivity.getLoadingDialog(this.loadRunnable.activity) != null) && (PrivacyCallBlackListActivity.getLoadingDialog(this.loadRunnable.activity).isShowing()))
      PrivacyCallBlackListActivity.getLoadingDialog(this.loadRunnable.activity).dismiss();
  }
}
