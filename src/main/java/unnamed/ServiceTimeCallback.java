/*
 * For a non-null server reply, saves the response and records the current time as the hot used
 * upload time. Unlike the sync callback, it leaves the registration upload flag unchanged.
 */
package unnamed;

import com.torrovik.mobileguard.service.NotificationService;

public final class ServiceTimeCallback extends HttpResponseHandler {

	public ServiceTimeCallback(NotificationService s) {
		super();
		service = s;
	}

	final NotificationService service;

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		if (response != null) {
			ResponseCodec.saveResponse(response);
			NotificationService.getAppSettings(service).setHotUsedUploadTime(
					System.currentTimeMillis());
		}
	}
}
