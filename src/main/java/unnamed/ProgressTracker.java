package unnamed;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 内存球一键清理的进度：完成后记录加速数据并刷新占用
 */
public final class ProgressTracker implements ProgressListener {
	final MemoryFloatingView view;

	public ProgressTracker(MemoryFloatingView view) {
		this.view = view;
	}

	@Override
	public final void onProgress(long written) {
	}

	@Override
	public final void onComplete() {
		view.recordMemoryUsage(view.clearedMemory);
		view.isCleaning = false;
		MemoryFloatingView.getRefreshHandler(view).sendEmptyMessage(1);
	}
}
