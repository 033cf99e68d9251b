package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine CallLogEntity: one call-log row.
 */
public class CallLogEntity extends TelephonyEntity {
	public int type;
	public long duration;
	public long date;
}
