package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.torrovik.mobileguard.safereport.widget.LoadingLayout;

/**
 * A list (made by createListView) above a loading footer (made by createLoadingLayout). When the
 * subclass sees the list reach its bottom it calls startRefreshing, which shows the footer as
 * loading and asks the callback for more rows; resetLoading ends that. Built with the list and
 * footer already made, so subclasses' createListView must not rely on their own field initializers.
 */
public abstract class RefreshableViewBase extends LinearLayout {

	protected boolean scrollLoadEnabled;
	private boolean pullRefreshEnabled;
	private final View refreshableView;
	private final LoadingLayout footerLayout;
	private PullRefreshCallback<?> callback;

	public RefreshableViewBase(Context context, Boolean allowPullToRefresh, Boolean allowPushToRefresh) {
		super(context);
		setOrientation(VERTICAL);
		pullRefreshEnabled = allowPullToRefresh;
		scrollLoadEnabled = allowPushToRefresh;
		refreshableView = createListView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footerLayout = createLoadingLayout(context);
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footerLayout.setVisibility(scrollLoadEnabled ? View.VISIBLE : View.GONE);
	}

	protected abstract View createListView(Context context);

	protected abstract LoadingLayout createLoadingLayout(Context context);

	protected abstract boolean isAtTop();

	protected abstract boolean isAtBottom();

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(PullRefreshCallback<?> callback) {
		this.callback = callback;
	}

	/**
	 * Records whether a pull at the top may refresh. No header pull is built: the one list here
	 * (LoadMoreListView) turns it off and loads only at the bottom.
	 */
	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	public LoadingLayout getLoadingLayout() {
		return footerLayout;
	}

	/** Starts loading more once; further calls wait until resetLoading. */
	protected void startRefreshing() {
		if (footerLayout.getState() == LoadingState.REFRESHING)
			return;
		footerLayout.setState(LoadingState.REFRESHING);
		if (callback != null)
			callback.onLoadMore();
	}

	public void resetLoading() {
		footerLayout.setState(LoadingState.RESET);
	}
}
