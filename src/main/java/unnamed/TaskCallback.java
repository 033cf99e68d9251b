package unnamed;

/**
 * Callback for the end of a task; the hook does nothing unless overridden.
 */
public class TaskCallback {
	public void onTaskEnd() {
	}
}
