package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine TelephonyEntity: the base of a call-log
 * entry, an SMS or a contact: its row id and phone number.
 */
public class TelephonyEntity {
	public int id;
	public String phonenum;
}
