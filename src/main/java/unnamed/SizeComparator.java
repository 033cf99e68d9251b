/*
 * Orders app entries by size, smallest first, mapping the sign of the size difference to 1, 0 or
 * -1; e.g. sizes 300 and 200 give 1.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.util.Comparator;

final class SizeComparator implements Comparator {

	@Override
	public final int compare(Object object1, Object object2) {
		SoftEntry item1 = (SoftEntry) object1;
		SoftEntry item2 = (SoftEntry) object2;
		long diff = item1.size - item2.size;
		if (diff > 0) {
			return 1;
		} else if (diff == 0) {
			return 0;
		}
		return -1;
	}
}
