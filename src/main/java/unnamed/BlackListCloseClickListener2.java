/*
 * Click listener that finishes the SMS blacklist activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacySmsBlackListActivity;

public final class BlackListCloseClickListener2 implements View.OnClickListener
{
	final PrivacySmsBlackListActivity activity;

	public BlackListCloseClickListener2(PrivacySmsBlackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
