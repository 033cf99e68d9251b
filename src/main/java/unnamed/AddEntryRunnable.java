/*
 * Adds one loaded app entry to the add screen's list, but only if it is non-null, its package name
 * differs from the fixed name in the check, and it is not already among the activity's added
 * package names.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccAddActivity;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

public final class AddEntryRunnable implements Runnable {
	final GameAccAddActivity activity;
	private final SoftEntry entry;

	public AddEntryRunnable(GameAccAddActivity activity, SoftEntry entry) {
		this.activity = activity;
		this.entry = entry;
	}

	@Override
	public final void run() {
		if (entry != null) {
			// 移除本包名和已经含有的项
			if (!"com.torrovik.mobileguard.js".equals(entry.packageName)
					&& !GameAccAddActivity.getAddedPackNames(activity)
							.contains(entry.packageName)) {
				GameAccAddActivity.getEntries(activity).add(entry);
			}
		}
	}

}
