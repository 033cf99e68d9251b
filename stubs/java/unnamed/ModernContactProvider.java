package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine SysDaoImpl): the contacts read
 * through ContactsContract (API 5 and later), one entry per valid phone number.
 */
final class ModernContactProvider implements ContactProvider {
	final SysDaoImpl dao;

	ModernContactProvider(SysDaoImpl dao) {
		this.dao = dao;
	}

	@Override
	public Uri getContactUri() {
		return Phone.CONTENT_URI;
	}

	@Override
	public List<ContactEntity> getContacts() {
		List<ContactEntity> list = new ArrayList<ContactEntity>();
		Cursor cursor = dao.resolver.query(Phone.CONTENT_URI, new String[] { Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME }, null, null, Phone.DISPLAY_NAME + " asc");
		if (SysDaoImpl.hasRows(cursor)) {
			while (!cursor.isAfterLast()) {
				String phone = cursor.getString(1);
				if (PhoneNumberUtil.isValidNumber(phone)) {
					ContactEntity entity = new ContactEntity();
					entity.id = cursor.getInt(0);
					entity.phonenum = phone.replaceAll("[ -]+", "");
					entity.name = cursor.getString(2);
					list.add(entity);
				}
				cursor.moveToNext();
			}
		}
		SysDaoImpl.closeQuietly(cursor);
		return list;
	}
}
