/*
 * Comparator giving the same largest-first order by tx plus rx. TrafficManager sorts the ranking
 * deltas with it before taking the top entries.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.Comparator;

final class TotalDescEntityComparator implements Comparator {
    final TrafficManager manager;

    TotalDescEntityComparator(TrafficManager owner) {
        manager = owner;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        AppTrafficMonthEntiy m1 = (AppTrafficMonthEntiy) obj1;
        AppTrafficMonthEntiy m2 = (AppTrafficMonthEntiy) obj2;
        // Both sums are recomputed on every comparison; 500 against 700 gives 1, so 700 sorts
        // first.
        return (m1.getTx() + m1.getRx()) > (m2.getTx() + m2.getRx()) ? -1 :
                (m1.getTx() + m1.getRx()) < (m2.getTx() + m2.getRx()) ? 1 : 0;
    }
}
