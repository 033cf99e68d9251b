/*
 * Handles the server reply to a net block list request. A non-null body is parsed into block
 * records, and when at least one exists they are handed to NetBlockInsertTask on a new thread,
 * which keeps the database work off the calling thread. Malformed JSON is only logged.
 */
package unnamed;

import com.torrovik.mobileguard.harass.entity.net.NetBlockData;
import com.torrovik.mobileguard.service.GuardService;

import java.util.List;

import org.json.JSONException;

public final class NetBlockListCallback extends HttpResponseHandler {

	public NetBlockListCallback(GuardService s) {
		super();
		service = s;
	}

	final GuardService service;

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		if (response != null) {
			try {
				List<NetBlockData> tmpNetBlockDataList = ServerJsonParser
						.parseNetBlockList(response);

				if (tmpNetBlockDataList.size() > 0) {
					(new Thread(new NetBlockInsertTask(this,
							tmpNetBlockDataList))).start();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
