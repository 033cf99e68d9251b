/*
 * Rebuilds location objects from a parcel through their parcel constructor, and makes typed arrays
 * of a given size for the parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.BDLocation;

public final class BDLocationCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new BDLocation(parcel, (byte) 0);
	}

	@Override
	public final Object[] newArray(int i) {
		return new BDLocation[i];
	}

}
