package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.safereport.SafeReportMainActivity;

import java.util.Collections;

public final class SafeReportLoadTask extends AsyncTask<Void, Boolean, Void> {
    final SafeReportMainActivity activity;

    private SafeReportLoadTask(SafeReportMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is unused; it only gives a second constructor signature.
     */
    SafeReportLoadTask(SafeReportMainActivity activity, byte tag) {
        this(activity);
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // On refresh nothing runs off the UI thread; all the work happens in onPostExecute.
        if (!SafeReportMainActivity.a(this.activity)) {
            // Loading more: extend the range by another week
            SafeReportMainActivity.a(this.activity, SafeReportMainActivity.b(this.activity) + 7);
            // The range starts at the day start of (now − days × 86,400,000 ms). Example: 7
            // becomes 14, so the range starts 14 days back.
            SafeReportMainActivity.a(this.activity, SafeReportMainActivity.a(this.activity, DateUtils.getDayStart(System.currentTimeMillis() - 86400000L * SafeReportMainActivity.b(this.activity)).getTimeInMillis(), System.currentTimeMillis()));
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        boolean flag = false;
        if (SafeReportMainActivity.a(this.activity)) {
            SafeReportMainActivity.c(this.activity);
            // Refresh lowers the day count by 7 but never below 7.
            int i = SafeReportMainActivity.b(this.activity) - 7;
            SafeReportMainActivity.a(this.activity, i);
            int size;
            if (SafeReportMainActivity.b(this.activity) < 7) {
                SafeReportMainActivity.a(this.activity, 7);
            }
            // The last 7 entries are dropped only when more than 7 exist. With 7 or fewer, nothing
            // changes and flag stays false.
            if (SafeReportMainActivity.d(this.activity).size() > 7) {
                for (i = 0; i < 7; i++) {
                    SafeReportMainActivity.d(this.activity).remove(SafeReportMainActivity.d(this.activity).size() - 1);
                }
                SafeReportMainActivity.e(this.activity).clear();
                size = SafeReportMainActivity.d(this.activity).size();
                // If 7 or fewer remain, the whole list is passed on. Otherwise only the last 7
                // are.
                if (size <= 7) {
                    SafeReportMainActivity.b(this.activity, SafeReportMainActivity.d(this.activity));
                    flag = true;
                } else {
                    // Copies from the end backwards, then reverses, so the 7 keep their original
                    // order. Example: size 13 copies indices 12 down to 6.
                    for (i = 0; i < 7; i++) {
                        size--;
                        SafeReportMainActivity.e(this.activity).add((SampleRecord) SafeReportMainActivity.d(this.activity).get(size));
                    }
                    flag = true;
                    Collections.reverse(SafeReportMainActivity.e(this.activity));
                    SafeReportMainActivity.b(this.activity, SafeReportMainActivity.e(this.activity));
                }
            }
        } else {
            int size = SafeReportMainActivity.d(this.activity).size();
            SafeReportMainActivity.e(this.activity).clear();
            // Copies the last seven entries, highest index first. Fewer than 7 entries makes get
            // throw IndexOutOfBoundsException.
            for (int i = 1; i < 8; i++) {
                SafeReportMainActivity.e(this.activity).add((SampleRecord) SafeReportMainActivity.d(this.activity).get(size - i));
            }
            // Example: 15 entries gives 15 % 7 = 1. If 15 also exceeds f, c is called and flag
            // stays false.
            if (SafeReportMainActivity.d(this.activity).size() % 7 > 0 && SafeReportMainActivity.d(this.activity).size() > SafeReportMainActivity.f(this.activity)) {
                SafeReportMainActivity.c(this.activity);
                flag = false;
            } else {
                SafeReportMainActivity.g(this.activity).a(SafeReportMainActivity.d(this.activity));
                SafeReportMainActivity.h(this.activity).removeAllViews();
                SafeReportMainActivity.h(this.activity).addView(SafeReportMainActivity.g(this.activity));
                flag = true;
            }
            Collections.reverse(SafeReportMainActivity.e(this.activity));
            SafeReportMainActivity.b(this.activity, SafeReportMainActivity.e(this.activity));
        }

        // The count is taken after the trimming above.
        int protectDay = SafeReportMainActivity.d(this.activity).size();
        SafeReportMainActivity.b(this.activity, protectDay);
        SafeReportMainActivity.i(this.activity).notifyDataSetChanged();
        // Refresh and load-more completion are the same footer reset on LoadMoreListView.
        SafeReportMainActivity.j(this.activity).resetLoading();
        // flag is true only on the branches that passed newly built data on.
        SafeReportMainActivity.j(this.activity).setNoMoreData(flag);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
