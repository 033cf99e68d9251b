/*
 * Handles the warning dialog's buttons on the SMS blacklist screen. The left button closes the
 * whole activity, while the middle one only dismisses the dialog and leaves the screen open; other
 * view ids do nothing.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacySmsBlackListActivity;

public final class BlackListDialogClickListener implements View.OnClickListener
{
	final PrivacySmsBlackListActivity activity;

	public BlackListDialogClickListener(PrivacySmsBlackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		switch (paramView.getId())
		{
			case R.id.btn_left:
			{
				this.activity.finish();
				break;
			}
			case R.id.btn_middle:
			{
				// The dialog may be null if it was never created, so it is checked before
				// isShowing is called.
				if ((this.activity.warningDialog != null) && (this.activity.warningDialog.isShowing()))
				{
					this.activity.warningDialog.dismiss();
				}
				break;
			}
		}
	}
}
