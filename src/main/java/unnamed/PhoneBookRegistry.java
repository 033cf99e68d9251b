/*
 * Lazily creates one shared registry holding a PhoneEntryImpl for each candidate key that
 * ContactsProvider.lookup resolves; it is built once, so later lookup changes are not reflected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PhoneBookRegistry {
    private static volatile PhoneBookRegistry instance = null;
    List<PhoneEntry> phoneEntries = new ArrayList();

    private PhoneBookRegistry() {
        for (String phoneKey : loadPhoneKeys()) {
            this.phoneEntries.add(new PhoneEntryImpl(phoneKey));
        }
    }

    public static synchronized PhoneBookRegistry getInstance() {
        PhoneBookRegistry phoneBookRegistry;
        // The method is already synchronized on the class, so this block takes the same monitor
        // again; reentry makes that harmless.
        synchronized (PhoneBookRegistry.class) {
            if (instance == null) {
                instance = new PhoneBookRegistry();
            }
            phoneBookRegistry = instance;
        }
        return phoneBookRegistry;
    }

    private static synchronized List<String> loadPhoneKeys() {
        List<String> list;
        synchronized (PhoneBookRegistry.class) {
            // Order is kept: if only "phone" and "phoneEX" resolve, the registry holds two entries
            // in that order.
            String[] array = new String[]{"phone", "phone1", "phone2", "phoneEX"};
            ArrayList arrayList = new ArrayList();
            for (String str : array) {
                if (ContactsProvider.lookup(str) != null) {
                    arrayList.add(str);
                }
            }
            list = arrayList;
        }
        return list;
    }

}
