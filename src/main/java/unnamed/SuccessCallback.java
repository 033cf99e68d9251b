/*
 * Callback with one no-argument method, called when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback {
	public void onSuccess();
}
