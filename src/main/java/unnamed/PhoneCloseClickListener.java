/*
 * Click listener that finishes the PrivacyPhoneActivity it holds; the clicked view is not read.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyPhoneActivity;

public final class PhoneCloseClickListener implements View.OnClickListener
{
	final PrivacyPhoneActivity activity;

	public PhoneCloseClickListener(PrivacyPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
