/*
 * Click listener that finishes the PrivacyDetailActivity it holds, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;

public final class DetailCloseClickListener implements View.OnClickListener
{
	final PrivacyDetailActivity activity;

	public DetailCloseClickListener(PrivacyDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
