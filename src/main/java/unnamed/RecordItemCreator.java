/*
 * A Parcelable creator that rebuilds RecordItem objects from a Parcel through a RecordItem
 * constructor and allocates typed RecordItem arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrovik.mobileguard.permissionlib.module.permission.RecordItem;

public final class RecordItemCreator implements Parcelable.Creator {
    public RecordItemCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new RecordItem(source, ((byte)0));
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecordItem[size];
    }
}
