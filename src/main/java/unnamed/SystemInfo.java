/*
 * Reports memory figures in MiB. The total is parsed from /proc/meminfo and the available amount
 * comes from ActivityManager; getMemoryUsagePercent combines the two into a percentage. The
 * constructor's fields are not read by these static methods.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class SystemInfo
{
	public static SystemInfo instance;
	private Context context;
	private TelephonyManager telephonyManager;

	public SystemInfo(Context context)
	{
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.context = context;
	}

	public static long getTotalMemory()
	{
		String memoryLine = "";
		String temp[] = null;
		long memory = 0;
		BufferedReader bufferedReader = null;
		try
		{
			FileReader fileReader = new FileReader("/proc/meminfo");
			bufferedReader = new BufferedReader(fileReader, 8192);
			memoryLine = bufferedReader.readLine();
			// Takes the first line, e.g. MemTotal: 2048000 kB; after splitting on whitespace,
			// index 1 is the kB figure, and 2048000 / 1024 gives 2000 MiB. On IOException the
			// method returns 0.
			temp = memoryLine.split("\\s+");
			memory = Long.valueOf(temp[1]).intValue();
			bufferedReader.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return memory / 1024;
	}

	public static long getAvailableMemory(Context context)
	{
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(info);
		return (info.availMem / 1024 / 1024);
	}

	public static int getMemoryUsagePercent(Context context)
	{
		long freeMemory = SystemInfo.getAvailableMemory(context);
		long totalMemory = SystemInfo.getTotalMemory();
		// Example: a total of 2000 and free memory of 500 give (1500 * 100) / 2000 = 75. A total
		// of 0 makes the division throw ArithmeticException.
		int usedPercent = (int) (((totalMemory - freeMemory) * 100) / totalMemory);
		return usedPercent;
	}
}
