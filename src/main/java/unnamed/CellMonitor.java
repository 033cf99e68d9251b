/*
 * Follows the phone's serving cell and keeps a short history of the cells it has passed through.
 * start registers a CellLocationListener. updateCell turns each CellLocation into a CellRecord,
 * filled from the network operator string and from GSM fields or CDMA getters found by reflection.
 * A valid record that is not the same cell as currentCell replaces it and is appended to history.
 * getCell polls the telephony service itself when the stored record is missing, not fresh or not
 * valid. State lives on the single getInstance object, and the device id and reflected methods are
 * cached in statics.
 */
package unnamed;

import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public final class CellMonitor implements CellListener {

	private static CellMonitor instance = null;
	private static String deviceId = null;
	private static Method baseStationIdMethod = null;
	private static Method networkIdMethod = null;
	private static Method systemIdMethod = null;
	private static Class cdmaClass = null;
	static long minIntervalMs = 3000;

	private static int maxHistory = 3;
	private static boolean hasDeviceId = false;
	TelephonyManager telephonyManager = null;
	CellRecord currentCell = new CellRecord(this);
	List history = null;
	private CellLocationListener phoneStateListener = null;
	private boolean started = false;
	int simState = 0;
	int errorCode = 0;

	private CellMonitor() {}

	public static CellMonitor getInstance() {
		if (instance == null)
			instance = new CellMonitor();
		return instance;
	}

	final void updateCell(CellLocation location) {
		if ((location != null)
				&& (this.telephonyManager != null)) {

			// The device id is read on every update until one passes hasValidDeviceId; after that
			// it is not read again.
			if (!hasDeviceId) {
				deviceId = this.telephonyManager.getDeviceId();
				hasDeviceId = hasValidDeviceId();

			}
			CellRecord record = new CellRecord(this);
			record.timestamp = System.currentTimeMillis();
			try {

				String operator = this.telephonyManager.getNetworkOperator();
				if ((operator != null)
						&& (operator.length() > 0)) {
					int i;
					// Example: operator "12345" gives psc 123, then suffix "45" has two leading
					// digits, so rssi becomes 45; a negative parse keeps currentCell's value.
					if (operator.length() >= 3) {
						i = Integer
								.valueOf(operator
										.substring(
												0,
												3)).intValue();
						record.psc = (i < 0 ? this.currentCell.psc
								: i);
					}

					i = 0;
					String suffix = operator
							.substring(3);
					if (suffix != null) {
						char[] chars = suffix
								.toCharArray();
						// count the leading digits after the first three characters
						for (i = 0; i < chars.length; i++) {
							if (!Character.isDigit(chars[i])) {
								break;
							}
						}
					}

					// If the suffix starts with a non-digit, the empty substring fails to parse.
					// The catch then sets errorCode 1 and simState keeps its old value, but the
					// cell fields below are still read.
					i = Integer
							.valueOf(suffix.substring(
									0,
									i)).intValue();
					record.rssi = (i < 0 ? this.currentCell.rssi
							: i);
				}
				this.simState = this.telephonyManager
						.getSimState();

			} catch (Exception e) {
				e.printStackTrace();
				this.errorCode = 1;
			}

			if ((location instanceof GsmCellLocation)) {
				record.lac = ((GsmCellLocation) location)
						.getLac();
				record.cid = ((GsmCellLocation) location)
						.getCid();
				record.networkType = 'g';
			}

			else if ((location instanceof CdmaCellLocation)) {
				record.networkType = 'c';
				// Below SDK 5 a CDMA location is dropped here, and currentCell and history stay
				// unchanged.
				if (Integer.parseInt(Build.VERSION.SDK) < 5) {
					return;
				}
				// The three getters are looked up once and cached; if the lookup fails, cdmaClass
				// goes back to null so the next CDMA update retries it.
				if (cdmaClass == null) {
					try {
						cdmaClass = Class
								.forName("android.telephony.cdma.CdmaCellLocation");
						baseStationIdMethod = cdmaClass
								.getMethod("getBaseStationId");
						networkIdMethod = cdmaClass
								.getMethod("getNetworkId");
						systemIdMethod = cdmaClass
								.getMethod("getSystemId");
					} catch (Exception e) {
						cdmaClass = null;
						e.printStackTrace();
						this.errorCode = 2;
						return;
					}
				}
				try {
					if ((cdmaClass != null)
							&& (cdmaClass
									.isInstance(location))) {
						// CDMA values go into the same fields as GSM: system id to rssi, base
						// station id to cid, network id to lac.
						int j = ((Integer) systemIdMethod
								.invoke(location))
								.intValue();
						record.rssi = (j < 0 ? this.currentCell.rssi
								: j);
						record.cid = ((Integer) baseStationIdMethod
								.invoke(location))
								.intValue();
						record.lac = ((Integer) networkIdMethod
								.invoke(location))
								.intValue();
					}
				} catch (Exception e) {
					e.printStackTrace();
					this.errorCode = 3;
					return;
				}
			}
			if (!record.isValid())
				return;
			if ((this.currentCell == null)
					|| (!this.currentCell
							.isSameCell(record))) {
				this.currentCell = record;
				if (this.currentCell.isValid()) {

					if (this.history == null) {
						this.history = new LinkedList();
					}
					CellRecord lastRecord = (this.history.size() == 0 ? null
							: (CellRecord) this.history
									.get(this.history
											.size() - 1));
					// Only a change of cid or lac appends, so history never holds two neighbouring
					// entries with the same pair.
					if ((lastRecord == null)
							|| (lastRecord.cid != this.currentCell.cid)
							|| (lastRecord.lac != this.currentCell.lac)) {

						// the previous entry keeps how long that cell was held
						if (lastRecord != null) {
							lastRecord.timestamp = (this.currentCell.timestamp - lastRecord.timestamp);

						}

						this.history.add(this.currentCell);
						// With maxHistory 3, adding D after A, B and C makes four entries, so A is
						// removed and B, C, D remain.
						if (this.history.size() > maxHistory) {
							this.history.remove(0);
						}
					}
				} else if (this.history != null) {
					this.history.clear();
				}
			}
		}
	}

	/**
	 * True only for an id of at least ten characters whose first ten are ASCII digits; a null id,
	 * a shorter id or a letter in the first ten gives false.
	 */
	private static boolean hasValidDeviceId() {
		boolean valid = false;
		try {
			if ((deviceId != null)
					&& (deviceId.length() >= 10)) {
				char[] chars = deviceId.toCharArray();
				int i = 0;
				while (i < 10) {
					if ((chars[i] > '9')
							|| (chars[i] < '0')) {
						return valid;
					}
					i++;
				}
				valid = true;
			}
		} catch (Exception e) {
		}
		return valid;
	}

	public final void start() {
		if (!this.started) {
			this.telephonyManager = ((TelephonyManager) com.baidu.location.f.a().getSystemService("phone"));
			this.history = new LinkedList();
			this.phoneStateListener = new CellLocationListener(
					this);
			// started is set only when a TelephonyManager was obtained, so a start that got none
			// can be repeated.
			if ((this.telephonyManager != null)
					&& (this.phoneStateListener != null)) {
				try {
					// LISTEN_CELL_LOCATION | LISTEN_SIGNAL_STRENGTHS
					this.telephonyManager
							.listen(this.phoneStateListener,
									272);
				} catch (Exception e) {
				}
				hasDeviceId = hasValidDeviceId();
				this.started = true;
			}
		}
	}

	public final void stop() {
		if (this.started) {
			if ((this.phoneStateListener != null)
					&& (this.telephonyManager != null)) {
				// Listening with 0 drops the registration; with telephonyManager null, updateCell
				// does nothing until start runs again.
				this.telephonyManager
						.listen(this.phoneStateListener, 0);
			}
			this.phoneStateListener = null;
			this.telephonyManager = null;
			this.history.clear();
			this.history = null;
			this.started = false;
		}
	}

	public final int getNetworkType() {
		return this.telephonyManager == null ? 0 : this.telephonyManager
				.getNetworkType();
	}

	public final CellRecord getCell() {
		// A synchronous poll of getCellLocation; exceptions are swallowed, and currentCell is
		// returned even if the refresh failed.
		if ((this.currentCell == null)
				|| (!this.currentCell.isFresh())
				|| (!this.currentCell.isValid())) {
			if (this.telephonyManager != null) {
				try {
					updateCell(this.telephonyManager
							.getCellLocation());
				} catch (Exception e) {
				}
			}
		}
		return this.currentCell;
	}

	// Called by CellRecord once the history is written out: keeps only the newest cell.
	static void trimHistory(CellMonitor monitor) {
		// Example: with three entries, subList 0 to 2 is cleared in place and only the third
		// remains; zero or one entry is left alone.
		if (monitor.history != null && monitor.history.size() > 1) {
			monitor.history.subList(0, monitor.history.size() - 1).clear();
		}
	}
}
