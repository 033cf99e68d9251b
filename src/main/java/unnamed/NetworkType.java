package unnamed;

/**
 * Connection kinds TANetworkStateReceiver tells its listeners.
 */
public enum NetworkType {
	noneNet, CMNET, CMWAP, wifi
}
