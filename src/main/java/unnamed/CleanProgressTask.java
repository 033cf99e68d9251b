/*
 * Handles each cleaning step on the UI thread. It keeps the clean button unclickable, shows the
 * cleaning status, and lowers the remaining app count by one before displaying it.
 */
package unnamed;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;

final class CleanProgressTask implements Runnable {
	final CleanListener owner;

	CleanProgressTask(CleanListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.activity.cleanButton.setClickable(false);
		this.owner.activity.statusText.setText("正在清理");
		// The guard stops the count at zero when there are more progress calls than apps.
		if (DeskFloatingActivity.getAppCount(this.owner.activity) > 0) {
			try {
				// The 10 ms sleep runs on the UI thread, once per step.
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			DeskFloatingActivity
					.setAppCount(this.owner.activity,
							DeskFloatingActivity
									.getAppCount(this.owner.activity) - 1);
			this.owner.activity.countText.setText(new StringBuilder(
					String.valueOf(DeskFloatingActivity
							.getAppCount(this.owner.activity))).append("个").toString());
		}
	}
}
