/*
 * Smooths a stream of BDLocation fixes by averaging the fixes kept within
 * Constants.locationTimeout of the oldest one. Only a fix whose e() is 161 and whose d() is at
 * most 300 is averaged. The result code is 1 after a reset or an exception. It is 3 when the
 * average lies within Constants.minDistance of the last accepted position. It is 2 otherwise, and
 * when the averaging branch produced the 2, the averages are written back into the input through
 * a() and b().
 */
package unnamed;

import android.location.Location;

import com.baidu.location.BDLocation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

final class LocationSmoother implements CellListener
{
    /**
     * Never filled here; reset sets it back to null.
     */
    List list = null;

    // Constructor for LocationSmoother
    public LocationSmoother()
    {
        lastUpdate = 0L;
        recentLocations = new LinkedList();
        lastLocation = null;
    }

    // Smooth input location
    public final int smoothLocation(BDLocation ds)
    {
        // Stays 1 when d() exceeds 300 or when any call throws.
        int i = 1;
        double avg_latitude = 0;
        Location current;
        Location average;

        average = new Location("gps");
        current = new Location("gps");
        try {
            if (ds.e() == 161) {
                // Reset if radius > maximum value
                if (ds.d() > 300.0F) {
                    reset();
                    i = 1;
                } else {
                    current.setLatitude(ds.b());
                    current.setLongitude(ds.c());
                    current.setTime(System.currentTimeMillis());

                    // Drop stale locations, then add current location to list
                    if (recentLocations.size() != 0
                            && current.getTime() - ((Location) recentLocations.peek()).getTime()
                            > Constants.locationTimeout) {
                        // When the oldest queued fix is older than locationTimeout, the whole
                        // queue is cleared, so the average restarts from the current fix alone.
                        recentLocations.clear();
                    }
                    recentLocations.offer(current);

                    // Calculate average latitude and longitude
                    Iterator iterator = recentLocations.iterator();
                    double avg_longtitude = 0;
                    for (; iterator.hasNext(); ) {
                        Location locat = (Location) iterator.next();
                        avg_longtitude += locat.getLongitude();
                        avg_latitude += locat.getLatitude();
                    }
                    // The queue always holds at least the current fix here, so the division is by
                    // one or more. Example: fixes at latitude 30.0 and 30.2 give 30.1.
                    avg_longtitude = avg_longtitude / recentLocations.size();
                    avg_latitude = avg_latitude / recentLocations.size();

                    // Set average longitude and latitude
                    average.setLongitude(avg_longtitude);
                    average.setLatitude(avg_latitude);

                    // Judge whether the difference between the latest and previous location
                    // is larger than the threshold
                    if (lastLocation != null && average.distanceTo(lastLocation) < Constants.minDistance) {
                        // lastLocation is not moved in this case, so small drifts are all measured
                        // against the same anchor.
                        i = 3;
                    } else {
                        i = 2;
                    }

                    // Remember the new position and write it back to the input location
                    if (i == 2) {
                        // The averaged point becomes the new anchor and replaces the input's
                        // coordinates through a() and b().
                        lastLocation = new Location("gps");
                        lastLocation.setLongitude(avg_longtitude);
                        lastLocation.setLatitude(avg_latitude);

                        ds.a(avg_latitude);
                        ds.b(avg_longtitude);
                    }
                }
            } else {
                // Any fix whose e() is not 161 clears the history and returns 2 without changing
                // the input.
                reset();
                i = 2;
            }
        } catch (Exception e) {
            i = 1;
        }

        return i;
    }

    // Reset the data in buffer
    public final void reset()
    {
        list = null;
        lastLocation = null;
        recentLocations.clear();
    }

    /**
     * Set to 0 when constructed and not changed here.
     */
    long lastUpdate;

    private Queue recentLocations;

    private Location lastLocation;
}
