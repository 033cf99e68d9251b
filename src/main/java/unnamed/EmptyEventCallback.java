/*
 * Start and end hooks that do nothing; subclasses override only the hooks they need.
 */
package unnamed;

public class EmptyEventCallback {
	public void onEventStart() {
	}

	public void onEventEnd() {
	}
}
