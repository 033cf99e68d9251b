/*
 * Logs code 303 into the usage preferences, keyed by current epoch milliseconds as text, so two
 * runs in one millisecond overwrite each other.
 */
package unnamed;

import java.util.Date;

final class TimedCode303Writer implements Runnable {
    final FunctionUsageStats prefsHolder;

    TimedCode303Writer(FunctionUsageStats prefsHolder) {
        this.prefsHolder = prefsHolder;
    }

    @Override
    public final void run() {
        prefsHolder.usagePrefs.edit()
                .putInt(String.valueOf(new Date().getTime()), 303)
                .commit();
    }
}
