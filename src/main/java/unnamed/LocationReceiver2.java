/*
 * Responds to a broadcast by asking LocationService2 for a location and posting message code 41 to
 * two handlers. The second handler gets it only while LocationManager reports it is running.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocationReceiver2 extends BroadcastReceiver {
	
	private LocationReceiver2(LocationService2 service) {
		this.service = service;
	}
	
	final LocationService2 service;

    @Override
    public final void onReceive(Context context, Intent intent) {
    	// A null context makes the broadcast do nothing.
    	if (context != null) {
    		LocationService2.requestLocation(service);
            com.baidu.location.f.b().obtainMessage(41).sendToTarget();
            if (LocationManager.getInstance().isRunning()) {
            	LocationManager.getInstance().handler.obtainMessage(41).sendToTarget();
            }
    	}
    }
}
