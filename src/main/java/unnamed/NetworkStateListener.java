package unnamed;

/**
 * Listener of TANetworkStateReceiver.
 */
public interface NetworkStateListener {
	void onNetworkChange();

	void onConnected(NetworkType type);

	void onDisconnected();
}
