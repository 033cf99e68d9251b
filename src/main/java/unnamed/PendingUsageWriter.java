/*
 * Records usage code 202 in the shared usage preferences, keyed by the current millisecond time.
 * commit writes synchronously on the running thread.
 */
package unnamed;

import java.util.Date;

public final class PendingUsageWriter implements Runnable {
    final FunctionUsageStats stats;

    public PendingUsageWriter(FunctionUsageStats usageStats) {
        stats = usageStats;
    }

    @Override
    public final void run() {

        Date d = new Date();

        stats.usagePrefs.edit().putInt(String.valueOf(d.getTime()), 202)
                .commit();
    }
}
