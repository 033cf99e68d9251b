/*
 * HTTP response handler for the notification service whose success handling does only what the
 * base handler does.
 */
package unnamed;

import com.torrovik.mobileguard.service.NotificationService;

public final class ServiceCallback extends HttpResponseHandler {

	public ServiceCallback(NotificationService s) {
		super();
		service = s;
	}

	final NotificationService service;

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
	}

}
