/*
 * Message handler for the DoingsMyHornor screen. Message 0 loads the stored data and then
 * refreshes the views, while message 1 only refreshes them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.myachieve.DoingsMyHornor;

public final class HornorHandler extends Handler {

    final DoingsMyHornor hornor;

    public HornorHandler(DoingsMyHornor hornor) {
        this.hornor = hornor;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        // Case 0 has no break, so it falls through and also runs the refresh of case 1.
        case 0:
            DoingsMyHornor.loadHornor(hornor);
        case 1:
            DoingsMyHornor.refreshViews(hornor);
            break;
        default:
            break;
        }
    }

}
