/*
 * Sorts FileEntry2 objects by name in descending order, using the default locale's Collator.
 */
package unnamed;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;

/** 名字排序 */
public final class NameComparator implements Comparator {
	@Override
	public final int compare(final Object lhs, final Object rhs) {
		FileEntry2 mFileInfo = (FileEntry2) lhs;
        FileEntry2 mFileInfo2 = (FileEntry2) rhs;
        Collator collator=Collator.getInstance();
        CollationKey key1 = collator.getCollationKey(String.valueOf(mFileInfo.name));
        CollationKey key2 = collator.getCollationKey(String.valueOf(mFileInfo2.name));
        // Putting key2 first reverses the order, so "b" comes before "a"; a null name compares as
        // "null".
        return key2.compareTo(key1);
	}
}
