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
			SyncRecord record = NotificationService.getSyncRecord(service);
			record.save();
			NotificationService.getSyncRecord(service).setLastSyncTime(
					System.currentTimeMillis());
		}
	}
}
