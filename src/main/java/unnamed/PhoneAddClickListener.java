/*
 * Click listener that asks the PrivacyPhoneActivity to show its managed dialog with id 0,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyPhoneActivity;

public final class PhoneAddClickListener implements View.OnClickListener
{
	final PrivacyPhoneActivity activity;

	public PhoneAddClickListener(PrivacyPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.showDialog(0);
	}
}
