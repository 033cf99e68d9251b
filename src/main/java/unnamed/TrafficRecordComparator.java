/*
 * Raw Comparator that orders SafereAppTrafficRecordEntity objects by their combined received plus
 * sent amount, largest first.
 */
package unnamed;

import com.torrovik.mobileguard.safereport.SafereTrafficMainActivity;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import java.util.Comparator;

public final class TrafficRecordComparator implements Comparator {

    final SafereTrafficMainActivity activity;

    public TrafficRecordComparator(SafereTrafficMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be SafereAppTrafficRecordEntity; anything else throws
        // ClassCastException at these casts.
        SafereAppTrafficRecordEntity entity1 = (SafereAppTrafficRecordEntity) first;
        SafereAppTrafficRecordEntity entity2 = (SafereAppTrafficRecordEntity) second;
        // Example: a total rx+tx of 150 against 200 returns 1, which places the 200 entry earlier.
        // Equal totals return 0.
        return entity1.getRx() + entity1.getTx() > entity2.getRx() + entity2.getTx() ? -1 :
                entity1.getRx() + entity1.getTx() < entity2.getRx() + entity2.getTx() ? 1 : 0;
    }
}
