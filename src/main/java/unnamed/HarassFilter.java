/*
 * Shared base for the harassment filters, holding the settings, context and database helper that
 * subclasses assign. isEnabled re-reads the filter status from the settings on each call and
 * stores it in the inherited enabled field. isNightWindow tests the current time against a
 * "HH:mm-HH:mm" window that may cross midnight.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class HarassFilter extends ToggleableItem {

    // Database helper
    DatabaseHelper dbHelper;

    // UserSettings from user preferences
    HarassSettings settings;

    // Local context
    Context context;

    /**
     * The only other constructor is package-private, so subclasses must be in this package.
     */
    private HarassFilter() {
    }

    // Constructor for subclasses in this package
    HarassFilter(byte b) {
        this();
    }

    // Whether the current time falls in the configured night window
    public static boolean isNightWindow(Context context) {
        long lCurrMilli = System.currentTimeMillis();
        Date dtCurr = new Date();
        // The window string must contain "-" and ":". A value without them makes the split or
        // parse calls throw.
        String[] split = HarassSettings.getInstance(context).getNetHeadTime1().split("-");
        String startTime = split[0];
        String endTime = split[1];
        String[] split2 = startTime.split(":");
        String[] split1 = endTime.split(":");
        int pre = 0;
        int startHour = Integer.parseInt(split2[0]);
        int startMin = Integer.parseInt(split2[1]);
        int endHour = Integer.parseInt(split1[0]);
        int endMin = Integer.parseInt(split1[1]);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        // pre is the window length in milliseconds. For "22:00-06:30", the hours wrap:
        // ((6-22+24)*60 + 30)*60000 = 30,600,000 ms, or 8.5 hours.
        if (startHour < endHour) {
            pre = ((endHour - startHour) * 60 + (endMin - startMin)) * 60 * 1000;
        } else if (startHour > endHour) {
            pre = ((endHour - startHour + 24) * 60 + (endMin - startMin)) * 60 * 1000;
        } else if (startHour == endHour) {
            // With equal hours and equal minutes, pre stays 0 and the window is empty. A larger
            // start minute wraps to nearly a full day.
            if (startMin < endMin) {
                pre = (endMin - startMin) * 60 * 1000;
            } else if (startMin > endMin) {
                pre = (int) (86400000L - (startMin - endMin) * 60 * 1000);
            }
        }
        long lStartMilli;
        long lEndMilli;
        try {
            // The start is today's date joined with the start time. A parse failure sets both
            // bounds to 0, which makes the method return false.
            String strCurr = df.format(dtCurr).substring(0, 8);
            lStartMilli = df.parse(strCurr + startTime.replace(":", "")).getTime();
            lEndMilli = pre + lStartMilli;
        } catch (ParseException e) {
            e.printStackTrace();
            lEndMilli = 0L;
            lStartMilli = 0L;
        }
        // Before today's start time, the check is against yesterday's window end. For
        // "22:00-06:30" at 03:00, 03:00 is at or before 06:30, so it returns true.
        if (lCurrMilli < lStartMilli) {
            return lCurrMilli <= lEndMilli - 86400000L;
        } else {
            return lCurrMilli < lEndMilli;
        }
    }

    // Return true if filter is enabled
    @Override
    public final boolean isEnabled() {
        // The enabled field written here is what CallHarassDetector tests on its ringing path.
        enabled = settings.isFilterStatus();
        String message = "mEnable=" + enabled;
        ObjectTracer.trace(HarassFilter.class);
        return enabled;
    }
}
