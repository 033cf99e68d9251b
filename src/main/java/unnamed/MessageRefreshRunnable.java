/*
 * On the UI thread, gives the reloaded messages to the adapter and clears the activity's reload
 * flag. It also hides the empty view when messages exist.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

final class MessageRefreshRunnable implements Runnable
{
	final MessageRefreshCallback parent;

	MessageRefreshRunnable(MessageRefreshCallback messageRefreshCallback)
	{
		this.parent = messageRefreshCallback;
	}

	@Override
	public final void run()
	{
		// loadMessages reads the current rows from the manager.
		PrivacyMsgActivity.loadMessages(this.parent.activity);
		this.parent.activity.messages.size();
		this.parent.activity.adapter.setMessages(this.parent.activity.messages);
		// Clearing the flag makes the next MessageReloadRunnable skip its reload, since this run
		// has already loaded the messages.
		PrivacyMsgActivity.setReloadNeeded(this.parent.activity, false);
		if (this.parent.activity.messages.size() > 0)
		{
			// 8 is View.GONE. Nothing here makes the view visible again when the list is empty.
			this.parent.activity.emptyView.setVisibility(8);
		}
	}
}
