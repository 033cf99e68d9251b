/*
 * Deletes the call records stored for the detail screen's number, re-queries them, and updates the
 * count text and list adapter. It then broadcasts the contact-changed action and finishes the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;

public final class DetailRefreshClickListener implements View.OnClickListener
{
	final PrivacyDetailActivity activity;

	public DetailRefreshClickListener(PrivacyDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.privacyManager.deleteCallRecords(this.activity.number);
		// The records are queried after the delete, so the size shown reflects only what remains.
		this.activity.callRecords = this.activity.privacyManager.queryCallRecords(this.activity.number);
		this.activity.callCountText.setText("累积通话" + this.activity.callRecords.size() + "次");
		CallDetailAdapter callDetailAdapter = new CallDetailAdapter(this.activity, this.activity.callRecords);
		this.activity.callList.setAdapter(callDetailAdapter);
		// Sent before finish so that listening screens refresh while this one closes.
		Intent localIntent = new Intent("com.torrovik.privacy.contact");
		this.activity.sendBroadcast(localIntent);
		this.activity.finish();
	}
}
