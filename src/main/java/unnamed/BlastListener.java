package unnamed;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 内存球拖进爆炸区：扫描运行中的程序并清理（MemoryScanListener → ProgressTracker）
 */
public final class BlastListener {
	public final void onBlast(MemoryFloatingView view) {
		if (!view.isCleaning) {
			view.isCleaning = true;
			view.clearedMemory = 0.0F;
			MemoryFloatingView.resetMonitor(view);
		}
	}
}
