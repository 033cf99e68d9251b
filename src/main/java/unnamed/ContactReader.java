/*
 * Builds an in-memory list of Contact objects from the Android contacts provider, one for each
 * contact that has at least one phone number. getAllContacts runs three queries in a fixed order.
 * Group titles come first, then the contact rows that create each Contact and its sort key, then
 * every Data row. Each Data row is routed by MIME type into the matching Contact fields. normalize
 * and toPinyin produce the sort key, and PhoneNumbers2 cleans and filters phone numbers.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class ContactReader {

	/**
	 * Set once by the constructor, used by every query in getAllContacts and handed to each new
	 * Contact.
	 */
	private ContentResolver resolver;
	
	private ContactReader(ContentResolver resolver) {
		this.resolver = resolver;
	}
	
	/**
	 * Deletes every character the pattern's class matches, then lowercases the rest; a null
	 * argument makes the matcher call throw.
	 */
	public static String normalize(String normal) {
		
		String tmp = Pattern.compile("[^\\u0030-\\u0039|^\\u0041-u005a|^\\u0061-\\u007a]").matcher(normal).replaceAll("");

		return tmp.toLowerCase();
	}
	
	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static ContactReader instance = null;
	
	/**
	 * Only the first call's resolver is kept; later calls return the same instance and ignore
	 * their argument.
	 */
	public static ContactReader getInstance(ContentResolver resolver) {
		if (instance == null) {
			instance = new ContactReader(resolver);
		}
		return instance;
	}
	
	/**
	 * 取汉字的拼音
	 */
	public static String toPinyin(String chinese) {
		
        // Characters are appended in input order after surrounding whitespace is trimmed.
        String pinyinStr = ""; 
    	char[] newChar = chinese.trim().toCharArray(); 
        
        // This format is passed to PinyinConverter for every converted character.
        OutputFormat format = new OutputFormat();
        format.caseStyle = CaseStyle.LOWER_CASE;
        format.toneStyle = ToneStyle.WITHOUT_TONE;
        format.vStyle = VStyle.WITH_V;
        try {
            for(int i=0; i< newChar.length; i++) { 
                // A character in the range U+4E00 to U+9FA5 is replaced by the first reading
                // PinyinConverter returns, so a character with several readings always uses the
                // first.
                if(Character.toString(newChar[i]).matches("[\\u4E00-\\u9FA5]+")) { 
                    String[] pinyin = PinyinConverter.toPinyin(newChar[i], format); 
                    pinyinStr+= pinyin[0]; 
                }else if(newChar[i]>65&&newChar[i]<90){
                	pinyinStr+=Character.toString(newChar[i]);
                	pinyinStr = pinyinStr.toLowerCase();
                }else{
                	pinyinStr += Character.toString(newChar[i]); 
                }
                
            }
        } catch(Exception e) { 
            // A failure during conversion is logged, and the pinyin built before it is still
            // returned.
            Log.e("Exception", e.toString()); 
        } 

        return pinyinStr; 
	}
	
	/**
	 * Get all contacts that have a phone number
	 */
	public final List<Contact> getAllContacts() {
		// Used only to compute the elapsed-seconds string at the end.
		long start = System.currentTimeMillis();
		Cursor cursor = resolver.query(Groups.CONTENT_URI, 
				new String[]{Groups._ID, Groups.TITLE}, null, null, null);
		// Maps group row id to title, so GroupMembership rows below, which carry only the id, can
		// be turned into names.
		HashMap<Integer, String> groupNames = new HashMap<Integer, String>();
		while (cursor.moveToNext()) {
			groupNames.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		
		List<Contact> result = new ArrayList<Contact>();
		
		// get contacts in phone
		cursor = resolver.query(Contacts.CONTENT_URI, new String[] {
			Contacts._ID, Contacts.PHONETIC_NAME, Contacts.HAS_PHONE_NUMBER, Contacts.SORT_KEY_PRIMARY, 
			Contacts.DISPLAY_NAME
		}, 
		null, null, null);
		
		HashMap<Integer, Contact> contacts = new HashMap<Integer, Contact>();
		while (cursor.moveToNext()) {	
			// HAS_PHONE_NUMBER column. Contacts without a phone are never added, and their Data
			// rows are skipped later because they are absent from the map.
			if (cursor.getInt(2) > 0) {
				Contact c = new Contact(resolver);
				c.contactId = cursor.getInt(0);
				c.name = cursor.getString(4);
				// Holds PHONETIC_NAME here. It decides the sort-key source below and may later be
				// overwritten by a Nickname data row.
				c.nickname = cursor.getString(1);
				// Without a phonetic name, the provider's primary sort key is normalized; with
				// one, the display name is converted to pinyin first.
				if (c.nickname == null) {
					c.sortKey = normalize(cursor.getString(3));
				}
				else {
					c.sortKey = normalize(toPinyin(c.name));
				}
				// Keyed by contact id so the Data pass can find the Contact for each row; result
				// keeps the provider's row order.
				contacts.put(cursor.getInt(0), c);
				result.add(c);
			}
		}
		
		cursor.close();
		
		// Reads every Data row with all columns; rows are matched to contacts by CONTACT_ID
		// instead of being filtered in the query.
		cursor = resolver.query(Data.CONTENT_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			Contact c = contacts.get(cursor.getInt(cursor.getColumnIndex(Data.CONTACT_ID)));
			if (c == null)
				continue;
			// Holds the row's MIME type, which selects the field to fill; rows of an unlisted type
			// are ignored.
			String columnName = cursor.getString(cursor.getColumnIndex(Data.MIMETYPE));
			if (columnName.equals(StructuredName.CONTENT_ITEM_TYPE)) {
				// DATA2 and DATA3 are the given-name and family-name columns of a StructuredName
				// row; a later row for the same contact overwrites them.
				c.firstName = cursor.getString(cursor.getColumnIndex(Data.DATA2));
				c.lastName = cursor.getString(cursor.getColumnIndex(Data.DATA3));
			} else if (columnName.equals(Email.CONTENT_ITEM_TYPE)) {
				c.emails.add(cursor.getString(cursor.getColumnIndex(Data.DATA1)));
			} else if (columnName.equals(Im.CONTENT_ITEM_TYPE)) {
				c.instantMessages.add(cursor.getString(cursor.getColumnIndex(Data.DATA1)));
			} else if (columnName.equals(Nickname.CONTENT_ITEM_TYPE)) {
				c.nickname = cursor.getString(cursor.getColumnIndex(Data.DATA1));
			} else if (columnName.equals(Organization.CONTENT_ITEM_TYPE)) {
				c.company = cursor.getString(cursor.getColumnIndex(Data.DATA1));
				// DATA4 is the title column of an Organization row.
				c.job = cursor.getString(cursor.getColumnIndex(Data.DATA4));
			} else if (columnName.equals(Phone.CONTENT_ITEM_TYPE)) {
				// Prefixes, dashes and spaces are removed first, so the same number written two
				// ways is stored once; numbers failing isValidDialString are dropped.
				String phone = PhoneNumbers2.removeSeparators(cursor.getString(cursor.getColumnIndex(Data.DATA1)));
				if (PhoneNumbers2.isValidDialString(phone) && !c.phones.contains(phone))
					c.phones.add(phone);
			} else if (columnName.equals(SipAddress.CONTENT_ITEM_TYPE)) {
				c.sipAddress = cursor.getString(cursor.getColumnIndex(Data.DATA1));
			} else if (columnName.equals(StructuredPostal.CONTENT_ITEM_TYPE)) {
				c.postalAddresses.add(cursor.getString(cursor.getColumnIndex(Data.DATA1)));
			} else if (columnName.equals(GroupMembership.CONTENT_ITEM_TYPE)) {
				// DATA1 of a membership row is the group id; an id missing from groupNames adds
				// null to organizations.
				c.organizations.add(groupNames.get(Integer.parseInt(cursor.getString(cursor.getColumnIndex(Data.DATA1)))));
			} else if (columnName.equals(Note.CONTENT_ITEM_TYPE)) {		
				c.note = cursor.getString(cursor.getColumnIndex(Data.DATA1));
			} else if (columnName.equals(Website.CONTENT_ITEM_TYPE)) {
				c.websites.add(cursor.getString(cursor.getColumnIndex(Data.DATA1)));
			} else if (columnName.equals(Event.CONTENT_ITEM_TYPE)) {
				// For Event rows, DATA2 is the type code, DATA3 the custom label and DATA1 the
				// date string.
				int type = Integer.parseInt(cursor.getString(cursor.getColumnIndex(Data.DATA2)));
				String label = cursor.getString(cursor.getColumnIndex(Data.DATA3));
				switch (type) {
				case Event.TYPE_CUSTOM:
					// keep the custom label
					break;
				case Event.TYPE_BIRTHDAY:
					label = "BIRTHDAY";
					break;
				case Event.TYPE_ANNIVERSARY:
					label = "ANNIVERSARY";
					break;
				case Event.TYPE_OTHER:
					label = "OTHER";
					break;
				default:
					// Unknown type codes file their date under a null key.
					label = null;
					break;
				}
				String date = cursor.getString(cursor.getColumnIndex(Data.DATA1));
				// Only the first date seen for a label is stored; later events with that label for
				// this contact find the list present and add nothing.
				List<String> dates = c.attributes.get(label);
				if (dates == null) {
					dates = new ArrayList<String>();
					dates.add(date);
					c.attributes.put(label, dates);
				}
			} else if (columnName.equals(Relation.CONTENT_ITEM_TYPE)) {
				c.relations.add(cursor.getString(cursor.getColumnIndex(Data.DATA1)));
			}
		}
		
		String summary = "i am out out out !!!!!!!!!!!!!!!----------" + result.size();
		ObjectTracer.clearTraces();
		
		cursor.close();
		
		// Whole seconds truncated by integer division: 2500 ms gives 2.
		String elapsed = (System.currentTimeMillis() - start) / 1000  + "---getAllContactsInfo shijian get";
		ObjectTracer.flushTraces();
		return result;
	}
}
