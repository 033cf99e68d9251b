package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Singleton that keeps the offset between the local clock and a given timestamp.
 * Half of the time since markRequestStart is taken as the delay; the timestamp
 * is only used when that delay is between 0 and 3000 ms.
 */
final class ServerTimeSync implements CellListener {
    /**
     * Lazily created and unsynchronised, so getInstance must be called from one thread.
     */
    private static ServerTimeSync instance = null;

    public boolean timeSynced = false;
    public long timeOffset = 0L;
    private long requestStartTime = 0L;
    private long requestEndTime = 0L;

    private ServerTimeSync() {
    }

    public static ServerTimeSync getInstance() {
        if (instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

    /**
     * Parsed in the default time zone. Any failure gives -1, which syncTime rejects.
     */
    private static long parseTime(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(timeString);
            return date.getTime();
        } catch (Exception e) {
            return -1L;
        }
    }

    public final void syncTime(String serverTimeStr) {
        if (!timeSynced) {
            requestEndTime = System.currentTimeMillis();
            // Half the time since markRequestStart, e.g. 800 ms elapsed gives 400 ms. Without a
            // start mark the value is far outside the range and is dropped.
            long rtt = (requestEndTime - requestStartTime) / 2L;

            if (rtt <= 3000L && rtt >= 0L) {
                long serverMillis = parseTime(serverTimeStr);
                if (serverMillis > 0L) {
                    // e.g. a server time of 10:00:00.000 plus 400 ms, read at a local
                    // 10:00:05.000, gives an offset of -4600 ms.
                    timeOffset = serverMillis + rtt - System.currentTimeMillis();
                    timeSynced = true;
                }
            }
        }
    }

    public final void markRequestStart() {
        if (!timeSynced) {
            requestStartTime = System.currentTimeMillis();
        }
    }
}
