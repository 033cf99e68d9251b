/*
 * ChatRefreshCallback that posts MessageRefreshRunnable to the activity's UI thread, so refresh
 * may be called from any thread.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

public final class MessageRefreshCallback implements ChatRefreshCallback
{
	final PrivacyMsgActivity activity;

	public MessageRefreshCallback(PrivacyMsgActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void refresh()
	{
		this.activity.runOnUiThread(new MessageRefreshRunnable(this));
	}
}
