/*
 * Holds one eagerly created flag. setNetworkType sets it for state 1 or 2 and clears it for any
 * other value, and isSlowNetwork reports it.
 */
package unnamed;

/**
 * 记录服务状态是否为无服务或仅限紧急呼叫
 */

public final class NetworkTypeState {
	
	private static NetworkTypeState instance = new NetworkTypeState();
	private boolean slow;
	
	private NetworkTypeState() {
		
	}

	public static NetworkTypeState getInstance() {
		return instance;
	}

	public final void setNetworkType(int networkType) {
		slow = false;
		switch (networkType) {
		case 1:
		case 2:
			slow = true;
			break;
		default:
			break;
		}
	}
	
	public final boolean isSlowNetwork() {
		return slow;
	}
}
