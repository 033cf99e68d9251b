/*
 * Loads the call log into the blacklist activity and removes entries whose numbers are special
 * codes. It then hands the list to the UI thread, where BlackListUpdateRunnable displays it.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyCallBlackListActivity;

public final class BlackListLoadRunnable
  implements Runnable
{
  final PrivacyCallBlackListActivity activity;

  public BlackListLoadRunnable(PrivacyCallBlackListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // The list is stored in the activity first and then filtered in place, so the removals below
    // change the activity's own list.
    PrivacyCallBlackListActivity.setCallLogs(this.activity, CallLogLoader.getInstance(this.activity).getCallLogs(false));
    for (int i = 0; i < PrivacyCallBlackListActivity.getCallLogs(this.activity).size(); i++)
    {
      if (PhoneNumbers.isSpecialCode(((CallBlackListItem)PrivacyCallBlackListActivity.getCallLogs(this.activity).get(i)).phoneNumber))
      {
        PrivacyCallBlackListActivity.getCallLogs(this.activity).remove(i);
        // Stay on this index, the next item has moved into it
        i--;
      }
    }
    // Adapter and list-view work must run on the UI thread, so this step is posted there only
    // after filtering has finished.
    this.activity.runOnUiThread(new BlackListUpdateRunnable(this));
  }
}
