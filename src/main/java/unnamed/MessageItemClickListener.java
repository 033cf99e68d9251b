/*
 * Opens ChatActivity for the phone number of the tapped row in the message list and passes that
 * number in the number extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

public final class MessageItemClickListener implements AdapterView.OnItemClickListener
{
	final PrivacyMsgActivity activity;

	public MessageItemClickListener(PrivacyMsgActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		Intent localIntent = new Intent(this.activity, ChatActivity.class);
		// The position indexes the activity's messages list directly, so the adapter must show
		// that list in the same order.
		localIntent.putExtra("number", this.activity.messages.get(paramInt).phoneNumber);
		this.activity.startActivity(localIntent);
	}
}
