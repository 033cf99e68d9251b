package unnamed;

/**
 * HttpResponseHandler whose progress callback also reports the speed in bytes per second.
 */
public class ResponseCallback extends HttpResponseHandler {
	private long startTime;

	@Override
	public void onStart() {
		super.onStart();
		startTime = System.currentTimeMillis();
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		long elapsed = System.currentTimeMillis() - startTime;
		onProgress(bytesWritten, totalSize, elapsed > 0 ? bytesWritten * 1000L / elapsed : 0);
	}

	public void onProgress(long bytesWritten, long totalSize, long currentSpeed) {
	}
}
