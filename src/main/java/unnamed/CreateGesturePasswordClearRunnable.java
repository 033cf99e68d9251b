/*
 * Wipes the drawn pattern from the create screen's pattern view; the gesture listener posts it 500
 * ms after each drawing, and starting or resetting a drawing removes it.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.CreateGesturePasswordActivity;

public final class CreateGesturePasswordClearRunnable implements Runnable {
	final CreateGesturePasswordActivity activity;

	public CreateGesturePasswordClearRunnable(final CreateGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		CreateGesturePasswordActivity.getPatternView(this.activity).clearPattern();
	}
}
