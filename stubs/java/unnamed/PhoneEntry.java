/*
 * Stand-in for the security SDK's phone-service entry (one per telephony service name found), used by the SDK
 * internal PhoneBookRegistry only.
 */
package unnamed;

interface PhoneEntry {
	String getServiceName();
}
