/*
 * Static helpers that read device, screen and telephony facts from Android system services and
 * Build fields. Display conversions use DisplayMetrics density values and round to the nearest
 * int. getImei and getImsi ask TelephonyManager first. When it returns nothing, they fall back to
 * readCpuInfo, which picks a PlatformIdProvider source from the Hardware line of /proc/cpuinfo.
 * The operator and SIM helpers map TelephonyManager results to small integer codes defined here.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {

	public static int getSdkVersion() {
		int v = 0;
		try {
			// Parses the legacy string SDK field; an unparsable value is traced and reported as 0.
			v = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException ex) {
			ex.toString();
			ObjectTracer.traceError(DeviceInfo.class);
		}
		return v;
	}
	
	/**
	 * dip转pixle
	 * 
	 * @param context
	 *            调用的Context
	 * @param dipValue
	 *            dip的值
	 * @return 返回转换后的pixle
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 3 dip at density 1.5 gives 4.5 + 0.5 =
		// 5 px.
		return (int) (dipValue * scale + 0.5f);
	}

	
	/**
	 * 取设备唯一ID
	 */
	public static String getImei(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);  
		String imei = tm.getDeviceId();
		// An empty or null value triggers the /proc/cpuinfo path; imei1 replaces it only when
		// normalizeImei returns true, otherwise the empty value is returned.
		if (TextUtils.isEmpty(imei)) {
			TeleInfo ti = readCpuInfo(ctx);
			if (ti != null && ti.normalizeImei()) {
				imei = ti.imei1;
			}
		}
		return imei;
	}

	/**
	 * px转sp
	 * 
	 * @param context
	 *            调用的Context
	 * @return 返回转换后的sp
	 */
	public static int px2sp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Divides by scaledDensity, which includes the user's font scale, then rounds: 45 px at
		// 2.0 gives 22.5 + 0.5 = 23 sp.
		return (int) (pxValue / fontScale + 0.5f);
	}
	/**
	 * Get device brief.
	 * 
	 * @return The brief info of the device.
	 */
	public static String getDeviceBrief() {
		String brief = "BRAND: " + Build.BRAND;
		brief += ", DEVICE: " + Build.DEVICE;
		brief += ", PRODUCT: " + Build.PRODUCT;
		return brief;
	}
	
	public static String getImsi(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); 
		String imsi = tm.getSubscriberId();
		// Same fallback as getImei, using normalizeImsi and imsi1.
		if (TextUtils.isEmpty(imsi)) {
			TeleInfo ti = readCpuInfo(ctx);
			if (ti != null && ti.normalizeImsi()) {
				imsi = ti.imsi1;
			}
		}
		return imsi;
	}

	public static String getBuildInfo() {
		String build = "Product: " + Build.PRODUCT;
		build += ", CPU_ABI: " + Build.CPU_ABI;
		build += ", TAGS: " + Build.TAGS;
		build += ", VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE;
		build += ", MODEL: " + Build.MODEL;
		build += ", SDK: " + Build.VERSION.SDK;
		build += ", VERSION.RELEASE: " + Build.VERSION.RELEASE;
		build += ", DEVICE: " + Build.DEVICE;
		build += ", DISPLAY: " + Build.DISPLAY;
		build += ", BRAND: " + Build.BRAND;
		build += ", BOARD: " + Build.BOARD;
		build += ", FINGERPRINT: " + Build.FINGERPRINT;
		build += ", ID: " + Build.ID;
		build += ", MANUFACTURER: " + Build.MANUFACTURER;
		build += ", USER: " + Build.USER;
		return build;
	}
	
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo ();
		// Null is returned when WifiManager has no connection info.
		if (null != info) {
			return info.getMacAddress();
		} else {
			return null;
		}
	}
	
	/**
	 * 获取屏幕的宽度
	 */
	public static int getScreenWidth(Context ctx){
		return ctx.getResources().getDisplayMetrics().widthPixels;
	}
	/**
	 * 获取屏幕的高度
	 */
	public static int getScreenHeight(Context ctx){
		return ctx.getResources().getDisplayMetrics().heightPixels;
	}
	
	// 获取手机中的运营商信息
	public static int getOperatorType(Context context) {
		// 中国移动 中国联通 中国电信  0 ：移动  1 ：联通  2： 电信   -1：其他    -2 ：没检测到sim
		final int OperatorType_CM = 0;
		final int OperatorType_CU = 1;
		final int OperatorType_CT = 2;
		final int OperatorType_Other = -1;
		final int OperatorType_NO_SIM = -2;
		
		TelephonyManager phoneManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Without a SIM, or when the operator string is empty, the result is -2.
		if (hasSim(context)) {
			String phoneTypeNum = phoneManger.getNetworkOperator();
			
			// The listed operator codes map to the three named constants; any other non-empty code
			// gives -1.
			if (phoneTypeNum.equals("46000")||phoneTypeNum.equals("46002")||phoneTypeNum.equals("46007"))
				return OperatorType_CM;
			else if (phoneTypeNum.equals("46001"))
				return OperatorType_CU;
			else if (phoneTypeNum.equals("46003"))
				return OperatorType_CT;
			else if (!phoneTypeNum.equals("")) {
				return OperatorType_Other;
			}
		}
		return OperatorType_NO_SIM;
	}
	
	public static  boolean hasSim(Context context) {
		TelephonyManager phoneManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Only the absent state counts as no SIM; locked, unknown and not-ready states all return
		// true.
		if (phoneManger.getSimState() == phoneManger.SIM_STATE_ABSENT) {
			return false;
		}
		return true;
	}
	
	//return the system default font size
	public static int getDefaultFontSize(Context ctx) {
		 // Convert 14 sp to its equivalent px
	     return (int) (14*ctx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
	
	public static int getSimStateCode(Context context) {
		TelephonyManager phoneManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int SimState = phoneManger.getSimState();
		
		/**
		   SIM_STATE_UNKNOWN            0
		    SIM_STATE_ABSENT             1
		    SIM_STATE_PIN_REQUIRED       2
		    SIM_STATE_PUK_REQUIRED       3
		    SIM_STATE_NETWORK_LOCKED     4
		    SIM_STATE_READY              5
		 */
		
		switch (SimState)
		{
			// Reorders the locked states: NETWORK_LOCKED becomes 2, PIN_REQUIRED 3 and
			// PUK_REQUIRED 4. Unknown, absent and ready keep their values, and any other state
			// becomes 0.
			case 0:
				return 0;
			case 1:
				return 1;
			case 4:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 5:
				return 5;
			default:
				return 0;
		}
		
	}
	
	public static int getNetworkType2(Context context) {
		TelephonyManager phoneManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns TelephonyManager's raw network type constant without mapping.
		int NetType = phoneManger.getNetworkType();
		return NetType;
	}
	
	public static float getScreenHeightRatio(Context context)
	{
		// densityDpi/160 is the dp scale, and the height in dp is divided by 640: 1920 px at 480
		// dpi gives 1920 / 3 / 640 = 1.0.
		final float density  = (float) (context.getResources().getDisplayMetrics().densityDpi/160.0);
		return (float) (getScreenHeight(context)/density/640.0);
	}
	/**
	 * Returns null when no line starts with Hardware or the file cannot be opened; if several
	 * Hardware lines appear, the last one decides.
	 */
	private static TeleInfo readCpuInfo(Context context) {
		FileReader fr = null;
		BufferedReader br = null;
		TeleInfo ret = null;
		try {
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			String line;
			
			while ((line = br.readLine()) != null) {
				if (line.startsWith("Hardware")) {
					// Matching is case-insensitive and the branches are tried in this order, so a
					// line containing more than one vendor string takes the first that matches.
					if (line.toLowerCase().contains("MTK".toLowerCase()) || line.toLowerCase().contains("MediaTek".toLowerCase())) {
						ret = PlatformIdProvider.getMtkInfo(context);
						// fall back when the first source gives neither IMEI nor IMSI
						if (!ret.normalizeImei() && !ret.normalizeImsi()) {
							ret = PlatformIdProvider.getMtkInfoFallback(context);
						}
					} else if (line.toLowerCase().contains("qualcomm")) {
						ret = PlatformIdProvider.getQualcommInfo(context);
					} else if (line.toLowerCase().contains("spreadtrum")) {
						ret = PlatformIdProvider.getSpreadtrumInfo(context);
					} else {
						// Unrecognized hardware gives a TeleInfo with both IMSI fields set to
						// empty strings and no provider lookup.
						ret = new TeleInfo();
						ret.imsi1 = "";
						ret.imsi2 = "";
					}
				}
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// Both readers are closed in finally, the wrapper first; a failed close is only
			// printed.
			try {
				if(br != null)
					br.close();
				if (fr != null) {
					fr.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}
}
