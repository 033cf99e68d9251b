package unnamed;

/**
 * Stand-in for an internal of the vendor security SDK (traffic): tells mobile-data network
 * interfaces (rmnet, ppp, ccmni, pdp) from Wi-Fi ones (wlan, tiwlan, eth) by name.
 */
class InterfaceFilter {

	boolean isMobileInterface(String iface) {
		return iface.startsWith("rmnet") || iface.startsWith("ppp") || iface.startsWith("ccmni") || iface.startsWith("pdp");
	}

	boolean isWifiInterface(String iface) {
		return iface.startsWith("wlan") || iface.startsWith("tiwlan") || iface.startsWith("eth");
	}
}
