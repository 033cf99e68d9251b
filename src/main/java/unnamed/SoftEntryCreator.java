/*
 * Rebuilds SoftEntry objects from a parcel by reading six strings and a long in fixed order: name,
 * package name, version, source dir, install date, size text, then size. The writer must use the
 * same order or values land in the wrong fields; icon and added flag are not read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

public final class SoftEntryCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		SoftEntry softEntry = new SoftEntry();
		softEntry.name = parcel.readString();
		softEntry.packageName = parcel.readString();
		softEntry.versionName = parcel.readString();
		softEntry.sourceDir = parcel.readString();
		softEntry.installDate = parcel.readString();
		softEntry.sizeText = parcel.readString();
		softEntry.size = parcel.readLong();
		return softEntry;

	}

	@Override
	public final Object[] newArray(int size) {
		return new SoftEntry[size];
	}

}
