/*
 * Handles the two action buttons of the SMS blacklist screen. The left button starts
 * BlackListCommitTask and the middle one starts BlackListBatchSaveTask, each after closing the
 * activity's warning dialog if it is showing. Both tasks reach the activity through this
 * listener's activity field.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacySmsBlackListActivity;

public final class BlackListButtonClickListener implements View.OnClickListener
{
	final PrivacySmsBlackListActivity activity;

	public BlackListButtonClickListener(PrivacySmsBlackListActivity activity)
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
				// The dialog is checked for null first because it may never have been created.
				if ((this.activity.warningDialog != null) && (this.activity.warningDialog.isShowing()))
				{
					this.activity.warningDialog.dismiss();
				}
				// The task does not read this string argument.
				new BlackListCommitTask(this).execute(new String[] { "" });
				break;
			}
			case R.id.btn_middle:
			{
				if ((this.activity.warningDialog != null) && (this.activity.warningDialog.isShowing()))
				{
					this.activity.warningDialog.dismiss();
				}
				new BlackListBatchSaveTask(this).execute(new String[] { "" });
				break;
			}
		}
	}
}
