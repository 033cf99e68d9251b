/*
 * Runs on the UI thread after the load step. It builds a ConstantBlackListAdapter over the
 * activity's loaded contacts, sets that adapter on the contact list and closes the loading dialog.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

final class ConstantBlackListUpdateRunnable
  implements Runnable
{
  final ConstantBlackListLoadRunnable loadRunnable;

  ConstantBlackListUpdateRunnable(ConstantBlackListLoadRunnable loadRunnable)
  {
    this.loadRunnable = loadRunnable;
  }

  @Override
  public final void run()
  {
    // Only the device contacts feed the adapter; the privacy contacts stored by the load step are
    // not read here.
    PrivacyConstantBlackListActivity.setContactAdapter(this.loadRunnable.activity, new ConstantBlackListAdapter(this.loadRunnable.activity, PrivacyConstantBlackListActivity.getContacts(this.loadRunnable.activity)));
    PrivacyConstantBlackListActivity.getContactList(this.loadRunnable.activity).setAdapter(PrivacyConstantBlackListActivity.getContactAdapter(this.loadRunnable.activity));
    // Dismissal is skipped when the dialog was never created or is already hidden.
    if ((PrivacyConstantBlackListActivity.getLoadingDialog(this.loadRunnable.activity) != null) && (PrivacyConstantBlackListActivity.getLoadingDialog(this.loadRunnable.activity).isShowing()))
      PrivacyConstantBlackListActivity.getLoadingDialog(this.loadRunnable.activity).dismiss();
  }
}
