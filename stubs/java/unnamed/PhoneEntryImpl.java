/*
 * Stand-in for the security SDK's phone-service entry implementation: it holds the service name it was found under.
 */
package unnamed;

final class PhoneEntryImpl implements PhoneEntry {
	private final String serviceName;

	PhoneEntryImpl(String serviceName) {
		this.serviceName = serviceName;
	}

	@Override
	public String getServiceName() {
		return serviceName;
	}
}
