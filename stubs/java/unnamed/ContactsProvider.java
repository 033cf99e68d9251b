/*
 * Stand-in for the security SDK's system-service lookup (android.os.ServiceManager.getService through reflection):
 * answers the binder registered under a name, or null where the platform has none.
 */
package unnamed;

import java.lang.reflect.Method;

final class ContactsProvider {
	static Object lookup(String name) {
		try {
			Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
			return getService.invoke(null, name);
		} catch (Exception e) {
			return null;
		}
	}
}
