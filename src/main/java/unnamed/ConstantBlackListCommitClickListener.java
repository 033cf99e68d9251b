/*
 * Handles the contact blacklist confirm dialog. The left button starts ConstantCommitTask to
 * commit the selected contacts, and the middle button starts ConstantCommitSyncTask to add every
 * loaded contact.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

public final class ConstantBlackListCommitClickListener
  implements View.OnClickListener
{
  final PrivacyConstantBlackListActivity activity;

  public ConstantBlackListCommitClickListener(PrivacyConstantBlackListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_left:
      // The confirm dialog is closed before the task starts, so only the task's progress dialog
      // stays on screen. The empty String passed to execute is never read.
      if ((this.activity.confirmDialog != null) && (this.activity.confirmDialog.isShowing()))
        this.activity.confirmDialog.dismiss();
      new ConstantCommitTask(this).execute(new String[] { "" });
      break;
    case R.id.btn_middle:
      if ((this.activity.confirmDialog != null) && (this.activity.confirmDialog.isShowing()))
        this.activity.confirmDialog.dismiss();
      new ConstantCommitSyncTask(this).execute(new String[] { "" });
      break;
    default:
      break;
    }
  }
}
