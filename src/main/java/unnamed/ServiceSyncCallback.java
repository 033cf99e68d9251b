/*
 * For a non-null server reply, saves the response, marks registration as uploaded in the app
 * settings, and records the current time as the hot used upload time. A null reply changes
 * nothing.
 */
package unnamed;

import com.torrovik.mobileguard.service.NotificationService;

public final class ServiceSyncCallback extends HttpResponseHandler {

	public ServiceSyncCallback(NotificationService s) {
		super();
		service = s;
	}

	final NotificationService service;

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		if (response != null) {
			ResponseCodec.saveResponse(response);
			AppSettings record = NotificationService.getAppSettings(service);
			record.setRegisterUpload();
			NotificationService.getAppSettings(service).setHotUsedUploadTime(
					System.currentTimeMillis());
		}
	}
}
