/*
 * Runs one location lookup from the current cell and Wi-Fi scan for the location owner object. It
 * builds cell and access-point keys, passes them to the owner's lookup and, when the radio
 * environment differs from the last success, feeds each result back into the owner. It then calls
 * the owner's static a method. Any exception replaces all of this with a single call to that
 * static a method with 360000.
 */
package unnamed;

import android.net.wifi.ScanResult;

import com.baidu.location.Jni;

import java.util.ArrayList;
import java.util.List;

public final class LocationRequestTask implements Runnable {

    final com.baidu.location.aq owner;
    
    private LocationRequestTask(com.baidu.location.aq owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; this just delegates to the private constructor.
     */
    public LocationRequestTask(com.baidu.location.aq owner, byte b) {
        this(owner);
    }

    @Override
    public final void run() {
        try {
            CellRecord temp = CellMonitor.getInstance().getCell();
            // This string has the form "psc|rssi|lac|0" built from the current cell record and is
            // passed through Jni.a before use.
            String temp2 = String.format("%s|%s|%s|0", Integer.valueOf(temp.psc), Integer.valueOf(temp.rssi), Integer.valueOf(temp.lac));

            temp2 = Jni.a(temp2);

            // 将用户基站信息按照真实信息组合好
            owner.k = String.format("%s|%s|%s|0", Integer.valueOf(temp.psc), Integer.valueOf(temp.rssi), Integer.valueOf(temp.lac));

            // The Jni-processed string goes to the static aq.a and its return value is kept in
            // owner.b, while owner.k keeps the unprocessed form.
            owner.b = com.baidu.location.aq.a(temp2);

            CellRecord cell = CellMonitor.getInstance().getCell();
            owner.i = WifiMonitor.getInstance().getScanInfo();
            List<String> keys = new ArrayList<>();
            // The cell is fetched again here, and its key adds the cid, giving "psc|rssi|lac|cid";
            // this key is always the first entry in keys.
            owner.g = String.format("%s|%s|%s|%s", Integer.valueOf(cell.psc), Integer.valueOf(cell.rssi),
                    Integer.valueOf(cell.lac), Integer.valueOf(cell.cid));
            keys.add(owner.g);

            // Access point addresses without colons follow the cell key
            if (owner.i != null) {
                List scanResults = owner.i.a;
                if (scanResults != null) {
                    for (ScanResult result : (List<ScanResult>) scanResults) {
                        if (result != null) {
                            // Colons are stripped, so "00:11:22:33:44:55" becomes "001122334455";
                            // null scan entries are skipped.
                            keys.add(result.BSSID.replace(":", ""));
                        }
                    }
                }
            }

            List results = owner.a(keys);
            if (results != null) {
                // Only handle the results when the cell or the wifi set has changed
                if (!owner.g.equals(owner.h) || owner.j == null || (owner.i != owner.j && !owner.j.a(owner.i))) {
                    for (LocationResult d : (List<LocationResult>) results) {
                        int failCount;
                        if (d != null) {
                            owner.a = true;
                            owner.a(d);
                            owner.h = owner.g;
                            owner.j = owner.i;
                            failCount = 0;
                        } else {
                            owner.a = false;
                            owner.m++;
                            // The counter m is bumped on each null result; when it reaches
                            // Integer.MAX_VALUE it is set back to 1 so it never wraps to a
                            // negative value. A non-null result resets it to 0.
                            if (owner.m == Integer.MAX_VALUE) {
                                failCount = 1;
                            } else {
                                failCount = owner.m;
                            }
                        }
                        owner.m = failCount;
                    }
                }
            } else {
                owner.a = false;
            }
            // This call runs after every successful pass, including when results were null or
            // unchanged.
            com.baidu.location.aq.a(owner);

        } catch (Exception e)
        {
            // Any exception, such as a null cell record, ends the pass with this call instead of
            // the one above.
            com.baidu.location.aq.a(com.baidu.location.f.a(), 360000);
        }
    }
}
