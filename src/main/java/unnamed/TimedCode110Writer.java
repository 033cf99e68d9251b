/*
 * Logs code 110 into the usage preferences, keyed by the current epoch milliseconds as text, so
 * two runs in one millisecond overwrite each other.
 */
package unnamed;

import java.util.Date;

public final class TimedCode110Writer implements Runnable {
    final FunctionUsageStats prefsHolder;

    public TimedCode110Writer(FunctionUsageStats prefsHolder) {
        this.prefsHolder = prefsHolder;
    }

    @Override
    public final void run() {
        prefsHolder.usagePrefs.edit()
                .putInt(String.valueOf(new Date().getTime()), 110)
                .commit();
    }
}
