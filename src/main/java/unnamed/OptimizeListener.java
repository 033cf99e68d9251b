/*
 * Receives callbacks from the quick-optimize scan that MainClickListener starts. Each added item
 * goes to MemoryUpdater on the UI thread to update the score. When the list loads, it is stored as
 * the harass list and appended to the group list, the optimize button becomes clickable and the
 * tip text is posted. Running apps are stored as the privacy list and also appended, and finishing
 * makes the button unclickable.
 */
package unnamed;

import com.torrovik.mobileguard.home.MainActivity;

import java.util.List;

/**
 * 快捷优化的监听器
 */
public final class OptimizeListener implements ScanResultListener {
	
	final MainActivity activity;
	
	public OptimizeListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onStart() {}

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onItemAdded(AppItem item) {
		activity.runOnUiThread(new MemoryUpdater(this, item));
	}

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onListLoaded(List<AppItem> itemList) {
		MainActivity.setHarassList(activity,itemList);
		// The group list is appended in callback order, so its order depends on whether
		// onListLoaded or onRunningAppsLoaded fires first.
		MainActivity.getGroupList(activity).add(MainActivity.getHarassList(activity));
		activity.optimizeButton.setClickable(true);
		activity.runOnUiThread(new OptimizeTipUpdater(this));
		
	}

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onFinish() {
		activity.optimizeButton.setClickable(false);
	}
	
	

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onBrokenAppsLoaded(List<AppItem> itemList) {}

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onRunningAppsLoaded(List<AppItem> itemList) {
		MainActivity.setPrivacyList(activity,itemList);
		MainActivity.getGroupList(activity).add(MainActivity.getPrivacyList(activity));
	}

	/**
	* <Pre>
	* 实现ScanResultListener接口方法
	* </Pre>
	*/
	@Override
	public final void onInstalledAppsLoaded(List<AppItem> itemList) {}

}
