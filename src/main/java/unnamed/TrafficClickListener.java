/*
 * Click handler for a report row's traffic area. It stores the row timestamp under "time", then
 * starts SafereTrafficMainActivity with a boolean "today" extra that tells whether the row falls
 * on the current calendar day.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.torrovik.mobileguard.safereport.SafereTrafficMainActivity;

import java.util.Calendar;

final class TrafficClickListener implements View.OnClickListener {
    final SafeReportAdapter adapter;
    private final SharedPreferences preferences;
    private final int position;

    TrafficClickListener(SafeReportAdapter adapter, SharedPreferences preferences, int position) {
        this.adapter = adapter;
        this.preferences = preferences;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        preferences.edit().putLong("time", adapter.items.get(position).time.getTime()).commit();
        Intent intent = new Intent(adapter.context, SafereTrafficMainActivity.class);
        // time1 is the row's date and time2 is the current clock. Both go through Calendar in the
        // default time zone, so day boundaries follow local time.
        long time1 = adapter.items.get(position).time.getTime();
        long time2 = System.currentTimeMillis();
        // Example: a row stamped at 08:00 today and clicked at 21:00 shares year and day of year,
        // which gives true.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        c2.setTimeInMillis(time2);
        // Both year and day of year are compared. A row from the same date a year earlier gives
        // false.
        intent.putExtra("today", c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR));
        adapter.context.startActivity(intent);
    }
}
