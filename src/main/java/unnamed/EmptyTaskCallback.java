/*
 * Task start and stop hooks that do nothing; subclasses override only the hooks they need.
 */
package unnamed;

public class EmptyTaskCallback {
	public void onStartTask() {
	}

	public void onStopTask() {
	}
}
