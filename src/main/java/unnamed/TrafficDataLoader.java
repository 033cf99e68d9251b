/*
 * Background job that runs the firewall setup only when rootCheckMode is 0 and then loads each
 * app's monthly traffic into the activity. It finally posts the setup result to the activity's
 * handler as the what value of an empty message.
 */
package unnamed;

import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.traffic.TrafficControlActivity;

import java.io.IOException;

public final class TrafficDataLoader implements Runnable {

    final TrafficControlActivity activity;

    public TrafficDataLoader(TrafficControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When the setup does not run, -1 is sent, which can never equal the handler's success
        // value of 1.
        int checkSuc = SecurityApplication.rootCheckMode == 0 ? TrafficControlActivity.getController(activity).initFirewall() : -1;
        try {
            // If loading throws, the stored apps keep their earlier value, and the message is
            // still sent afterwards.
            TrafficControlActivity.setApps(activity, TrafficControlActivity.getController(activity).loadAppMonthTraffic(true));
        } catch (IOException e) {
            e.printStackTrace();
        }
        TrafficControlActivity.getHandler(activity).sendEmptyMessage(checkSuc);
    }
}
