/*
 * Runs on the UI thread after the SMS load. It builds an SmsSelectAdapter over the activity's
 * filtered message list, stores the adapter in the activity, attaches it to the SMS list view, and
 * closes the loading progress dialog if that dialog still shows.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacySmsBlackListActivity;

final class BlackListUpdateRunnable2 implements Runnable
{
	final BlackListLoadRunnable2 parent;

	BlackListUpdateRunnable2(BlackListLoadRunnable2 blackListLoadRunnable2)
	{
		this.parent = blackListLoadRunnable2;
	}

	@Override
	public final void run()
	{
		// The adapter is stored in the activity before it is attached, so getSmsAdapter returns
		// this same instance for the list.
		PrivacySmsBlackListActivity.setSmsAdapter(this.parent.activity, new SmsSelectAdapter(this.parent.activity,
				PrivacySmsBlackListActivity.getSelectedMessages(this.parent.activity)));
		PrivacySmsBlackListActivity.getSmsList(this.parent.activity).setAdapter(
				PrivacySmsBlackListActivity.getSmsAdapter(this.parent.activity));
		// The dialog may be absent or already closed; both cases skip the dismiss.
		if ((PrivacySmsBlackListActivity.getProgressDialog(this.parent.activity) != null)
				&& (PrivacySmsBlackListActivity.getProgressDialog(this.parent.activity).isShowing()))
		{
			PrivacySmsBlackListActivity.getProgressDialog(this.parent.activity).dismiss();
		}
	}
}
