/*
 * Shows optimize progress on the UI thread as the score plus the activity's displayMode increment,
 * capped at 100. Reaching 100 switches the result and button text to the finished messages, and
 * the button is made unclickable on every run.
 */
package unnamed;

import com.torrovik.mobileguard.home.MainActivity;

final class ProgressUpdater implements Runnable {
	final ScanProgressListener owner;

	ProgressUpdater(final ScanProgressListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		int i = (int) (MainActivity.getScanBytes(this.owner.activity) + this.owner.activity.displayMode); 
		// For example, a score of 80 plus an increment of 27 gives 107, which is shown as 100.
		if (i >= 100) {
			i = 100;
		}
		this.owner.activity.scoreText.setText(new StringBuilder(String.valueOf(i)).toString());
		if (i == 100) {
			this.owner.activity.resultText.setText("您的手机已经是最佳状态！");
			this.owner.activity.optimizeButton.setText("优化完成");
		}
		this.owner.activity.optimizeButton.setClickable(false);
	}
}
