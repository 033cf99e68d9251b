package unnamed;

import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.harass.net.NetHeadThirdActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts and hands their numbers to the wizard's uploadNumbers (white list).
 */
public final class ContactsUploadThread extends Thread {
	final NetHeadThirdActivity activity;

	public ContactsUploadThread(NetHeadThirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<ContactsEntry> entries = ContactsHelper.getUnblockedContacts(activity);
		NetHeadThirdActivity.setContactsEntries(activity, entries);
		List<String> numbers = new ArrayList<String>();
		for (ContactsEntry entry : entries) {
			numbers.add(entry.getCode());
		}
		activity.uploadNumbers(activity, numbers);
	}
}
