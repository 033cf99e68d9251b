/*
 * Carries a LocationResult so that its result reaches GeofenceManager.handleResult on whatever
 * thread runs this task.
 */
package unnamed;

final class DataRunnable implements Runnable {
	
	final GeofenceManager owner;
	
	final LocationResult data;

	DataRunnable(GeofenceManager owner, LocationResult data) {
		this.owner = owner;
		this.data = data;
	}
	
	@Override
	public final void run() {
		this.owner.handleResult(this.data.result);
	}
}
