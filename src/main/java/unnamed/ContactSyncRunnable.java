package unnamed;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Uploads the phone's contacts into the cloud contacts list ("name;number" items) when contact
 * sync is switched on in the cloud settings.
 */
public final class ContactSyncRunnable implements Runnable {
	final NetHeadSettingActivity activity;

	public ContactSyncRunnable(NetHeadSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<Contact> contacts = ContactReader.getInstance(activity.getContentResolver()).getAllContacts();
		NetHeadSettingActivity.setCloudList(activity, contacts);
		List<String> items = new ArrayList<String>();
		for (Contact contact : contacts) {
			for (String phone : contact.phones) {
				items.add((contact.name == null ? "" : contact.name) + ";" + phone);
			}
		}
		try {
			CloudSyncClient.getInstance().uploadJson(HarassRequestBuilder.buildPhoneListUpdate(activity,
					items.toArray(new String[0]), new String[0], 0), new HttpResponseHandler());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
