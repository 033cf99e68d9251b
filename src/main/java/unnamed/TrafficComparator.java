/*
 * Sorts LockAppEntity objects by total traffic (rx + tx), largest first; equal totals compare as
 * 0.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.entity.LockAppEntity;

import java.util.Comparator;

public final class TrafficComparator implements Comparator {

	@Override
	public final int compare(Object obj1, Object obj2) {
		LockAppEntity temp1 = (LockAppEntity) obj1;
		LockAppEntity temp2 = (LockAppEntity) obj2;
		long traffic1 = temp1.rx + temp1.tx;
		long traffic2 = temp2.rx + temp2.tx;
		if (traffic1 > traffic2) {
			return -1;
		} else if (traffic1 < traffic2) {
			return 1;
		} else {
			return 0;
		}
	}
}
