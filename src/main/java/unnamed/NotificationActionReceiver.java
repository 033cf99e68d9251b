/*
 * Dispatches button actions from the notification shown by the owning notification service.
 * Depending on the action string, it toggles a feature (the torch or the ringing flash
 * preference), or swaps an icon in the service's shared remote views and reposts the foreground
 * notification with id 100. Other actions open a screen with FLAG_ACTIVITY_NEW_TASK and collapse
 * the status bar. The ring flash toggle saves its new state and then broadcasts
 * update_flash_all_icon, which this same receiver's icon branch handles. Unmatched actions do
 * nothing.
 */
package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;
import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;
import com.torrovik.mobileguard.service.NotificationService;

public final class NotificationActionReceiver extends BroadcastReceiver {

	public NotificationActionReceiver(NotificationService s) {
		super();
		service = s;
	}

	final NotificationService service;

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("open_flash")) {
			// Toggles using the shared static torch state. When the torch is off it is turned on;
			// when it is on it is turned off and the camera is released.
			if (!FlashController.torchOn) {
				NotificationService.getFlashController(service).turnOn();
			} else {
				NotificationService.getFlashController(service).turnOff();
				NotificationService.getFlashController(service).releaseCamera();
			}
		} else if (action.equals("update_torch_all_icon")) {

			// Only the image inside the cached remote views changes here, so the notification has
			// to be reposted, as below, before the change shows.
			if (FlashController.torchOn) {
				NotificationService
						.getRemoteViews(service)
						.setImageViewResource(R.id.short_cut_iv_light,
								R.drawable.short_light_open);
			} else {
				NotificationService
						.getRemoteViews(service)
						.setImageViewResource(R.id.short_cut_iv_light,
								R.drawable.short_light_close);
			}
			Notification notification = NotificationService.getNotification();
			// Reusing id 100 updates the existing foreground notification instead of adding a
			// second one.
			service.startForeground(100, notification);

		} else {
			if (action.equals("clean_rubbish")) {
				// Records this feature's use in the usage stats before opening the cleanup screen.
				NotificationService.collapseStatusBar(context.getApplicationContext());
				FunctionUsageStats.getInstance(context.getApplicationContext())
						.recordAction();
				Intent mIntent = new Intent(service,
						RubbishClearMainActivity.class);
				// Starting an activity from a context that is not an activity requires the new
				// task flag.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mIntent);
			} else {
				if (action.equals("phone_speed")) {
					Intent i = new Intent(service, DeskFloatingActivity.class);
					i.putExtra("fromNotify", true);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					service.startActivity(i);
					NotificationService.collapseStatusBar(context);
				} else {
					if (action.equals("ring_flash")) {
						// Points the service's stored preferences at the flashLed file first, so
						// the read and write below use that file.
						NotificationService.setPreferences(service,
								context.getSharedPreferences("flashLed",
										Context.MODE_PRIVATE));
						boolean isCommingFlash = NotificationService
								.getPreferences(service).getBoolean(
										"isCommingFlash", false);
						// Flips the stored flag: a false or missing value becomes true, and true
						// becomes false.
						boolean needsOpen = !isCommingFlash;
						SharedPreferences.Editor editor = NotificationService
								.getPreferences(service).edit();
						editor.putBoolean("isCommingFlash", needsOpen);
						// commit writes synchronously, so the new value is saved before the
						// broadcast and the toast request go out.
						editor.commit();
						// When this receiver is registered for update_flash_all_icon, this
						// broadcast comes back to the branch below, which redraws the ring flash
						// icon.
						Intent i = new Intent("update_flash_all_icon");
						i.putExtra("isCommingFlash", needsOpen);
						context.sendBroadcast(i);
						NotificationService.collapseStatusBar(context);
						String tip = needsOpen ? "开启" : "关闭";
						// The tip label chosen from the new state is not shown here; it goes to
						// the service as the result extra with action ring_flash_toast.
						Intent s = new Intent(context,
								NotificationService.class);
						s.setAction("ring_flash_toast");
						s.putExtra("result", tip);
						context.startService(s);
					} else {
						if (action.equals("to_mainActivity")) {
							Intent i = new Intent(context, MainActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.setAction("fromNotify");
							context.startActivity(i);
							NotificationService.collapseStatusBar(context);
							service.updateNotification();
						} else {
							if (action.equals("update_flash_all_icon")) {
								// Reads the state from the broadcast extra instead of the
								// preferences, and treats a missing extra as off.
								boolean isCommingFlash = intent
										.getBooleanExtra("isCommingFlash",
												false);

								if (isCommingFlash) {
									NotificationService
											.getRemoteViews(service)
											.setImageViewResource(
													R.id.shortcut_iv_ring_flash,
													R.drawable.short_ring_flash_open);
								} else {
									NotificationService
											.getRemoteViews(service)
											.setImageViewResource(
													R.id.shortcut_iv_ring_flash,
													R.drawable.short_ring_flash_close);
								}

								Notification notification = NotificationService
										.getNotification();
								service.startForeground(100, notification);
							} else {
								// have_call and hava_sms both open the harassment screen. They
								// differ only in the extra: call set to 8, or sms set to 9.
								if (action.equals("have_call")) {
									Intent i = new Intent(context,
											HarassMainActivity.class);
									i.putExtra("call", 8);
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(i);
									NotificationService.collapseStatusBar(context);
								} else {
									if (action.equals("hava_sms")) {
										Intent i = new Intent(context,
												HarassMainActivity.class);
										i.putExtra("sms", 9);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(i);
										NotificationService.collapseStatusBar(context);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
