/*
 * Flips the Wi-Fi access setting for the uid at the row position it was built with. If
 * TrafficManager reports access allowed it stores false, otherwise true.
 */
package unnamed;

import android.view.View;

final class TrafficControlWifiToggleListener implements View.OnClickListener {

	final TrafficControlAdapter adapter;
	private final int position;

	TrafficControlWifiToggleListener(TrafficControlAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		int uid = adapter.entries.get(position).getUid();

		if (adapter.settings.isWifiAccessAllowed(uid)) {
			adapter.settings.setWifiAccess(false, uid);
		} else {
			adapter.settings.setWifiAccess(true, uid);
		}
	}

}
