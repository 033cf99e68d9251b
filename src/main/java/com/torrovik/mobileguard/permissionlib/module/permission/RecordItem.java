package com.torrovik.mobileguard.permissionlib.module.permission;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;

import unnamed.PermissionHelper;
import unnamed.RecordItemCreator;

/**
 * 一条权限访问记录：哪个软件(uid)在何时访问了哪项权限，以及当时的处理结果。
 * 图标不能写进 Parcel，读回时按包名重新取
 */
public class RecordItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new RecordItemCreator();

	public int uid;
	public int permissionId;
	public long time;
	public String packageName;
	public String permissionType;
	public String permissionName;
	public Drawable icon;

	public RecordItem(int uid, int permissionId, String packageName, String permissionType) {
		this.uid = uid;
		this.permissionId = permissionId;
		this.time = System.currentTimeMillis();
		this.packageName = packageName;
		this.permissionType = permissionType;
		this.permissionName = PermissionHelper.getPermissionName(permissionId);
		this.icon = PermissionHelper.getAppIcon(packageName, TMSApplication.getApplicaionContext());
	}

	public RecordItem(Parcel in, byte unused) {
		uid = in.readInt();
		permissionId = in.readInt();
		time = in.readLong();
		packageName = in.readString();
		permissionType = in.readString();
		permissionName = in.readString();
		icon = PermissionHelper.getAppIcon(packageName, TMSApplication.getApplicaionContext());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(uid);
		dest.writeInt(permissionId);
		dest.writeLong(time);
		dest.writeString(packageName);
		dest.writeString(permissionType);
		dest.writeString(permissionName);
	}
}
