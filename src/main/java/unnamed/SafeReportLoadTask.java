/*
 * Loads and pages the safety report's per-day records for SafeReportMainActivity. The activity's
 * refresh flag decides the branch. Load more grows the day range by 7 in the background, reloads
 * dayRecords up to now and shows the last 7 entries. Refresh shrinks the range by 7 (never below
 * 7), drops the last 7 entries and shows the new last 7. Both branches then update the protect-day
 * count, redraw the adapter and reset the list footer.
 */
package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.safereport.SafeReportMainActivity;

import java.util.Collections;

public final class SafeReportLoadTask extends AsyncTask<Void, Boolean, Void> {
    final SafeReportMainActivity activity;

    private SafeReportLoadTask(SafeReportMainActivity activity) {
        this.activity = activity;
    }

    SafeReportLoadTask(SafeReportMainActivity activity, byte tag) {
        this(activity);
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // Only load more does background work; refresh works on the records already in memory.
        if (!SafeReportMainActivity.isRefresh(this.activity)) {
            // Loading more: extend the range by another week
            SafeReportMainActivity.setDays(this.activity, SafeReportMainActivity.getDays(this.activity) + 7);
            // The range starts at the day start for now minus days × 86400000 ms, one day each.
            // For example, days 7→14 loads from the start of the day 14 days ago up to now.
            SafeReportMainActivity.setDayRecords(this.activity, SafeReportMainActivity.loadDays(this.activity, DateUtils.getDayStart(System.currentTimeMillis() - 86400000L * SafeReportMainActivity.getDays(this.activity)).getTimeInMillis(), System.currentTimeMillis()));
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        boolean flag = false;
        if (SafeReportMainActivity.isRefresh(this.activity)) {
            SafeReportMainActivity.showNoMore(this.activity);
            // Refresh undoes one week of range. For example, days 14 becomes 7, and days 7 becomes
            // 0, which is then clamped back to 7.
            int i = SafeReportMainActivity.getDays(this.activity) - 7;
            SafeReportMainActivity.setDays(this.activity, i);
            int size;
            if (SafeReportMainActivity.getDays(this.activity) < 7) {
                SafeReportMainActivity.setDays(this.activity, 7);
            }
            // With 7 or fewer entries nothing is removed or added, and flag stays false.
            if (SafeReportMainActivity.getDayRecords(this.activity).size() > 7) {
                // The last 7 entries are dropped, removing the week the previous load more
                // appended to the end.
                for (i = 0; i < 7; i++) {
                    SafeReportMainActivity.getDayRecords(this.activity).remove(SafeReportMainActivity.getDayRecords(this.activity).size() - 1);
                }
                SafeReportMainActivity.getPageRecords(this.activity).clear();
                size = SafeReportMainActivity.getDayRecords(this.activity).size();
                // If 7 or fewer remain, all of them become rows. For example, 14 entries shrink to
                // 7, and all 7 are added.
                if (size <= 7) {
                    SafeReportMainActivity.addRows(this.activity, SafeReportMainActivity.getDayRecords(this.activity));
                    flag = true;
                } else {
                    // Otherwise the last 7 entries are collected from the end backwards and then
                    // reversed, so they keep the list's own order. For example, 21 entries shrink
                    // to 14, and indexes 13 down to 7 are reversed to 7..13.
                    for (i = 0; i < 7; i++) {
                        size--;
                        SafeReportMainActivity.getPageRecords(this.activity).add(SafeReportMainActivity.getDayRecords(this.activity).get(size));
                    }
                    flag = true;
                    Collections.reverse(SafeReportMainActivity.getPageRecords(this.activity));
                    SafeReportMainActivity.addRows(this.activity, SafeReportMainActivity.getPageRecords(this.activity));
                }
            }
        } else {
            // This branch reads indexes size-1 down to size-7, so it requires at least 7 day
            // records.
            int size = SafeReportMainActivity.getDayRecords(this.activity).size();
            SafeReportMainActivity.getPageRecords(this.activity).clear();
            for (int i = 1; i < 8; i++) {
                SafeReportMainActivity.getPageRecords(this.activity).add(SafeReportMainActivity.getDayRecords(this.activity).get(size - i));
            }
            // Example: 15 entries gives 15 % 7 = 1. If 15 also exceeds getInstalledDays, showNoMore is called and flag
            // stays false.
            if (SafeReportMainActivity.getDayRecords(this.activity).size() % 7 > 0 && SafeReportMainActivity.getDayRecords(this.activity).size() > SafeReportMainActivity.getInstalledDays(this.activity)) {
                SafeReportMainActivity.showNoMore(this.activity);
                flag = false;
            } else {
                // The chart receives the full dayRecords list, not just the current page, and its
                // layout is emptied before the chart view is added back.
                SafeReportMainActivity.getChartView(this.activity).setRecords(SafeReportMainActivity.getDayRecords(this.activity));
                SafeReportMainActivity.getChartLayout(this.activity).removeAllViews();
                SafeReportMainActivity.getChartLayout(this.activity).addView(SafeReportMainActivity.getChartView(this.activity));
                flag = true;
            }
            Collections.reverse(SafeReportMainActivity.getPageRecords(this.activity));
            SafeReportMainActivity.addRows(this.activity, SafeReportMainActivity.getPageRecords(this.activity));
        }

        // The protect-day count shown is the number of day records after this step, not the days
        // range value.
        int protectDay = SafeReportMainActivity.getDayRecords(this.activity).size();
        SafeReportMainActivity.showProtectDays(this.activity, protectDay);
        SafeReportMainActivity.getAdapter(this.activity).notifyDataSetChanged();
        // Refresh and load-more completion are the same footer reset on LoadMoreListView.
        SafeReportMainActivity.getListView(this.activity).resetLoading();
        // flag is true when the chart was redrawn or refresh rows were added, and false when
        // showNoMore ran on load more or refresh had 7 or fewer entries.
        SafeReportMainActivity.getListView(this.activity).setNoMoreData(flag);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
