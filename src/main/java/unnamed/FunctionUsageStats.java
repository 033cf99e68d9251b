/*
 * Singleton over the function_usage SharedPreferences, where each entry maps a millisecond
 * timestamp string to an int usage code. Each record method starts a new thread with a writer
 * Runnable that commits one entry. getUsageRecords reads every entry back as FunctionUsage
 * objects. Two writes in the same millisecond share a key, so the later one replaces the earlier.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FunctionUsageStats {
    SharedPreferences usagePrefs;
    private static FunctionUsageStats instance;

    private FunctionUsageStats(Context context) {
        usagePrefs = context.getSharedPreferences("function_usage", Context.MODE_PRIVATE);
    }

    public static FunctionUsageStats getInstance(Context context) {
        // A context is needed only on the first call; later calls return the existing instance and
        // ignore the argument.
        if (instance == null && context == null)
            throw new IllegalArgumentException("Argument context can't be null!!!");
        if (instance == null) {
            instance = new FunctionUsageStats(context);
        }

        return instance;
    }

    public final void recordStartup() {
        new Thread(new StartupUsageWriter(this)).start();
    }

    public final void recordAction() {
        new Thread(new TimedCode303Writer(this)).start();
    }

    /**
     * 获取使用记录
     */
    public final List<FunctionUsage> getUsageRecords() {
        List<FunctionUsage> recordList = new ArrayList<FunctionUsage>();
        // Entries come back in the map's iteration order, not sorted by time. Every key must parse
        // as a long, and every value must be an Integer.
        Map<String, ?> map = usagePrefs.getAll();
        Set<?> entrySet = map.entrySet();
        Iterator<?> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) iterator
                    .next();
            FunctionUsage usage = new FunctionUsage();
            usage.timestamp = Long.parseLong(entry.getKey());
            usage.function = entry.getValue();
            recordList.add(usage);
        }

        return recordList;
    }
}
