/*
 * Two read states, each with a display name and an integer value.
 */
package com.torrovik.mobileguard.harass;

public enum ReadStatus {
	UnRead("未读", 0), Read("已读", 1);
	private String mName;
	private int mValue;

	private ReadStatus(String name, int value) {
		mName = name;
		mValue = value;
	}

	public final String getName() {
		return mName;
	}

	public final int getValue() {
		return mValue;
	}

	/**
	 * Gives the value, then "_", then the name; Read becomes "1_" followed by its name.
	 */
	public final String toString(){
		return mValue+"_"+mName;
	}

}
