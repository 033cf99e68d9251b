/*
 * Loads the device contacts and the stored privacy contacts into the contact blacklist activity.
 * It then posts ConstantBlackListUpdateRunnable to the UI thread to display them.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

public final class ConstantBlackListLoadRunnable
  implements Runnable
{
  final PrivacyConstantBlackListActivity activity;

  public ConstantBlackListLoadRunnable(PrivacyConstantBlackListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    PrivacyConstantBlackListActivity.setContacts(this.activity, ContactLoader.getInstance(this.activity).getContacts());
    // Both lists are stored before the post, so the UI step can read them.
    PrivacyConstantBlackListActivity.setPrivacyContacts(this.activity, PrivacyConstantBlackListActivity.getContactStore(this.activity).getPrivacyContacts());
    this.activity.runOnUiThread(new ConstantBlackListUpdateRunnable(this));
  }
}
