package unnamed;

import android.content.Context;

/**
 * BootLockSettings is DeviceInfo under another name; isSimReady is DeviceInfo.hasSim.
 */
public class BootLockSettings extends DeviceInfo {

	public static boolean isSimReady(Context context) {
		return hasSim(context);
	}
}
