/*
 * Lazily created singleton that tracks whether Wi-Fi is connected, and posts a delayed
 * PeriodicTask on its handler each time Wi-Fi goes from disconnected to connected. register adds a
 * RefreshReceiver for connectivity-change broadcasts, unregister removes it, and resume and pause
 * toggle enabled.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * 管理网络变化
 * Management of network changes
 * 
 */
public final class NetworkMonitor {

	private static NetworkMonitor instance = null;

	private RefreshReceiver receiver = null;

	boolean connected = false;

	private boolean registered = false;

	boolean checkScheduled = false;

	boolean enabled = true;

	final Handler handler = new Handler();

	private NetworkMonitor() {

	}

	public static NetworkMonitor getInstance() {

		if (instance == null) {
			instance = new NetworkMonitor();
		}

		return instance;

	}

	final void checkConnectivity() {

		// Any failure while asking for the Wi-Fi state, such as a null NetworkInfo, leaves the
		// state UNKNOWN, and that counts as disconnected.
		NetworkInfo.State state = NetworkInfo.State.UNKNOWN;

		try {
			ConnectivityManager cm = ((ConnectivityManager) com.baidu.location.f.a()
					.getSystemService(Context.CONNECTIVITY_SERVICE));
			state = cm
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.getState();

		} catch (Exception e) {

		}
		if (NetworkInfo.State.CONNECTED == state) {
			// Only the disconnected-to-connected edge schedules a task; repeated CONNECTED results
			// schedule nothing.
			if (!connected) {
				connected = true;
				// 延迟检查
				handler.postDelayed(new PeriodicTask(this, (byte) 0),
						Constants.CHECK_DELAY);
				checkScheduled = true;
			}
		} else {
			connected = false;
		}

	}

	
	public void register() {
		try {
			// 尝试注册一个接收器
			receiver = new RefreshReceiver(this, (byte) 0);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			com.baidu.location.f.a().registerReceiver(receiver,
					filter);
			this.registered = true;
			// 验证连接状态
			checkConnectivity();
		} catch (Exception e) {
		}
		// Set even when registration threw, so enabled can be true with no receiver registered.
		enabled = true;
	}

	
	public void unregister() {
		try {
			com.baidu.location.f.a().unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		enabled = false;
		receiver = null;
	}

	
	public void resume() {
		enabled = true;
		// enabled was just set to true, so only checkScheduled decides whether a task is posted.
		if (!checkScheduled && enabled) {
			handler.postDelayed(new PeriodicTask(this, (byte) 0),
					Constants.CHECK_DELAY);
			checkScheduled = true;
		}
	}

	public void pause() {
		enabled = false;
	}

}
