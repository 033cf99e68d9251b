package unnamed;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine SysDaoImpl): an MMS address
 * and its contact id.
 */
final class SmsAddressInfo {
	int contactId;
	String address;

	SmsAddressInfo(byte unused) {
	}
}
