/*
 * Compares the SIM's current IMSI with the last stored one each time the boot-lock service posts a
 * message. A new non-empty IMSI sends an alert through the service's SMS sender if none was stored
 * before, or locks the device if one was. An unchanged IMSI stops the service.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torrovik.mobileguard.service.BootLockService;

public final class BootLockHandler
extends Handler {
    final BootLockService service;

    public BootLockHandler(BootLockService bootLockService) {
        this.service = bootLockService;
    }

    @Override
    public final void handleMessage(Message message) {
        block5 : {
            super.handleMessage(message);
            // Re-read on every message, so a delayed retry sees a SIM that was not ready before.
            BootLockService.setImsi(this.service, DeviceInfo.getImsi(BootLockService.getContext(this.service)));
            if (TextUtils.isEmpty(BootLockService.getImsi(this.service)) || BootLockService.getImsi(this.service).equals(BootLockService.getLastImsi(this.service))) break block5;
            ObjectTracer.flushTraces();
            if (TextUtils.isEmpty(BootLockService.getLastImsi(this.service))) {
                BootLockService.getSmsSender(this.service).sendAlert(BootLockService.getImsi(this.service));
            } else {
                BootLockService.lockDevice(this.service);
            }
            return;
        }
        if (TextUtils.isEmpty(BootLockService.getImsi(this.service))) {
            ObjectTracer.flushTraces();
            if (BootLockService.isBootLockDone(this.service)) {
                if (DeviceInfo.getSimStateCode(this.service) != 1) {
                    BootLockService.lockDevice(this.service);
                }
                this.service.stopSelf();
                return;
            }
            BootLockService.resetBootLockState(this.service);
            // Without an IMSI and before the boot lock is done, the check repeats every 20000 ms.
            BootLockService.getBootLockHandler(this.service).sendEmptyMessageDelayed(0, 20000);
            return;
        }
        this.service.stopSelf();
    }
}
