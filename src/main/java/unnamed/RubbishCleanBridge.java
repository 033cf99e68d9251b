/*
 * Receives clean progress and completion callbacks and reposts each one through runOnUiThread as a
 * CleanProgressUpdater or CleanFinishUpdater, so only the updaters touch views.
 */
package unnamed;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

public final class RubbishCleanBridge implements ProgressCallback {
    final RubbishClearMainActivity activity;

    public RubbishCleanBridge(RubbishClearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.runOnUiThread(new CleanFinishUpdater(this));
    }

    @Override
    public final void onProgress(long bytesFreed) {
        activity.runOnUiThread(new CleanProgressUpdater(this, bytesFreed));
    }
}
