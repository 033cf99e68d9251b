/*
 * On a long press, stores the row's phone number in the activity and then shows the dialog built
 * by onCreateDialog(1).
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

public final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final PrivacyMsgActivity activity;

	public MessageItemLongClickListener(PrivacyMsgActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// The number is stored before the dialog shows, and MessageLoadTask later deletes by
		// getSelectedNumber.
		PrivacyMsgActivity.setSelectedNumber(this.activity, this.activity.messages.get(paramInt).phoneNumber);
		this.activity.onCreateDialog(1).show();
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
