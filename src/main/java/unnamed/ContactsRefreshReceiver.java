/*
 * Broadcast receiver that reloads and redraws the contact list of the PrivacyContactsActivity it
 * holds. It calls onContactsEmpty when the reloaded records list has no entries.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactsActivity;

public final class ContactsRefreshReceiver extends BroadcastReceiver
{
	final PrivacyContactsActivity activity;

	private ContactsRefreshReceiver(PrivacyContactsActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this public constructor only forwards to the private one.
	 */
	public ContactsRefreshReceiver(PrivacyContactsActivity privacyContactsActivity, byte ignored)
	{
		this(privacyContactsActivity);
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		PrivacyContactsActivity.loadContacts(activity);
		PrivacyContactsActivity.refreshContactList(activity);
		// This check runs after the reload, so it reflects the data just read.
		if (activity.records.size() == 0)
		{
			PrivacyContactsActivity.onContactsEmpty(activity);
		}
	}
}
