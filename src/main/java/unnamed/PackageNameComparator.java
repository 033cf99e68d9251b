/*
 * Orders app entries by package name with plain String comparison; if that throws, for example on
 * a null name, the exception is logged and -1 is returned.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.util.Comparator;

final class PackageNameComparator implements Comparator {
	private static int comparePackageNames(SoftEntry item1, SoftEntry item2) {
		try {
			return item1.packageName.compareTo(item2.packageName);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public final int compare(Object object, Object object2) {
		SoftEntry item1 = (SoftEntry) object;
		SoftEntry item2 = (SoftEntry) object2;
		return comparePackageNames(item1, item2);
	}
}
