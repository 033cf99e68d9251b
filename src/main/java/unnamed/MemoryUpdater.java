/*
 * Runs on the UI thread for each app item the optimize scan reports. It adds the item's size to
 * the activity's cleaned-byte total, then recomputes the score as 100 minus cleaned bytes as a
 * percentage of freed memory, and shows it.
 */
package unnamed;

import android.text.format.Formatter;

import com.torrovik.mobileguard.home.MainActivity;

final class MemoryUpdater implements Runnable {
		final OptimizeListener owner;

		private final AppItem result;

		MemoryUpdater(final OptimizeListener owner, AppItem item) {
			super();
			this.owner = owner;
			this.result = item;
		}

		@Override
		public final void run() {
			// Negative sizes are not added, but the score is still recomputed and shown.
			if (this.result.size >= 0L) {
				long size = this.result.size;
				MainActivity mainActivity = this.owner.activity;
				MainActivity.setCleanedBytes(mainActivity, size + MainActivity.getCleanedBytes(mainActivity));
			}
			Formatter.formatFileSize(this.owner.activity, MainActivity.getCleanedBytes(this.owner.activity));
			// For example, 200 cleaned against 800 freed gives 100 - 25 = 75.
			MainActivity.setScanBytes(this.owner.activity,100L - MainActivity.getCleanedBytes(this.owner.activity) * 100L / MainActivity.getFreedMemory(this.owner.activity));
			this.owner.activity.scoreText.setText(new StringBuilder(String.valueOf(MainActivity.getScanBytes(this.owner.activity))).toString());
		}
	}
