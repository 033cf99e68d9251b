/*
 * Handler bound to the given looper that routes messages by their what code. While the static flag
 * f.c is true, codes 11, 12, 15 and 57 go to static methods of f, and codes 28, 25, 22, 41, 110
 * and 111 go to singleton managers. Codes 201 to 203 read or write the cached copy held in
 * LocationSnapshot. Codes 0 and 1 are checked after that block, whatever the flag is.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.aq$c;

public final class LocationMessageHandler extends Handler {
	final com.baidu.location.f locationService;

	public LocationMessageHandler(com.baidu.location.f locationService,
			Looper looper) {
		super(looper);
		this.locationService = locationService;
	}

	@Override
	public void handleMessage(Message msg) {
		if (com.baidu.location.f.c) {
			switch (msg.what) {
			case 11:
				com.baidu.location.f.a(msg);
				break;
			case 12:
				com.baidu.location.f.b(msg);
				break;
			case 15:
				com.baidu.location.f.c(msg);
				break;
			case 57:
				com.baidu.location.f.d(msg);
				break;
			case 28:
				LocationOptionManager.getInstance().apply(msg);
				break;
			case 25:
				NotifyRequestManager.getInstance().handle(msg);
				break;
			case 22:
				LocationRequestDispatcher.getInstance().dispatch(msg);
				break;
			case 41:
				LocationRequestDispatcher.getInstance().reset();
				break;
			case 110:
				LocationServiceSwitch.getInstance().start();
				break;
			case 111:
				LocationServiceSwitch.getInstance().stop();
				break;
			// Codes 201, 202 and 203 share this cache: 201 copies the live values and the time,
			// 202 empties it, and 203 fills it only when a part is missing.
			case 201: {
				// 保存当前位置
				LocationSnapshot snapshot = LocationSnapshot.getInstance();
				snapshot.cachedLocation = snapshot.location;
				snapshot.cachedLocationInfo = snapshot.locationInfo;
				snapshot.cachedTime = System.currentTimeMillis();
				break;
			}
			case 206: {
				com.baidu.location.aq geofence = com.baidu.location.aq.a();
				Context context = com.baidu.location.f.a();
				// 只注册一次地理围栏广播
				if (!geofence.f_2) {
					geofence.l = msg.replyTo;
					// f_2 is set as part of the first registration, so a second 206 message leaves
					// the first reply target and receiver in place.
					geofence.f_2 = true;
					geofence.e = new aq$c(geofence);
					context.registerReceiver(geofence.e,
							new IntentFilter("com.baidu.locsdk.geofence.geofencestrategyservice"));
					com.baidu.location.aq.a(context, 0);
				}
				break;
			}
			case 207:
				com.baidu.location.f.a();
				GeofenceState.reset();
				break;
			case 202: {
				LocationSnapshot snapshot = LocationSnapshot.getInstance();
				snapshot.cachedLocation = null;
				snapshot.cachedLocationInfo = null;
				snapshot.cachedTime = 0L;
				break;
			}
			case 203: {
				LocationSnapshot snapshot = LocationSnapshot.getInstance();
				// If 202 emptied the cache, the live location is used; a cache saved by 201 is
				// kept as it is.
				if (snapshot.cachedLocation == null || snapshot.cachedLocationInfo == null) {
					snapshot.cachedLocation = snapshot.location;
					snapshot.cachedLocationInfo = snapshot.locationInfo;
				}
				snapshot.callback.handle(msg);
				break;
			}
			default:
				break;
			}
		}
		if (msg.what == 0) {
			com.baidu.location.f.c();
		}
		if (msg.what == 1) {
			com.baidu.location.f.d();
		}
		super.handleMessage(msg);
	}
}
