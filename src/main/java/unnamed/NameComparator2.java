/*
 * Orders app entries by display name with a collator for the Chinese locale, so names follow that
 * locale's collation rules rather than raw character codes.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class NameComparator2 implements Comparator {
	Comparator collator = Collator.getInstance(Locale.CHINA);

	@Override
	public final int compare(Object object1, Object object2) {
		SoftEntry item1 = (SoftEntry) object1;
		SoftEntry item2 = (SoftEntry) object2;
		return compareNames(item1, item2);
	}

	private int compareNames(SoftEntry softInfo1, SoftEntry softInfo2) {
		try {
			return collator.compare(softInfo1.name, softInfo2.name);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}
}
