/*
 * Runnable that calls refresh on its GeofenceManager, so a refresh can be posted to run later.
 */
package unnamed;

final class DelayedRefreshRunnable implements Runnable {
    final GeofenceManager owner;

    DelayedRefreshRunnable(GeofenceManager geofenceManager) {
        this.owner = geofenceManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.refresh();
    }
}
