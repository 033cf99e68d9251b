/*
 * Opens ChatActivity for the phone number held by the PrivacyDetailActivity and passes it in the
 * number extra; the clicked view is not read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;

public final class DetailChatClickListener implements View.OnClickListener
{
	final PrivacyDetailActivity activity;

	public DetailChatClickListener(PrivacyDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent intent = new Intent(this.activity, ChatActivity.class);
		// MessageItemClickListener uses the same extra key when it opens the chat screen.
		intent.putExtra("number", this.activity.number);
		this.activity.startActivity(intent);
	}
}
