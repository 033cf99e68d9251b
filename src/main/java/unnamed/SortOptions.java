/*
 * Provides shared comparators that sort app entries by name, package name, install date and size,
 * and builds the four matching option rows for the sort menu.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.util.ArrayList;
import java.util.Comparator;

public final class SortOptions {
	public static Comparator<? super SoftEntry> NAME_COMPARATOR = new NameComparator2();
	public static Comparator<? super SoftEntry> PACKAGE_COMPARATOR = new PackageNameComparator();
	/**
	 * One shared instance; its last-result field persists across every sort that uses it.
	 */
	public static Comparator<? super SoftEntry> TIME_COMPARATOR = new DateDescComparator();
	public static Comparator<? super SoftEntry> SIZE_COMPARATOR = new SizeComparator();

	/**
	 * Returns the items in the order name, time, package name, size, each checked with id left at
	 * 0, so list position and title are what tell them apart.
	 */
	public static ArrayList<SortItem> getSortItems(Context context) {
		ArrayList<SortItem> items = new ArrayList<SortItem>();
		SortItem item = new SortItem();
		item.checked = true;
		item.title = context.getString(R.string.sortbyname);
		SortItem item2 = new SortItem();
		item2.checked = true;
		item2.title = context.getString(R.string.sortbytime);
		SortItem item3 = new SortItem();
		item3.checked = true;
		item3.title = context.getString(R.string.sortbypackagename);
		SortItem item4 = new SortItem();
		item4.checked = true;
		item4.title = context.getString(R.string.sortbysize);
		items.add(item);
		items.add(item2);
		items.add(item3);
		items.add(item4);
		return items;
	}
}
