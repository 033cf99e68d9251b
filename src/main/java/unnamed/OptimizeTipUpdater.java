/*
 * Posted to the UI thread by OptimizeListener once the app list loads, to show the
 * needs-optimizing tip.
 */
package unnamed;

final class OptimizeTipUpdater implements Runnable {
	final OptimizeListener owner;

	OptimizeTipUpdater(final OptimizeListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.activity.resultText.setText("手机性能有待优化！");
	}
}
