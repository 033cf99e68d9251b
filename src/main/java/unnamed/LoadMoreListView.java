/*
 * A pull-to-refresh container whose content is a ListView that loads more rows when scrolled to
 * the end. Pull-down refresh is turned off, and the list's scroll events come to this class. On an
 * idle or fling state with scroll loading enabled and the list at its bottom, it starts
 * refreshing, unless the footer shows NO_MORE_DATA. The footer created here is kept in a field, so
 * reset, refresh and no-more-data updates all reach it. Scroll events are also passed on to
 * scrollListener when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.torrovik.mobileguard.safereport.widget.LoadingLayout;
import com.torrovik.mobileguard.safereport.widget.RotateLoadingLayout;

/**
 * List View that supports pushing up to load more
 */
public final class LoadMoreListView extends RefreshableViewBase implements AbsListView.OnScrollListener {

    /**
     * The list built by createListView; isAtTop and isAtBottom read it.
     */
    private ListView listView;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * The footer from createLoadingLayout; when scrollLoadEnabled is set, getLoadingLayout returns
     * it.
     */
    private LoadingLayout loadingLayout;

    public LoadMoreListView(Context context, final Boolean allowPullToRefresh, final Boolean allowPushToRefresh) {

        // Passes a dummy byte so the call reaches the private constructor.
        this(context, allowPullToRefresh, allowPushToRefresh, (byte) 0);
    }

    /**
     * ListView构造
     */
    private LoadMoreListView(Context context, Boolean allowPullToRefresh, Boolean allowPushToRefresh,
                            byte unused) {

        // Pull-to-refresh is disabled after the base constructor has run, so only push-up loading
        // remains.
        super(context, allowPullToRefresh, allowPushToRefresh);

        // 设置下拉刷新
        setPullRefreshEnabled(false);
    }

    @Override
    protected View createListView(Context context) {

        ListView lv = new ListView(context);

        // Without dividers, the bottom of the last child is the bottom of the list content, which
        // isAtBottom compares against.
        lv.setDivider(null);
        lv.setDividerHeight(0);

        listView = lv;
        // Registering this class is what lets onScrollStateChanged start loading.
        listView.setOnScrollListener(this);
        return lv;
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context) {

        // 使用RotateLoadingLayout; kept as this class's footer too, so its state checks see it.
        return loadingLayout = new RotateLoadingLayout(context);
    }

    /**
     * Only false does anything. A later true does not clear NO_MORE_DATA; resetLoading sets RESET
     * instead.
     */
    public void setNoMoreData(boolean hasMoreData) {

        if (!hasMoreData) {

            if (loadingLayout != null)
                loadingLayout.setState(LoadingState.NO_MORE_DATA);

            // When scrollLoadEnabled is set, this is the same object as loadingLayout; otherwise
            // it is the base class's footer.
            LoadingLayout footerLayout = getLoadingLayout();

            if (footerLayout != null)
                footerLayout.setState(LoadingState.NO_MORE_DATA);
        }
    }

    @Override
    public void resetLoading() {

        super.resetLoading();

        if (loadingLayout != null) {

            loadingLayout.setState(LoadingState.RESET);
        }
    }

    @Override
    public LoadingLayout getLoadingLayout() {

        return scrollLoadEnabled ? loadingLayout : super.getLoadingLayout();
    }

    /**
     * An empty or missing adapter counts as the top. Otherwise the first child's top must be 0 or
     * more, so a child that is partly scrolled off means the list is not at the top.
     */
    @Override
    protected boolean isAtTop() {

        Adapter adapter = listView.getAdapter();

        if (null == adapter || adapter.isEmpty()) {

            return true;
        }

        int firstVisibleChildTop = listView.getChildCount() > 0 ? listView.getChildAt(0).getTop() : 0;
        // 存在上边距时,也认为已到达顶部
        return firstVisibleChildTop >= 0;
    }

    /**
     * 判断是否滑动到底部
     */
    @Override
    protected boolean isAtBottom() {

        Adapter adapter = listView.getAdapter();

        if (null == adapter || adapter.isEmpty()) {

            return true;
        }

        // With 10 items the last index is 9, so a last visible position of 8 or 9 passes the next
        // check.
        int lastItemPosition = adapter.getCount() - 1;
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // 倒数第2项可见都算到达底部
        if (lastVisiblePosition >= lastItemPosition - 1) {
            // 最后一个可见项的index
            final int childIndex = Math.min(lastVisiblePosition - listView.getFirstVisiblePosition(),
                    listView.getChildCount() - 1);
            final View lastVisibleChild = listView.getChildAt(childIndex);
            // 判断条件关键: 最后一项底部是否完全显示
            if (lastVisibleChild != null) {
                int lvBottom = listView.getBottom();
                int childBottom = lastVisibleChild.getBottom();
                // True only when the child's bottom does not go past the list's bottom edge.
                return childBottom <= lvBottom;
            }
        }

        return false;
    }

    @Override
    protected void startRefreshing() {

        super.startRefreshing();

        if (loadingLayout != null) {

            loadingLayout.setState(LoadingState.REFRESHING);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (scrollListener != null) {

            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

        // Loading is blocked while the footer shows NO_MORE_DATA, so no further requests are made
        // once setNoMoreData(false) has been called.
        if (scrollLoadEnabled) {

            if (loadingLayout != null && loadingLayout.getState() == LoadingState.NO_MORE_DATA) {
                // do nothing
            } else {
                // only handle idle and fling states
                if (i == SCROLL_STATE_IDLE || i == SCROLL_STATE_FLING) {

                    if (isAtBottom()) {

                        startRefreshing();
                    }
                }
            }
        }

        if (scrollListener != null) {

            scrollListener.onScrollStateChanged(absListView, i);
        }
    }
}
