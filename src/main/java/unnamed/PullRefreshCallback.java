package unnamed;

import android.view.View;

/**
 * Told by a RefreshableViewBase when its list of type T should reload or load more rows.
 */
public interface PullRefreshCallback<T extends View> {
	void onRefresh();

	void onLoadMore();
}
