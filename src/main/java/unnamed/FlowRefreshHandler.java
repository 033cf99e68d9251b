/*
 * A self-rescheduling loop on message 3 refreshes the traffic window every 3 seconds. Each tick
 * shows the window only when it may be shown, the traffic setting is on and the network is
 * connected; otherwise it hides it. While shown, it divides the growth in device-wide
 * `TrafficStats` byte totals since the last tick by 3 to get a rate. It also swaps both logos to
 * the Wi-Fi or mobile icon. The previous total is kept on the view between ticks.
 */
package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.deskfloating.FlowFloatingView;
import com.torrovik.mobileguard.js.R;

public final class FlowRefreshHandler extends Handler {
	final FlowFloatingView view;

	public FlowRefreshHandler(FlowFloatingView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			break;
		case 3:
			// The context is filled in lazily from the application the first time it is missing.
			if (FlowFloatingView.getAppContext(this.view) == null) {
				FlowFloatingView
						.setAppContext(this.view,
								TAApplication.getInstance().getApplicationContext());
			}
			// Removing any queued 3 before the reschedule at the end keeps only one tick pending,
			// even if 3 was sent from elsewhere.
			removeMessages(3);
			if ((FlowFloatingView.canShow(view))
					&& (FlowFloatingView.getSettings(view)
							.isDeskWindowTrafficEnabled())) {
				boolean isConn = NetworkUtils.isNetworkConnected(FlowFloatingView
						.getAppContext(view));
				if (isConn) {
					boolean isOpenFlow = FlowFloatingView
							.isWindowShown(view);
					if (isOpenFlow == false) {
						view.showWindow();
					}

					// The received and sent totals are added into one figure. For example, a last
					// total of 1000000 and a new total of 1030000 show 30000/3 = 10000 bytes,
					// formatted with "/S".
					long rxBytes = TrafficStats.getTotalRxBytes();
					long txBytes = TrafficStats.getTotalTxBytes();
					long nowTotalFlow = txBytes + rxBytes;
					// A total lower than the stored one, for example after the counters reset,
					// shows 0.0B/S instead of a negative rate.
					if (FlowFloatingView
							.getLastTotalBytes(view) > nowTotalFlow) {
						((TextView) FlowFloatingView
								.getFloatingView().findViewById(
										R.id.tv_flow_info))
								.setText("0.0B/S");
					} else {
						// 每 3 秒刷新一次，取每秒平均流量
						String oneSecFlowStr = FileSizeFormatter.formatFileSize((nowTotalFlow - FlowFloatingView
								.getLastTotalBytes(view)) / 3);

						((TextView) FlowFloatingView
								.getFloatingView().findViewById(
										R.id.tv_flow_info))
								.setText(oneSecFlowStr + "/S");
					}

					// The new total becomes the baseline for the next tick, whichever branch ran.
					FlowFloatingView.setLastTotalBytes(view, nowTotalFlow);

					if (NetworkUtils.isWifiConnected(FlowFloatingView
							.getAppContext(view))) {
						((ImageView) FlowFloatingView
								.getFloatingView().findViewById(
										R.id.left_logo))
								.setImageResource(R.drawable.flow_floating_window_wifi_on);

						((ImageView) FlowFloatingView
								.getFloatingView().findViewById(
										R.id.right_logo))
								.setImageResource(R.drawable.flow_floating_window_wifi_on);

					} else {
						((ImageView) FlowFloatingView
								.getFloatingView().findViewById(
										R.id.left_logo))
								.setImageResource(R.drawable.flow_floating_window_gprs_on);

						((ImageView) FlowFloatingView
								.getFloatingView().findViewById(
										R.id.right_logo))
								.setImageResource(R.drawable.flow_floating_window_gprs_on);
					}

				} else {
					// When disconnected, the window is hidden and the stored total is left
					// unchanged, so the first tick after reconnecting measures from the older
					// baseline.
					view.hideWindow();
				}
			} else {
				view.hideWindow();
			}

			// The reschedule runs on every path, including the hidden ones, so the loop keeps
			// polling while the window is not shown.
			sendEmptyMessageDelayed(3, 3000L);
			break;
		}
	}
}
