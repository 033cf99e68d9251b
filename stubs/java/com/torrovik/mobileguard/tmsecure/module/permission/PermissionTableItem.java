package com.torrovik.mobileguard.tmsecure.module.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the vendor security SDK's PermissionTableItem: one app's row in the permission
 * control table, a verdict per permission slot (rid): 0 allow, 1 forbid, 2 ask, 65535 not requested.
 */
public class PermissionTableItem implements Parcelable {

	public int mUid;
	public int[] mRids;
	public String mPackageName;

	public PermissionTableItem(int uid, int[] rids, String packageName) {
		mUid = uid;
		mRids = rids;
		mPackageName = packageName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mUid);
		dest.writeIntArray(mRids);
		dest.writeString(mPackageName);
	}

	public static final Parcelable.Creator<PermissionTableItem> CREATOR = new Parcelable.Creator<PermissionTableItem>() {
		@Override
		public PermissionTableItem createFromParcel(Parcel in) {
			return new PermissionTableItem(in.readInt(), in.createIntArray(), in.readString());
		}

		@Override
		public PermissionTableItem[] newArray(int size) {
			return new PermissionTableItem[size];
		}
	};
}
