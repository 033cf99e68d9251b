/*
 * Wipes the drawn pattern from the change-password screen's pattern view. Its gesture listener
 * posts it 500 ms after each drawing and removes it when a new drawing starts or resets.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;

public final class CreateOldGestureClearRunnable implements Runnable {
	final CreateOldGestureNewPsdActivity activity;

	public CreateOldGestureClearRunnable(
			final CreateOldGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		CreateOldGestureNewPsdActivity.getPatternView(this.activity).clearPattern();
	}
}
