/*
 * ProgressListener that forwards each progress value to listener unchanged and signals completion
 * on the third and each later onComplete call; listener must be set before use.
 */
package unnamed;

public final class ProgressCounter implements ProgressListener {
	public static ProgressCounter instance;

	// reports completion once three parts have finished
	@Override
	public final void onComplete() {
		count++;
		if(count >= 3){
			listener.onComplete();
		}
	}

	@Override
	public final void onProgress(long done) {
		listener.onProgress(done);
	}
	
    public ProgressCallback listener;
    public int count = 0;
}
