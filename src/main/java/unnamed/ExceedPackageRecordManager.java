/*
 * Lazily creates one shared manager around the SafereExceedPackageRecordDal obtained for the first
 * non-null context, and forwards record inserts to that DAL.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.traffic.dal.SafereExceedPackageRecordDal;
import com.torrovik.mobileguard.traffic.entity.SafereExceedPackageRecordEntity;

public final class ExceedPackageRecordManager {
    private static ExceedPackageRecordManager instance;
    public SafereExceedPackageRecordDal dal;

    private ExceedPackageRecordManager(Context context) {
        dal = SafereExceedPackageRecordDal.getInstance(context);
    }

    /**
     * Only the first call needs a context. Once the instance exists, later arguments, including
     * null, are ignored and the same object is returned.
     */
    public static ExceedPackageRecordManager getInstance(Context context) {
        if (instance == null) {
            if (context != null) instance = new ExceedPackageRecordManager(context);
            else throw new IllegalArgumentException("The argument context can't be null!!!");
        }
        return instance;
    }

    public final void insertRecord(SafereExceedPackageRecordEntity entity) {
        dal.insert(entity);
    }
}
