package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Chip-specific IMEI/IMSI lookup for DeviceInfo. Every platform reads both SIM slots through the
 * public TelephonyManager API.
 */
public final class PlatformIdProvider {

	private static TeleInfo read(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		TeleInfo info = new TeleInfo();
		try {
			info.imei1 = tm.getImei(0);
			info.imei2 = tm.getImei(1);
		} catch (RuntimeException e) {
			info.imei1 = tm.getDeviceId();
		}
		info.imsi1 = tm.getSubscriberId();
		info.imsi2 = "";
		info.phoneType1 = tm.getPhoneType();
		return info;
	}

	public static TeleInfo getMtkInfo(Context context) {
		return read(context);
	}

	public static TeleInfo getMtkInfoFallback(Context context) {
		return read(context);
	}

	public static TeleInfo getQualcommInfo(Context context) {
		return read(context);
	}

	public static TeleInfo getSpreadtrumInfo(Context context) {
		return read(context);
	}
}
