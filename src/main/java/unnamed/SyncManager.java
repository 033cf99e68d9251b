package unnamed;

/**
 * SyncManager is CloudSyncClient under another name: the same client instance.
 */
public class SyncManager extends CloudSyncClient {
	private static SyncManager instance;

	public static synchronized SyncManager getInstance() {
		if (instance == null) {
			instance = new SyncManager();
			instance.httpClient = CloudSyncClient.getInstance().httpClient;
		}
		return instance;
	}
}
