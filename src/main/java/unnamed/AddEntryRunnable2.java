/*
 * Runs on the UI thread, posted by UnapkFragment.onEntryAdded: it appends one non-null entry to
 * softList, or clears softList once the fragment has no activity.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

final class AddEntryRunnable2 implements Runnable {

	final UnapkFragment fragment;
	private final SoftEntry entry;

	AddEntryRunnable2(UnapkFragment fragment, SoftEntry softEntry) {
		this.fragment = fragment;
		this.entry = softEntry;
	}

	@Override
	public final void run() {
		if (this.fragment.getActivity() == null)
			(fragment.softList).clear();

		else if (this.entry != null) {
			(fragment.softList).add(this.entry);

		}
	}
}
