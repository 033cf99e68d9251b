/*
 * Comparator that orders AppTrafficMonthEntiy items by rx plus tx, largest first; TrafficManager
 * sorts its loaded per-app list with it.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.Comparator;

final class TotalDescComparator implements Comparator {
    final TrafficManager manager;

    TotalDescComparator(TrafficManager owner) {
        manager = owner;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        AppTrafficMonthEntiy m1 = (AppTrafficMonthEntiy) obj1;
        AppTrafficMonthEntiy m2 = (AppTrafficMonthEntiy) obj2;
        long ret1 = m1.getRx() + m1.getTx();
        long ret2 = m2.getRx() + m2.getTx();
        // Totals 300 and 100 give -1, which puts 300 first, and equal totals give 0. Objects of
        // any other type throw ClassCastException.
        return ret1 > ret2 ? -1 : ret1 < ret2 ? 1 : 0;
    }
}
