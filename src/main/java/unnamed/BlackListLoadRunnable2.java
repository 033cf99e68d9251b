/*
 * Loads every SMS from SmsService into the activity's selected-messages list and drops each entry
 * whose number PhoneNumbers.isSpecialCode accepts. It then posts BlackListUpdateRunnable2 to the
 * UI thread, which builds the adapter from the filtered list.
 */
package unnamed;

import com.torrovik.mobileguard.module.privacy.contact.SmsService;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacySmsBlackListActivity;

public final class BlackListLoadRunnable2 implements Runnable
{
	final PrivacySmsBlackListActivity activity;

	public BlackListLoadRunnable2(PrivacySmsBlackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		PrivacySmsBlackListActivity.setSelectedMessages(this.activity, SmsService.getInstance(this.activity).getAllMessages());
		// The size is re-read on each pass because removals shrink the list. For example, size 3
		// with a match at index 0 leaves size 2, and index 0 is checked again.
		for (int i = 0; i < PrivacySmsBlackListActivity.getSelectedMessages(this.activity).size(); i++)
		{
			if (PhoneNumbers.isSpecialCode(((SmsRecord) PrivacySmsBlackListActivity.getSelectedMessages(this.activity)
					.get(i)).number))
			{
				PrivacySmsBlackListActivity.getSelectedMessages(this.activity).remove(i);
				// the next element has moved into index i, check it again
				i--;
			}
		}
		// View work is handed to the UI thread because this run method may execute on a worker
		// thread.
		this.activity.runOnUiThread(new BlackListUpdateRunnable2(this));
	}
}
