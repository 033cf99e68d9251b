/*
 * Orders app entries by install date, newest first, parsing each entry's "yyyyMMdd" string again
 * on every comparison.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

final class DateDescComparator implements Comparator {
	/**
	 * Result of the last comparison in which both dates parsed; it is 0 before any such
	 * comparison.
	 */
	private int lastResult;

	@Override
	public final int compare(Object object1, Object object2) {
		SoftEntry item1 = (SoftEntry) object1;
		SoftEntry item2 = (SoftEntry) object2;
		return compareDates(item1, item2);
	}

	/**
	 * Newer install dates sort first; older dates return 1 and equal dates return 0.
	 */
	private int compareDates(SoftEntry softInfo1, SoftEntry softInfo2) {
		Date date1 = null;
		Date date2 = null;
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// 获得应用安装日期
		String date11 = softInfo1.installDate;
		String date22 = softInfo2.installDate;
		try {
			date1 = df.parse(date11);
			date2 = df.parse(date22);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If either date fails to parse, the pair gets the previous comparison's result rather
		// than a fresh one.
		if (date1 == null || date2 == null) {
			return lastResult;
		}

		// E.g. "20140301" against "20140215": date1 is after date2, so -1 puts the first entry
		// ahead.
		if (date1.after(date2)) {
			lastResult = -1;
		} else if (date1.before(date2)) {
			lastResult = 1;
		} else {
			lastResult = 0;
		}
		return lastResult;
	}
}
