/*
 * Acts on the result code of a broadcast the boot-lock service waits for, either stopping the
 * service or scheduling a retry.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.BootLockService;

public final class BootLockResultReceiver
extends BroadcastReceiver {
    final BootLockService service;

    public BootLockResultReceiver(BootLockService bootLockService) {
        this.service = bootLockService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.getResultCode()) {
            // Any code other than -1 stops the service if a boot lock is pending; otherwise it
            // asks the retry handler to check again in 20 seconds.
            default: {
                ObjectTracer.flushTraces();
                if (BootLockService.isBootLockPending(this.service)) {
                    this.service.stopSelf();
                    return;
                }
                BootLockService.getRetryHandler(this.service).sendEmptyMessageDelayed(0, 20000);
                return;
            }
            // -1 is Activity.RESULT_OK
            case -1: 
        }
        ObjectTracer.flushTraces();
        this.service.stopSelf();
    }
}
