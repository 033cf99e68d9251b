/*
 * Lazily builds one shared holder for the SafereAppTrafficRecordDal instance of the first non-null
 * context, and exposes that DAL through the public dal field.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.traffic.dal.SafereAppTrafficRecordDal;

public final class SafereAppTrafficRecordManager {
    private static SafereAppTrafficRecordManager instance;
    public SafereAppTrafficRecordDal dal;

    private SafereAppTrafficRecordManager(Context context) {
        dal = SafereAppTrafficRecordDal.getInstance(context);
    }

    /**
     * A null context throws only before the instance exists; after that, any argument returns the
     * cached instance.
     */
    public static SafereAppTrafficRecordManager getInstance(Context context) {
        if (instance == null) {
            if (context != null) instance = new SafereAppTrafficRecordManager(context);
            else throw new IllegalArgumentException("The argument context can't be null!!!");
        }
        return instance;
    }
}
