package com.torrovik.mobileguard.tmsecure.module.aresengine;

import android.content.Intent;

/**
 * Stand-in for the vendor security SDK's aresengine SmsEntity: one SMS/MMS (type 1 inbox, 2 sent;
 * protocolType 0 SMS, 1 MMS; raw is the intent it came in).
 */
public class SmsEntity extends TelephonyEntity {
	public String body;
	public int type;
	public long date;
	public int read;
	public Intent raw;
	public int protocolType;
}
