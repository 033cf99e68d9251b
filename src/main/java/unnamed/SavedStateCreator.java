package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Parcelable creator that rebuilds GesturePatternView.SavedState from a Parcel and builds typed
 * arrays of it.
 */
public final class SavedStateCreator implements Parcelable.Creator {
	public SavedStateCreator() {
	}

	public final Object createFromParcel(Parcel parcel) {
		return new GesturePatternView.SavedState(parcel, (byte) 0);
	}

	public final Object[] newArray(int i) {
		return new GesturePatternView.SavedState[i];
	}
}
