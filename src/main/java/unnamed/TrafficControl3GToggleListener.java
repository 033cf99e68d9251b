/*
 * Flips the mobile-data access setting for the uid of the row at its fixed position. It reads the
 * current value from the adapter's TrafficManager and writes the opposite.
 */
package unnamed;

import android.view.View;

final class TrafficControl3GToggleListener implements View.OnClickListener {

	final TrafficControlAdapter adapter;
	private final int position;

	TrafficControl3GToggleListener(TrafficControlAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		int uid = adapter.entries.get(position).getUid();

		if (adapter.settings.isMobileAccessAllowed(uid)) {
			adapter.settings.setMobileAccess(false, uid);
		} else {
			adapter.settings.setMobileAccess(true, uid);
		}
	}

}
