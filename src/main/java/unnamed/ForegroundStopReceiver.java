package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.safereport.ProtectLaunchService;

/**
 * 停止监控的广播接收器。
 *Broadcast receiver that stops the monitoring.
 *
 */
public final class ForegroundStopReceiver extends BroadcastReceiver {
	final ProtectLaunchService service;

	private ForegroundStopReceiver(ProtectLaunchService service) {
		this.service = service;
	}

	/**
	 * Only clears the flag; ForegroundMonitorThread exits after its current pass.
	 */
	public void onReceive(Context context, Intent intent) {
		// 当接收到广播，标志，使监控事务关闭
		//When receiving the broadcast, it is marked to enable the monitoring business to close
		service.monitoring = false;
	}

	/**
	 * The byte argument is ignored; it only gives public access to the private constructor.
	 */
	public ForegroundStopReceiver(final ProtectLaunchService service, byte b) {
		this(service);

	}

}
