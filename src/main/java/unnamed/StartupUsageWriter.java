/*
 * Records usage code 201 in the shared usage preferences, keyed by the current millisecond time.
 * recordStartup runs it on a new thread.
 */
package unnamed;

import java.util.Date;

final class StartupUsageWriter implements Runnable {
    final FunctionUsageStats stats;

    StartupUsageWriter(FunctionUsageStats usageStats) {
        stats = usageStats;
    }

    @Override
    public final void run() {

        Date d = new Date();

        stats.usagePrefs.edit().putInt(String.valueOf(d.getTime()), 201)
                .commit();
    }
}
