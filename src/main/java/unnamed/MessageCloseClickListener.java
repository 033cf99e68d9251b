/*
 * Click listener that finishes the PrivacyMsgActivity it holds; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

public final class MessageCloseClickListener implements View.OnClickListener
{
	final PrivacyMsgActivity activity;

	public MessageCloseClickListener(PrivacyMsgActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
