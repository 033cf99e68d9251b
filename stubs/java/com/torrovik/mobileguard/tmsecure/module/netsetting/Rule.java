package com.torrovik.mobileguard.tmsecure.module.netsetting;

/**
 * Stand-in for the vendor security SDK's firewall Rule: for an app (uid) a verdict ("ACCEPT" or
 * "DROP") on Wi-Fi and/or mobile data, or a verdict for a host.
 */
public class Rule {
	public int type;
	public int uid;
	public String uidWifiVerdict;
	public String uidMobileVerdict;
	public String host;
	public String hostVerdict;
}
