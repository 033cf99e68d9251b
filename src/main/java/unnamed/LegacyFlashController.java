/*
 * Torch controller reached through getInstance. It either delegates to the camera2 controller or
 * drives the android.hardware.Camera API directly, chosen once in the constructor: API 21 and up
 * uses camera2, except on one device brand, which is forced back to the old API. turnOn and
 * turnOff act only when the shared torchOn flag differs from the requested state. On the old path
 * the camera is opened lazily and the flash mode is set through Camera.Parameters, with preview
 * started or stopped. releaseCamera frees both paths before the base reset.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;

public final class LegacyFlashController extends FlashController {

    private static LegacyFlashController instance;

    private LegacyFlashController(Context c) {
        super(c);
        // SDK_INT > 20 means API 21 or later, where the camera2 classes exist.
        useCamera2 = Build.VERSION.SDK_INT > 20;
        if (useCamera2) {
            // The camera2 controller is created before the brand check, so it may exist even when
            // useCamera2 ends up false.
            camera2Controller = Camera2FlashController.getInstance(c);
        }
        if (useCamera2 && Build.BRAND.toLowerCase().equals("lenovo")) {
            useCamera2 = false;
        }
    }

    public static LegacyFlashController getInstance(Context c) {
        if (instance == null) {
            instance = new LegacyFlashController(c);
        }
        return instance;
    }

    private Camera2FlashController camera2Controller;
    private Camera camera;

    /**
     * Does nothing when a camera is already held; releaseRequested is set after the open attempt
     * whether or not it succeeded.
     */
    private void openCamera(boolean turnOnRequested) {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
                handleCameraError(turnOnRequested);
            }
            releaseRequested = true;
        }
    }

    @Override
    public final void initCamera3() {
        initCamera2(true);
    }

    @Override
    public final void initCamera2(boolean turnOnRequested) {
        new StringBuilder(String.valueOf(FlashController.class.getSimpleName())).append(":initCamera(")
                .append(turnOnRequested).append(")").toString();
        ObjectTracer.resumeTraces();
        if (useCamera2) {
            if (camera2Controller == null) {
                camera2Controller = Camera2FlashController.getInstance(context);
            }
            camera2Controller.initCamera2(turnOnRequested);
        } else {
            openCamera(turnOnRequested);
        }
    }

    @Override
    public final void turnOn() {
        // A call while the torch is already on returns without touching the camera.
        if (!torchOn) {
            if (useCamera2) {
                if (camera2Controller == null) {
                    camera2Controller = Camera2FlashController.getInstance(context);
                }
                camera2Controller.turnOn();
            } else {
                openCamera(true);
                Camera localCamera = camera;
                // If opening failed, camera is still null and the call ends quietly after
                // handleCameraError has run.
                if (localCamera != null) {
                    Camera.Parameters pa;
                    try {
                        pa = localCamera.getParameters();
                    } catch (Exception localException) {
                        localException.printStackTrace();
                        handleCameraError(true);
                        return;
                    }
                    pa.setFlashMode("torch");
                    localCamera.setParameters(pa);
                    localCamera.startPreview();
                    context.sendBroadcast(new Intent("update_torch_all_icon"));
                    super.turnOn();
                }
            }
        }
    }

    @Override
    public final void turnOff() {
        if (torchOn) {
            if (useCamera2) {
                camera2Controller.turnOff();
            } else {
                Camera localCamera = camera;
                if (localCamera != null) {
                    Camera.Parameters pa;
                    try {
                        pa = localCamera.getParameters();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        handleCameraError(false);
                        return;
                    }
                    pa.setFlashMode("off");
                    localCamera.setParameters(pa);
                    localCamera.stopPreview();
                    context.sendBroadcast(new Intent("update_torch_all_icon"));
                    super.turnOff();
                }
            }
        }
    }

    @Override
    public final void releaseCamera() {
        // Releases the camera2 side and drops the reference; a later initCamera2 or turnOn fetches
        // the same singleton again through Camera2FlashController.getInstance.
        if (useCamera2 && camera2Controller != null) {
            camera2Controller.releaseCamera();
            camera2Controller = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.releaseCamera();
    }
}
