/*
 * Runnable that closes the activity of the given RubbishScanBridge; RubbishScanBridge.onStart
 * posts it to the UI thread.
 */
package unnamed;

final class ScanFinishRunnable implements Runnable {
	final RubbishScanBridge bridge;

	ScanFinishRunnable(final RubbishScanBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		bridge.activity.finish();
	}
}
