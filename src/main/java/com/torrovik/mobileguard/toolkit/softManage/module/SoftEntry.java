package com.torrovik.mobileguard.toolkit.softManage.module;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SoftEntryCreator;

/**
 * One installed app or one APK file of the software manager and the game list.
 */
public class SoftEntry implements Parcelable {
	public static final Parcelable.Creator CREATOR = new SoftEntryCreator();

	public String name;
	public String appName;
	public String description;
	public String packageName;
	public String versionName;
	/** APK path: the installed app's source dir, or the file found on storage */
	public String sourceDir;
	/** yyyyMMdd */
	public String installDate;
	public String sizeText;
	public long size;
	public Drawable icon;
	public boolean added;
	public boolean checked;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(packageName);
		dest.writeString(versionName);
		dest.writeString(sourceDir);
		dest.writeString(installDate);
		dest.writeString(sizeText);
		dest.writeLong(size);
	}
}
