/*
 * Base for the torch controllers. It holds process-wide static flags shared by every subclass,
 * plus the lock object that waiters use. Subclasses set torchOn through turnOn and turnOff after a
 * successful change. handleCameraError may start NotificationService with an error action; it then
 * calls the subclass's releaseCamera and broadcasts an icon update. The base releaseCamera also
 * broadcasts and clears torchOn, torchOnRequested and releaseRequested.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.NotificationService;

public abstract class FlashController {

    public static boolean torchOnRequested = false;
    public static boolean releaseRequested = false;
    public static boolean errorFlag = false;
    public static boolean torchOn;

    protected Context context;
    public static final Object lock = new Object();

    protected FlashController(Context c) {
        // Keeps the application context, so the long-lived singleton subclasses do not hold the
        // caller's Context.
        context = c.getApplicationContext();
    }

    private void sendUpdateBroadcast() {
        context.sendBroadcast(new Intent("update_torch_all_icon"));
    }

    public boolean useCamera2;

    public void initCamera3() {
        initCamera2(true);
    }

    public abstract void initCamera2(boolean turnOnRequested);

    public void turnOn() {
        torchOn = true;
    }

    protected final void handleCameraError(boolean turnOnRequested) {
        if (turnOnRequested) {
            context.startService(new Intent(context, NotificationService.class).setAction("handle_camera_error_interaction"));
        }
        releaseCamera();
        sendUpdateBroadcast();
    }

    public void turnOff() {
        torchOn = false;
    }

    public void releaseCamera() {
        sendUpdateBroadcast();
        torchOn = false;
        torchOnRequested = false;
        releaseRequested = false;
        new StringBuilder(String.valueOf(FlashController.class.getSimpleName())).append(":releaseCamear")
                .toString();
        ObjectTracer.resumeTraces();
    }

}
