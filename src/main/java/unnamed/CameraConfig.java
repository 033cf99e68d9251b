package unnamed;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * The preview size of the camera the capture screen opened.
 */
public final class CameraConfig {
	public Point resolution;

	public final void init(Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		resolution = new Point(size.width, size.height);
	}
}
