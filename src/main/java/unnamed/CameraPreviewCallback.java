/*
 * Forwards one camera preview frame to a Handler. setHandler arms it with a target and a message
 * code. The next frame that arrives while a resolution is known is posted as a message: arg1 and
 * arg2 hold the width and height, and obj holds the frame bytes. The handler is then cleared, so
 * later frames are logged and dropped until setHandler is called again.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class CameraPreviewCallback implements Camera.PreviewCallback {
  private static final String TAG = CameraPreviewCallback.class.getSimpleName();

  private final CameraConfig cameraConfig;
  private Handler handler;
  private int what;

  /**
   * 构造方法
   */
  public CameraPreviewCallback(CameraConfig config) {
    this.cameraConfig = config;
  }

  public final void setHandler(Handler previewHandler, int previewMessage) {
    this.handler = previewHandler;
    this.what = previewMessage;
  }
  
  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    Point cameraResolution = cameraConfig.resolution;
    Handler thePreviewHandler = handler;
    if (cameraResolution != null && thePreviewHandler != null) {
      Message message = thePreviewHandler.obtainMessage(what, cameraResolution.x,
          cameraResolution.y, data);
      message.sendToTarget();
      handler = null;
    } else {
      Log.d(TAG, "Got preview callback, but no handler or resolution available");
    }
  }

}
