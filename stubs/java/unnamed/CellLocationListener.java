package unnamed;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Stand-in for an internal of the Baidu location SDK: CellMonitor's phone-state listener: passes each cell change to the monitor and keeps the
 * current cell's signal strength.
 */
final class CellLocationListener extends PhoneStateListener {
	private final CellMonitor monitor;

	CellLocationListener(CellMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onCellLocationChanged(CellLocation location) {
		monitor.updateCell(location);
	}

	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		if (monitor.currentCell != null && signalStrength.isGsm()) {
			monitor.currentCell.signalStrength = signalStrength.getGsmSignalStrength();
		}
	}
}
