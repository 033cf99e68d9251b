/*
 * Receives the outcome of the capture session opened in CameraDeviceCallback. On success it hands
 * the session to the controller, sets releaseRequested, wakes any waiter on the shared lock, and
 * replays a turn-on that was deferred while the session was missing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCaptureSession;

@TargetApi(21)
final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    final Camera2FlashController controller;

    CaptureSessionCallback(Camera2FlashController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        ObjectTracer.flushTraces();
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        new StringBuilder(String.valueOf(Thread.currentThread().toString()))
                .append(":MyCameraCaptureSessionStateCallback onConfigured").toString();
        ObjectTracer.clearTraces();
        controller.captureSession = session;
        FlashController.releaseRequested = true;
        Camera2FlashController.notifyLock();
        if (controller.torchPending) {
            // Cleared before turnOn so that, if turnOn defers again, the flag it sets is kept.
            controller.torchPending = false;
            controller.turnOn();
        }
    }
}
