/*
 * Forwards location provider callbacks into the owning monitor: a new fix records the time, marks
 * it available and stores the location; disabling or going out of service clears the location and
 * marks it unavailable; a temporary outage records its start and sets the temporary flag.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

/**
 * Location event listener.
 */
final class LocationEventListener implements LocationListener {
    
    final LocationMonitor owner;
    
    private LocationEventListener(final LocationMonitor owner) {
        this.owner = owner;
    }
    
    /**
     * The byte argument is ignored; it only selects this package-visible constructor, which
     * delegates to the private one.
     */
    LocationEventListener(final LocationMonitor owner, byte unused) {
        this(owner);
    }
    
    @Override
    public final void onLocationChanged(Location location) {
        owner.lastLocationTime = System.currentTimeMillis();
        owner.setAvailable(true);
        owner.setLocation(location);
        // A fresh fix ends any temporary outage, so the flag is cleared here as well as on an
        // AVAILABLE status.
        owner.temporarilyUnavailable = false;
    }
    
    @Override
    public final void onProviderDisabled(String provider) {
        owner.setLocation(null);
        owner.setAvailable(false);
    }
    
    @Override
    public final void onProviderEnabled(String provider) {
        
    }
    
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch (status) {
        case LocationProvider.AVAILABLE:
            owner.temporarilyUnavailable = false;
            break;
        case LocationProvider.TEMPORARILY_UNAVAILABLE:
            owner.unavailableSince = System.currentTimeMillis();
            owner.temporarilyUnavailable = true;
            owner.setAvailable(false);
            break;
        case LocationProvider.OUT_OF_SERVICE:
            owner.setLocation(null);
            owner.setAvailable(false);
            
            break;
        }
    }
    
}
