/*
 * Reads contacts from the pre-API-5 Contacts provider through the shared data-access object's
 * resolver. It keeps only rows whose number passes the validator and strips spaces and dashes from
 * each kept number.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;

import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact provider for SDK versions before 5.
 */
final class LegacyContactProvider implements ContactProvider {
    
    final SysDaoImpl dao;
    
    /**
     * Also returned as the contact URI, so callers see the same table that getContacts reads.
     */
    private final Uri peopleUri;
    
    private final Uri phonesUri;
    
    /**
     * Constructor
     */
    LegacyContactProvider(final SysDaoImpl dao) {
        this.dao = dao;
        peopleUri = Contacts.People.CONTENT_URI;
        phonesUri = Contacts.Phones.CONTENT_URI;
    }
    
    @Override
    public final Uri getContactUri() {
        return peopleUri;
    }
    
    @Override
    public final List<ContactEntity> getContacts() {
        List<ContactEntity> list = new ArrayList<ContactEntity>();
        String[] contactColumns = {
                Contacts.People._ID, // 0
                Contacts.Phones.NUMBER, // 1
                "display_name" // 2
        };
        Cursor cursor = dao.resolver.query(peopleUri, contactColumns, null, null, "name asc");
        // hasRows null-checks the cursor and moves it to row 0, so the loop starts there; a null
        // or empty cursor yields an empty list.
        if (SysDaoImpl.hasRows(cursor)) {
            try {
                while (!cursor.isAfterLast()) {
                    String phone = cursor.getString(1);
                    if (PhoneNumberUtil.isValidNumber(phone)) {
                        ContactEntity entity = new ContactEntity();
                        entity.id = cursor.getInt(0);
                        // For example "555-123 4567" becomes "5551234567".
                        entity.phonenum = phone.replaceAll("[ -]+", "");
                        entity.name = cursor.getString(2);
                        list.add(entity);
                    }
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs outside the try, so the cursor is closed even after a caught exception, which keeps
        // the entities read so far.
        SysDaoImpl.closeQuietly(cursor);
        return list;
    }
    
}
