/*
 * Closes the call blacklist activity on any click, whichever view this listener is attached to.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyCallBlackListActivity;

public final class BlackListCloseClickListener
  implements View.OnClickListener
{
  final PrivacyCallBlackListActivity activity;

  public BlackListCloseClickListener(PrivacyCallBlackListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
