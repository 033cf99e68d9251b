package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine ContactEntity: a contact (phone or SIM).
 */
public class ContactEntity extends TelephonyEntity {
	public String name;
	public boolean isSimContact;
}
