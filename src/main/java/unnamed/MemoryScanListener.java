package unnamed;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;
import com.torrovik.mobileguard.js.SecurityApplication;

import java.util.List;

/**
 * 内存球的运行程序扫描：记下列表，清理中则交给 ScanExecutor 清理
 */
public final class MemoryScanListener implements ScanResultListener {
	final MemoryFloatingView view;

	public MemoryScanListener(MemoryFloatingView view) {
		this.view = view;
	}

	@Override
	public final void onListLoaded(List<AppItem> items) {
		MemoryFloatingView.setItemList(view, items);
		if (view.isCleaning) {
			ScanExecutor.getInstance().scanApps(view.getContext().getApplicationContext(), view.clickListener, items, SecurityApplication.cleanConfig);
		}
	}

	@Override
	public final void onItemAdded(AppItem item) {
		view.clearedMemory += item.size;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onRunningAppsLoaded(List<AppItem> items) {
	}

	@Override
	public final void onInstalledAppsLoaded(List<AppItem> items) {
	}

	@Override
	public final void onBrokenAppsLoaded(List<AppItem> apps) {
	}

	@Override
	public final void onFinish() {
	}
}
