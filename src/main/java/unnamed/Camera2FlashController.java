/*
 * Drives the torch through the camera2 API as a lazily created singleton. Opening the camera is
 * asynchronous: initCamera2 asks CameraManager to open camera "0", CameraDeviceCallback fills in
 * the device, request builder and surface, and CaptureSessionCallback stores the session. Until
 * both the builder and the session exist, turnOn only records torchPending, and the session
 * callback calls turnOn again once the session is configured. Failures go through
 * handleCameraError, which ends in releaseCamera.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

@TargetApi(21)
public final class Camera2FlashController extends FlashController {

    private Camera2FlashController(Context c) {
        super(c);
    }

    private static Camera2FlashController instance;

    /**
     * Not synchronized; the first Context passed wins and later ones are ignored.
     */
    static Camera2FlashController getInstance(Context c) {
        if (instance == null) {
            instance = new Camera2FlashController(c);
        }
        return instance;
    }

    /**
     * Wakes one thread waiting on the shared FlashController lock, if any; called after a session
     * is configured and on release.
     */
    public static void notifyLock() {
        synchronized (lock) {
            lock.notify();
        }
    }

    CameraManager cameraManager;
    CameraDevice cameraDevice;
    Surface surface;
    CameraCaptureSession captureSession;
    /**
     * Set by turnOn when the session is not ready yet; cleared by the session or device callbacks.
     */
    boolean torchPending;
    CaptureRequest.Builder requestBuilder;
    SurfaceTexture surfaceTexture;

    @Override
    public final void initCamera3() {
        initCamera2(true);
    }

    @Override
    public final void initCamera2(boolean turnOnRequested) {
        // Skips opening when a device and session already exist, so repeated turnOn calls do not
        // reopen the camera.
        if (cameraDevice == null || captureSession == null) {
            cameraManager = (CameraManager) context.getApplicationContext().getSystemService("camera");
            try {
                // Returns at once; the outcome arrives through the callback, which carries
                // turnOnRequested so an error path knows whether to start the error service.
                cameraManager.openCamera("0", new CameraDeviceCallback(this, turnOnRequested), null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                handleCameraError(turnOnRequested);
            } catch (Exception e) {
                e.printStackTrace();
                handleCameraError(turnOnRequested);
            }
        }
    }

    @Override
    public final void turnOn() {
        initCamera2(true);
        // Right after a fresh open the builder or session is still null, so the request is
        // deferred; CaptureSessionCallback.onConfigured calls turnOn again once the session
        // exists.
        if (requestBuilder == null || captureSession == null) {
            torchPending = true;
            new StringBuilder(String.valueOf(Thread.currentThread().toString()))
                    .append(": Turn on: mBuilder == null or mSession == null").toString();
            ObjectTracer.flushTraces();
        } else {
            try {
                // FLASH_MODE 2 is the library's torch mode; a repeating request keeps it applied.
                requestBuilder.set(CaptureRequest.FLASH_MODE, 2);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
                context.sendBroadcast(new Intent("update_torch_all_icon"));
            } catch (CameraAccessException ex) {
                ex.printStackTrace();
                handleCameraError(true);
                return;
            }
            // Sets the shared torchOn flag only after the request was accepted.
            super.turnOn();
        }
    }

    @Override
    public final void turnOff() {
        if (requestBuilder == null || captureSession == null) {
            ObjectTracer.flushTraces();
        } else {
            try {
                // FLASH_MODE 0 switches the flash off while the session stays open for a later
                // turnOn.
                requestBuilder.set(CaptureRequest.FLASH_MODE, 0);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
                context.sendBroadcast(new Intent("update_torch_all_icon"));
            } catch (CameraAccessException ex) {
                ex.printStackTrace();
                handleCameraError(false);
                return;
            }
            super.turnOff();
        }
    }

    @Override
    public final void releaseCamera() {
        notifyLock();
        // Without a full session only torchOn is cleared and any open device is closed; the other
        // flags and the icon broadcast are skipped.
        if (cameraDevice == null || captureSession == null) {
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            torchOn = false;
        } else {
            captureSession.close();
            cameraDevice.close();
            cameraDevice = null;
            captureSession = null;
            super.releaseCamera();
        }
    }
}
