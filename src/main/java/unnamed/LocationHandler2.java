/*
 * Routes messages posted for a LocationMonitor by what code, ignoring every message while the flag
 * tested first is false.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Message;

final class LocationHandler2 extends Handler {
    final LocationMonitor owner;

    LocationHandler2(LocationMonitor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!com.baidu.location.f.c) {
            return;
        }
        // 1 hands the Location to handleLocation, 2 passes a string to the owner's listener if one
        // is set, 3 and 4 report the Location tagged og=1 or og=2; other codes are dropped.
        switch (message.what) {
            case 1:
                LocationMonitor.handleLocation(owner, (Location) message.obj);
                break;
            case 2:
                if (owner.listener != null) {
                    owner.listener.onResult((String) message.obj);
                    break;
                }
                break;
            case 3:
                LocationMonitor.reportLocation("&og=1", (Location) message.obj);
                break;
            case 4:
                LocationMonitor.reportLocation("&og=2", (Location) message.obj);
                break;
        }
    }
}
