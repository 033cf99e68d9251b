package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BDLocationCreator;

/**
 * Stand-in for the Baidu location SDK's BDLocation (obfuscated member names kept as the SDK
 * internals call them): a position fix: e() its type (161 = network fix), d() its radius in
 * metres, b()/c() latitude and longitude, a(double)/b(double) set them.
 */
public class BDLocation implements Parcelable {

	public static final Parcelable.Creator CREATOR = new BDLocationCreator();

	private int type;
	private float radius;
	private double latitude;
	private double longitude;

	public BDLocation(int type, float radius, double latitude, double longitude) {
		this.type = type;
		this.radius = radius;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public BDLocation(Parcel in, byte unused) {
		this(in.readInt(), in.readFloat(), in.readDouble(), in.readDouble());
	}

	public int e() {
		return type;
	}

	public float d() {
		return radius;
	}

	public double b() {
		return latitude;
	}

	public double c() {
		return longitude;
	}

	public void a(double latitude) {
		this.latitude = latitude;
	}

	public void b(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeFloat(radius);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}
}
