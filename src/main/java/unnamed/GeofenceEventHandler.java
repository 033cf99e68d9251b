/*
 * Dispatches geofence messages on the given looper to the owning GeofenceManager. what 0 signals
 * an add result, 2 a remove result and 3 that the service is ready; any other code, including 1,
 * is ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class GeofenceEventHandler extends Handler {
    final GeofenceManager service;

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        Bundle bundle = message.getData();
        switch (what) {
            case 0:
            {
                if (bundle != null)
                {
                    bundle.getInt("status_code", 1);
                    bundle.getString("geofence_id");
                }
                Object obj = message.obj;
                GeofenceManager.onGeofenceAddResult();
                break;
            }
            case 2:
            {
                if (bundle != null)
                {
                    bundle.getInt("status_code", 1);
                    bundle.getStringArray("geofence_ids");
                }
                Object obj1 = message.obj;
                GeofenceManager.onGeofenceRemoveResult();
                break;
            }
            case 3:
                // Only this case uses the instance reference; add and remove results go to static
                // GeofenceManager methods.
                service.onServiceReady();
                break;
            default:
                break;
        }
    }

    public GeofenceEventHandler(GeofenceManager geofencemanager, Looper looper)
    {
        super(looper);
        service = geofencemanager;
    }
}
