/*
 * Finishes the asynchronous camera2 open started by Camera2FlashController.initCamera2. On success
 * it stores the device and builds a capture request with auto-exposure and torch flash. It aims
 * that request at a surface over a SurfaceTexture sized to the smallest supported output, then
 * opens a capture session whose result goes to CaptureSessionCallback. Errors clear the
 * controller's pending-torch flag and hand off to handleCameraError with the original turn-on
 * flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

final class CameraDeviceCallback extends CameraDevice.StateCallback {
    final Camera2FlashController controller;
    boolean turnOnRequested;

    public CameraDeviceCallback(Camera2FlashController camera2FlashController, boolean turnOn) {
        super();
        controller = camera2FlashController;
        // Kept from the open request so the error paths know whether a turn-on was asked for.
        turnOnRequested = turnOn;
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        ObjectTracer.flushTraces();
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        new StringBuilder("CameraDevice onError ").append(error).toString();
        ObjectTracer.flushTraces();
        // Drops the pending turn-on before releasing, so nothing replays turnOn for this failed
        // open.
        controller.torchPending = false;
        controller.handleCameraError(turnOnRequested);
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        ObjectTracer.resumeTraces();
        controller.cameraDevice = cameraDevice;
        try {
            try {
                // Template 6 is the manual template; if the device rejects it with
                // IllegalArgumentException, the preview template (1) is tried instead.
                controller.requestBuilder = cameraDevice.createCaptureRequest(6);
            } catch (IllegalArgumentException ex) {
                try {
                    controller.requestBuilder = cameraDevice.createCaptureRequest(1);
                } catch (IllegalArgumentException ex2) {
                    ex2.printStackTrace();
                }
            }
            // AE mode 1 keeps auto-exposure on; FLASH_MODE 2 asks for torch from the very first
            // request.
            controller.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
            controller.requestBuilder.set(CaptureRequest.FLASH_MODE, 2);
            List<Surface> surfaceList = new ArrayList<>();
            // The surface built on this texture is the session's only output target.
            controller.surfaceTexture = new SurfaceTexture(1);
            String cameraId = controller.cameraDevice.getId();
            Size[] outputSizes = controller.cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    .getOutputSizes(SurfaceTexture.class);
            if (outputSizes == null || outputSizes.length == 0) {
                // Without an output size no surface can be built, so the open stops here; this
                // IllegalStateException is not caught by the CameraAccessException handler below.
                throw new IllegalStateException(
                        new StringBuilder("Camera ").append(cameraId).append("doesn't support any outputSize.")
                                .toString());
            }
            // keeps the smallest output size
            Size localSize = outputSizes[0];
            for (Size s : outputSizes) {
                // A size replaces the current pick only if it is no wider and no taller. With
                // 1920x1080, 640x480 and 800x400 the pick ends at 640x480, because 800 is wider
                // than 640.
                if (!(localSize.getWidth() < s.getWidth() || localSize.getHeight() < s.getHeight())) {
                    localSize = s;
                }
            }
            controller.surfaceTexture.setDefaultBufferSize(localSize.getWidth(), localSize.getHeight());
            controller.surface = new Surface(controller.surfaceTexture);
            surfaceList.add(controller.surface);
            controller.requestBuilder.addTarget(controller.surface);
            new StringBuilder(String.valueOf(Thread.currentThread().toString()))
                    .append(": MyCameraDeviceStateCallback onOpened").toString();
            ObjectTracer.stopTraces();
            // the session callbacks come on this thread's looper (what a null handler means on a device)
            cameraDevice.createCaptureSession(surfaceList, new CaptureSessionCallback(controller), new Handler());
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // Drops any pending turn-on, closes the device opened in this callback, then releases
            // through handleCameraError.
            controller.torchPending = false;
            cameraDevice.close();
            controller.handleCameraError(turnOnRequested);
        }
    }
}
