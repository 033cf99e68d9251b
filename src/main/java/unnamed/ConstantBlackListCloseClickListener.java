/*
 * Closes the contact blacklist activity on any click, without checking which view was pressed.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

public final class ConstantBlackListCloseClickListener
  implements View.OnClickListener
{
  final PrivacyConstantBlackListActivity activity;

  public ConstantBlackListCloseClickListener(PrivacyConstantBlackListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
