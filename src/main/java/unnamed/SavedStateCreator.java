package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrovik.mobileguard.support.LockPatternView$SavedState;

/**
 * Parcelable creator that rebuilds LockPatternView$SavedState from a Parcel and builds typed
 * arrays of it.
 */
public final class SavedStateCreator implements Parcelable.Creator {
	public SavedStateCreator() {
	}

	public final Object createFromParcel(Parcel parcel) {
		return new LockPatternView$SavedState(parcel, (byte) 0);
	}

	public final Object[] newArray(int i) {
		return new LockPatternView$SavedState[i];
	}
}
