/*
 * Opens PrivacyDetailActivity for the tapped row of the phone list and passes the record's number
 * in the number extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyPhoneActivity;

public final class PhoneItemClickListener implements AdapterView.OnItemClickListener
{
	final PrivacyPhoneActivity activity;

	public PhoneItemClickListener(PrivacyPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		Intent localIntent = new Intent(this.activity, PrivacyDetailActivity.class);
		// The position indexes latestRecords directly, so it must match the adapter's order;
		// PhoneRefreshRunnable refills this list in place.
		localIntent.putExtra("number", this.activity.latestRecords.get(position).number);
		this.activity.startActivity(localIntent);
	}
}
