package com.torrovik.mobileguard.harass;

/**
 * Why an SMS or call was blocked. The value is what block_reason stores; the name is shown in the
 * lists.
 */
public enum BlockReason {
	BlackNumber("黑名单", 1), Smart("智能拦截", 2), SMS_KeyWord("关键词拦截", 3),
	SMS_StrangeMMS("陌生人彩信", 4), NotContact("非联系人", 5), NotWhiteNumber("非白名单", 6),
	NotContactAndWhite("非联系人和白名单", 7), BlockAll("拦截所有", 8), CustomerMode("自定义拦截", 9),
	Customer_No_WhiteNubmer("非白名单号码", 10), Customer_BlockContacts("拦截联系人", 11),
	Customer_SMS_StrangeNumber("陌生号码短信", 12), Customer_Call_StrangeNumber("陌生号码来电", 13),
	Call_OneRing("响一声来电", 14), Call_HidenNumber("隐藏号码", 15), SuspiciousCell("伪基站短信", 16),
	NetNoContact("云拦截：非联系人", 17), NetNoBlackt("云拦截：黑名单", 18), NetNoNo("云拦截：无号码", 19),
	NetNoOne("云拦截：响一声", 20), NetNoOneDefeat("云拦截：响一声未接", 21);
	private String mName;
	private int mValue;

	private BlockReason(String name, int value) {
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
