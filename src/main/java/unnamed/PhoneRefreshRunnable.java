/*
 * On the UI thread, empties and reloads latestRecords in place and tells the adapter its data
 * changed. It then hides the empty view (8 is View.GONE) if records exist.
 */
package unnamed;

final class PhoneRefreshRunnable implements Runnable
{
	final PhoneRefreshCallback parent;

	PhoneRefreshRunnable(PhoneRefreshCallback phoneRefreshCallback)
	{
		this.parent = phoneRefreshCallback;
	}

	@Override
	public final void run()
	{
		this.parent.activity.latestRecords.clear();
		this.parent.activity.loadLatestRecords();
		this.parent.activity.adapter.notifyDataSetChanged();
		if (this.parent.activity.latestRecords.size() > 0)
		{
			this.parent.activity.emptyView.setVisibility(8);
		}
	}
}
