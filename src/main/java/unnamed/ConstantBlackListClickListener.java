/*
 * For the contact blacklist screen, the left button closes the activity and the middle button only
 * dismisses its confirm dialog. Any other view is ignored.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

public final class ConstantBlackListClickListener
  implements View.OnClickListener
{
  final PrivacyConstantBlackListActivity activity;

  public ConstantBlackListClickListener(PrivacyConstantBlackListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_left:
      this.activity.finish();
      break;
    case R.id.btn_middle:
      // Checking for null and isShowing allows a click before the dialog is created or after it is
      // gone.
      if ((this.activity.confirmDialog != null) && (this.activity.confirmDialog.isShowing()))
        this.activity.confirmDialog.dismiss();
      break;
    default:
      break;
    }
  }
}
