package unnamed;

import android.net.Uri;

import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;

import java.util.List;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine SysDaoImpl): where the phone's
 * contacts are read from, and the contacts with a phone number.
 */
interface ContactProvider {
	Uri getContactUri();

	List<ContactEntity> getContacts();
}
