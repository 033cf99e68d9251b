/*
 * Receives scan results for the desk activity. It stores the installed and listed apps and adds
 * each reported item's size to `cleanedSize`, which `CleanFinishTask` later turns into a
 * percentage. Loading the list sets the app count and posts `ScanCompleteTask` to the UI thread,
 * and finishing clears the list.
 */
package unnamed;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;

import java.util.List;

public final class ScanListener2 implements ScanResultListener
{
	final DeskFloatingActivity activity;

	public ScanListener2(DeskFloatingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onBrokenAppsLoaded(List<AppItem> paramList)
	{
	}

	@Override
	public final void onFinish()
	{
		DeskFloatingActivity.getAppList(activity).clear();
	}

	@Override
	public final void onInstalledAppsLoaded(List<AppItem> paramList)
	{
		DeskFloatingActivity.setInstalledAppList(activity, paramList);
	}

	@Override
	public final void onItemAdded(AppItem paramItem)
	{
		// Sizes keep accumulating and are not reset in this class, so a second scan adds to the
		// earlier total.
		activity.cleanedSize += paramItem.size;
	}

	@Override
	public final void onListLoaded(List<AppItem> paramList)
	{
		DeskFloatingActivity.setAppList(activity, paramList);
		// The count is set before `ScanCompleteTask` is posted so that it displays this value;
		// `CleanProgressTask` later counts it down.
		DeskFloatingActivity.setAppCount(activity, paramList.size());
		activity.runOnUiThread(new ScanCompleteTask(this));
	}

	@Override
	public final void onRunningAppsLoaded(List<AppItem> paramList)
	{
	}

	@Override
	public final void onStart()
	{
	}
}
