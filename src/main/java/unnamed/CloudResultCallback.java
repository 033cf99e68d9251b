package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.service.NotificationService;

/**
 * Reply to NotificationService's device-info upload (UUID 116): the reply is only logged.
 */
public final class CloudResultCallback extends HttpResponseHandler {
	final NotificationService service;

	public CloudResultCallback(NotificationService service) {
		this.service = service;
	}

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		if (response != null) {
			Log.d("NotificationService", "116:" + ResponseCodec.decode(response));
		}
	}
}
