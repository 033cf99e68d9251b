package com.torrovik.mobileguard.harass;

/**
 * What a black-list entry blocks: 1 SMS only, 2 calls only, 3 both.
 */
public enum BlockEntries {
	Sms("拦截短信", 1), Calls("拦截电话", 2), Calls_Sms("拦截短信和电话", 3);
	private String mName;
	private int mValue;

	private BlockEntries(String name, int value) {
		mName = name;
		mValue = value;
	}

	public final String getName() {
		return mName;
	}

	public final int getValue() {
		return mValue;
	}
}
