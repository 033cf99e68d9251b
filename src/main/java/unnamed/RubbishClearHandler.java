/*
 * Drives the scan progress bar. Each message whose what is 5 fills the bar up to the stored scan
 * progress, then raises the stored value by 25.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

public final class RubbishClearHandler extends Handler {
    final RubbishClearMainActivity activity;

    public RubbishClearHandler(RubbishClearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case 5:
                // Moves the progress bar up to the current value, then advances it by 25
                int progress = RubbishClearMainActivity.getScanProgress(activity);
                RubbishClearMainActivity.setScanProgress(activity, RubbishClearMainActivity.getScanProgress(activity) + 25);

                // The bar lags one message behind the stored value. Starting from 0, successive
                // messages show 0, 25, 50, 75 and 100, so the fifth message fills it.
                for (int i = 0; i <= progress; i++) {
                    RubbishClearMainActivity.getProgressBar(activity).setProgress(i);
                }
                break;
        }
    }
}
