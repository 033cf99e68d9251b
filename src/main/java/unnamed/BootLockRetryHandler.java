/*
 * Retry step of the boot-lock service, driven by delayed messages whose code it does not inspect.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.service.BootLockService;

public final class BootLockRetryHandler
extends Handler {
    final BootLockService service;

    public BootLockRetryHandler(BootLockService bootLockService) {
        this.service = bootLockService;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        ObjectTracer.flushTraces();
        // A network type of 0 reschedules this check every 20 seconds until isRetryFinished is
        // true; any other type clears the boot-lock state and posts nothing further.
        if (DeviceInfo.getNetworkType2(BootLockService.getContext(this.service)) == 0) {
            ObjectTracer.flushTraces();
            if (!BootLockService.isRetryFinished(this.service)) {
                BootLockService.prepareRetry(this.service);
                BootLockService.getRetryHandler(this.service).sendEmptyMessageDelayed(1, 20000);
            } else {
                this.service.stopSelf();
            }
        } else {
            BootLockService.clearBootLockState(this.service);
        }
    }
}
