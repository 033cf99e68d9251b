/*
 * Ties the traffic window's monitor to the task callbacks: it starts the monitor when a task
 * starts and stops it when a task stops, each time after the base class handling.
 */
package unnamed;

import com.torrovik.mobileguard.deskfloating.FlowFloatingView;

public final class FlowFloatingListener extends EmptyTaskCallback {
	final FlowFloatingView view;

	public FlowFloatingListener(FlowFloatingView paramFlowFloatingView) {
		view = paramFlowFloatingView;
	}

	@Override
	public final void onStartTask() {
		super.onStartTask();
		FlowFloatingView.startMonitor(view);
	}

	@Override
	public final void onStopTask() {
		super.onStopTask();
		FlowFloatingView.stopMonitor(view);
	}
}
