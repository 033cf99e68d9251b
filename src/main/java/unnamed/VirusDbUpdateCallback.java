/*
 * Applies the server's virus database update. The reply is parsed against the current database
 * version into SQL statements, which run on the database at dbPath. On success it clears the
 * stored installed app list, records the library update time, and sends
 * wifi_update_virus_db_action to the notification service. onFailure and the end of onSuccess both
 * clear the shared virusUpdating flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.security.EScanConfig;
import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.security.scaner.ApkAnaly;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import java.util.List;

import org.json.JSONException;

public final class VirusDbUpdateCallback extends HttpResponseHandler {

	public VirusDbUpdateCallback(NotificationService s, Context ctx,
			String dbVersion, String dP) {
		super();
		service = s;
		version = dbVersion;
		dbPath = dP;
		context = ctx;
	}

	private String version;

	private String dbPath;

	private Context context;

	final NotificationService service;

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
		TANetworkStateReceiver.virusUpdating = false;
	}

	@Override
	public final void onSuccess(String response) {
		try {
			List<List<ResponseResult>> virusUpdateList = ServerJsonParser
					.parseVirusUpdate(response, version);

			// A null list means there is nothing to apply, and the flag is still cleared at the
			// end.
			if (virusUpdateList != null) {
				String[] sqls = VirusScanner.buildSqlStatements(virusUpdateList);
				for (int i = 0; i < sqls.length; i++) {
					NotificationService.class.getSimpleName();
					String message = "update VirusDb sql : " + sqls[i];
					ObjectTracer.stopTraces();
				}

				// All statements go to the database in one call. The result reports whether they
				// ran successfully, and only then do the follow-up steps run.
				boolean result = ApkAnaly.execSqlWithoutResult(dbPath, sqls);
				if (result) {
					InstallAppDal.getInstance(context).clearInstallApp();
					EScanConfig.getInstance().setLibraryLastUpdateTime(
							System.currentTimeMillis());
					Intent intent = new Intent(context,
							NotificationService.class);
					intent.setAction("wifi_update_virus_db_action");
					context.startService(intent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also runs after a JSON error, so a malformed reply does not leave the updating flag set.
		TANetworkStateReceiver.virusUpdating = false;
	}
}
