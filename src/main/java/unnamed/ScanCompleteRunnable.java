/*
 * Completes the scan screen once all four scan lists have reported. It marks the scan complete,
 * switches group rows to expand arrows, expands every group and shows the total size split into
 * number and unit. It then stores a completion flag and sets the button and status texts.
 */
package unnamed;

import android.text.format.Formatter;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

public final class ScanCompleteRunnable implements Runnable {
	final RubbishClearMainActivity activity;

	public ScanCompleteRunnable(RubbishClearMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Returns early unless the count is a nonzero multiple of 4: counts 1 to 3 do nothing and
		// 4 proceeds. A count of 0 passes the modulo test, which is why it is checked separately.
		if ((RubbishClearMainActivity.getScanCount(activity) % 4 != 0)
				|| (RubbishClearMainActivity.getScanCount(activity) == 0)) {
			return;
		}

		RubbishClearMainActivity.setScanComplete(activity, Boolean.valueOf(true));

		RubbishClearMainActivity.getGroupAdapter(activity).setShowArrows(true);
		RubbishClearMainActivity.getGroupAdapter(activity).notifyDataSetChanged();

		for (int i = 0; i < RubbishClearMainActivity.getGroupAdapter(activity).getGroupCount(); i++) {
			RubbishClearMainActivity.getExpandableList(activity).expandGroup(i);
		}

		String str = Formatter.formatFileSize(activity,
				RubbishClearMainActivity.getTotalSize(activity).longValue());

		RubbishClearMainActivity.getSizeNumberText(activity).setText(str.substring(0, str.length() - 2));
		RubbishClearMainActivity.getSizeUnitText(activity).setText(str.substring(str.length() - 2, str.length()));
		// commit writes the flag synchronously before the texts change.
		RubbishClearMainActivity.getPrefs(activity).edit().putBoolean("isvoer", true).commit();
		RubbishClearMainActivity.getActionButton(activity).setText("一键清理");
		RubbishClearMainActivity.getStatusText(activity).setText("扫描完成");
	}
}
