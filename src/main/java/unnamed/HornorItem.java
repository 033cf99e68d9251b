/*
 * Holds one record's address, count and date, tied to its DoingsMyHornor activity.
 */
package unnamed;

import com.torrovik.mobileguard.myachieve.DoingsMyHornor;

public final class HornorItem {

    final DoingsMyHornor hornor;

    public HornorItem(DoingsMyHornor hornor) {
        this.hornor = hornor;
    }

    public String address;
    public int count;
    public String date;

}
