package unnamed;

import android.widget.ListView;

import com.torrovik.mobileguard.safereport.SafeReportMainActivity;

public final class SafeReportRefreshListener implements PullRefreshCallback<ListView> {
    final SafeReportMainActivity activity;

    public SafeReportRefreshListener(SafeReportMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The task reads back the boolean set through setRefresh to choose its branch, so it must be set before
     * execute. Here it is true for refresh and false for load more.
     */
    @Override
    public final void onRefresh() {
        SafeReportMainActivity.setRefresh(this.activity, true);
        SafeReportLoadTask loadTask = new SafeReportLoadTask(this.activity, (byte) 0);
        loadTask.execute();
    }

    @Override
    public final void onLoadMore() {
        SafeReportMainActivity.setRefresh(this.activity, false);
        SafeReportLoadTask loadTask = new SafeReportLoadTask(this.activity, (byte) 0);
        loadTask.execute();
    }
}
