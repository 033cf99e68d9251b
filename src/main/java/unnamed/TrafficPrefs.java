/*
 * Lazily created singleton over two SharedPreferences files, one for traffic values and one for
 * rank data. Each setter commits before it returns, and each getter returns 0 for a key that was
 * never written. Getters and setters share the same "safre_" key strings, so renaming a key means
 * changing both.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class TrafficPrefs {

    private static TrafficPrefs instance;
    private Context context;
    public SharedPreferences rankPrefs;
    public SharedPreferences trafficPrefs;

    private TrafficPrefs(Context context) {
        this.context = context;
        this.trafficPrefs = this.context.getSharedPreferences("traffic_preference", 0);
        this.rankPrefs = this.context.getSharedPreferences("traffic_rank_preference", 0);
    }

    // method getInstance
    public static TrafficPrefs getInstance(Context context) {
        // The context is checked and used only on the first call; later calls return the existing
        // instance whatever the argument.
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("The argument context can't be null!!!");
            }

            instance = new TrafficPrefs(context);
        }

        return instance;
    }

    // method getSafeDayDate
    public final long getSafeDayDate() {
        return this.trafficPrefs.getLong("safre_day_date", 0L);
    }

    // method setSafeDayDate
    public final void setSafeDayDate(long value) {
        // commit writes to disk and blocks the calling thread until the write is done.
        this.trafficPrefs.edit().putLong("safre_day_date", value).commit();
    }

    // method getSafeMonthDate
    public final long getSafeMonthDate() {
        return this.trafficPrefs.getLong("safre_month_date", 0L);
    }

    // method setSafeDayValue
    public final void setSafeDayValue(long value) {
        this.trafficPrefs.edit().putLong("safre_day_value", value).commit();
    }

    // method getSafeDayUsed
    public final long getSafeDayUsed() {
        return this.trafficPrefs.getLong("safre_day_used", 0L);
    }

    // method setSafeMonthDate
    public final void setSafeMonthDate(long value) {
        this.trafficPrefs.edit().putLong("safre_month_date", value).commit();
    }

    // method setSafeMonthValue
    public final void setSafeMonthValue(long value) {
        this.trafficPrefs.edit().putLong("safre_month_value", value).commit();
    }

    // method setSafeDayUsed
    public final void setSafeDayUsed(long value) {
        this.trafficPrefs.edit().putLong("safre_day_used", value).commit();
    }

    // method setSafeMonthUsed
    public final void setSafeMonthUsed(long value) {
        this.trafficPrefs.edit().putLong("safre_month_used", value).commit();
    }

    // method setSafeUsedDate
    public final void setSafeUsedDate(long value) {
        this.trafficPrefs.edit().putLong("safre_used_date", value).commit();
    }

    // method setSafeRankDate
    public final void setSafeRankDate(long value) {
        // Unlike the other setters, this one writes to the rank file, not the traffic file.
        this.rankPrefs.edit().putLong("safre_rank_date", value).commit();
    }

    // method setTrafficOutMonth
    public final void setTrafficOutMonth(long value) {
        // This key has no "safre_" prefix, unlike the other traffic values.
        this.trafficPrefs.edit().putLong("traffic_out_month", value).commit();
    }
}
