/*
 * Tags each contact with an upper-case index letter taken from the first character of its pinyin,
 * so the contacts can be grouped alphabetically. A shared instance is also exposed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContactGrouper {

    private static ContactGrouper instance = new ContactGrouper();

    public static ContactGrouper getInstance() {
        return instance;
    }

    /**
     * 按照首字母分组
     */
    public static ArrayList<ContactEntry> groupByInitial(List<PrivacyContact> contactList) {
        // Holds one entry per input contact, in input order. Entries are neither sorted nor merged
        // into groups.
        ArrayList<ContactEntry> contactEntryList = new ArrayList<ContactEntry>();
        for (int i = 0; i < contactList.size(); i++) {
            ContactEntry contactEntry = new ContactEntry();
            // Missing or empty pinyin falls into the "#" bucket.
            if (contactList.get(i).pinyin == null || "".equals(contactList.get(i).pinyin)) {
                contactEntry.initial = "#";
                contactEntry.contact = contactList.get(i);
                contactEntryList.add(contactEntry);

            } else {
                String initial = contactList.get(i).pinyin.substring(0, 1).toUpperCase();
                // Only a Latin A–Z initial keeps its letter. For example, pinyin "zhang" gives
                // "Z", while "1abc" gives "#".
                if (initial.matches("[A-Z]")) {
                    contactEntry.initial = initial.toUpperCase();
                } else {
                    contactEntry.initial = "#";
                }
                contactEntry.contact = contactList.get(i);
                contactEntryList.add(contactEntry);
            }

        }
        return contactEntryList;
    }
}
