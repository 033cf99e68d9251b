/*
 * Clears the drawn gesture on the unlock screen's pattern view; it is posted with a delay so a
 * finished pattern stays visible briefly.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;

public final class GestureRetryTask implements Runnable {    

    public GestureRetryTask(AppWillOpenGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppWillOpenGestureActivity.getPatternView(activity).clearPattern();
    }
    
    final AppWillOpenGestureActivity activity;
}
