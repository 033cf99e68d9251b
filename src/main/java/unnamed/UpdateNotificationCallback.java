/*
 * Handles the reply to an update check. A reply that is not empty and not the text null records
 * the check time. If the parsed update info also has a non-empty firstName, the notify type is
 * stored and a dismissible notification is posted. Tapping the notification opens the update
 * screen with the parsed info attached under UPSAFT.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.home.UpdateActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.NotificationService;

import org.json.JSONException;

public final class UpdateNotificationCallback extends HttpResponseHandler {

	public UpdateNotificationCallback(NotificationService s, int type) {
		super();
		service = s;
		notifyType = type;
	}

	private final int notifyType;

	final NotificationService service;

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		if (response != null) {
			try {
				// An empty body, or the word null in any letter case, is treated as no update and
				// does not even save the check time.
				if (!"".equals(response) && !"null".equalsIgnoreCase(response)) {
					NotificationService.getPreferenceStore(service).putLong(
							NotificationService.getCheckMillisecondKey(),
							System.currentTimeMillis());
					ContactSnapshot ut = ServerJsonParser
							.parseUpdateInfo(response);
					// A null result or an empty firstName means no update is offered, so only the
					// check time has been saved.
					if (ut != null && ut.firstName != null
							&& !"".equals(ut.firstName)) {
						NotificationService.getPreferenceStore(service)
								.putInt(MainSetActivity.autoUpdateDateKey,
										notifyType);

						Notification waringNotification = new Notification(
								R.drawable.small_luncher,
								service.getString(R.string.cmcc_warm_up),
								System.currentTimeMillis());
						NotificationManager nm = (NotificationManager) service
								.getSystemService(Context.NOTIFICATION_SERVICE);
						// FLAG_AUTO_CANCEL removes the notification once the user taps it.
						waringNotification.flags = Notification.FLAG_AUTO_CANCEL;

						RemoteViews contentView = new RemoteViews(
								service.getPackageName(),
								R.layout.activity_scan_notification);
						contentView.setImageViewResource(R.id.app_scan_icon,
								R.drawable.notification_log);
						contentView.setTextViewText(R.id.app_scan_appname,
								service.getString(R.string.cmcc_warm_up));
						contentView.setTextViewText(R.id.app_scan_mem,
								service.getString(R.string.notification_upsaft));

						waringNotification.contentView = contentView;
						Intent it = new Intent(service, UpdateActivity.class);
						// CLEAR_TOP together with SINGLE_TOP reuses an update activity already in
						// the task instead of stacking another copy.
						it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle b = new Bundle();
						b.putSerializable("UPSAFT", ut);
						it.putExtras(b);
						// Request code 0 with FLAG_UPDATE_CURRENT makes each new reply replace the
						// extras of the earlier pending intent, keeping the single intent current.
						PendingIntent contentIntent = PendingIntent
								.getActivity(service, 0, it,
										PendingIntent.FLAG_UPDATE_CURRENT
												| PendingIntent.FLAG_IMMUTABLE);
						waringNotification.contentIntent = contentIntent;
						// The fixed id 1561 makes a later update notice replace this one.
						nm.notify(1561, waringNotification);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
