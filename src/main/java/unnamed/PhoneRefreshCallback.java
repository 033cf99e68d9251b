/*
 * PhoneRefreshListener that posts PhoneRefreshRunnable to the activity's UI thread, so refresh can
 * be called from any thread.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyPhoneActivity;

public final class PhoneRefreshCallback implements PhoneRefreshListener
{
	final PrivacyPhoneActivity activity;

	public PhoneRefreshCallback(PrivacyPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void refresh()
	{
		this.activity.runOnUiThread(new PhoneRefreshRunnable(this));
	}
}
