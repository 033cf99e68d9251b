/*
 * On the UI thread, makes the loading layout invisible (4) and the list visible (0), then redraws
 * it with the entries added so far.
 */
package unnamed;

final class ShowListRunnable implements Runnable {
	
	final UnapkFragment fragment;

	ShowListRunnable(UnapkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadingLayout.setVisibility(4);
		fragment.appList.setVisibility(0);
		fragment.adapter.notifyDataSetChanged();
	}
}
