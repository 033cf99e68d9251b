/*
 * Runs on a background thread. It reads the local virus database path and version, strips the
 * dashes from the version, and uploads it through the cloud sync client with a
 * VirusDbUpdateCallback that applies whatever the server returns. JSON errors while building the
 * request are only logged.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.security.scaner.ApkAnaly;

import org.json.JSONException;

final class VirusDbUpdateTask implements Runnable {

	VirusDbUpdateTask(TrafficAndVirusReceiver r, Context ctx) {
		super();
		receiver = r;
		context = ctx;
	}

	private final Context context;

	final TrafficAndVirusReceiver receiver;

	@Override
	public final void run() {
		String dbPath = VirusScanner.getInstance(context).getVirusDbPath();
		// For example, a version string 12-34-56 becomes 123456.
		String dbVersion = ApkAnaly.getVirusDBVersion(dbPath).replaceAll("-", "");
		try {
			CloudSyncClient.getInstance().uploadJson(
					HarassRequestBuilder.buildClientVersionRequest(context,
							dbVersion),
					new VirusDbUpdateCallback(receiver.service, context,
							dbVersion, dbPath));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
