/*
 * Static helpers that read calendar fields from epoch-millisecond timestamps. Each one builds a
 * fresh Calendar in the default time zone and locale, so the same instant can give different
 * results in different zones.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils
{
	public static int getDayOfMonth(long milliseconds)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliseconds);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * A new SimpleDateFormat is built on every call, so nothing is shared between threads; an
	 * invalid pattern throws IllegalArgumentException.
	 */
	public static String formatDate(final Date date, final String format)
	{
		SimpleDateFormat formater = new SimpleDateFormat(format);
		return formater.format(date);
	}

	public static Calendar getDayStart(long timestamp)
	{
		Calendar dayStart = Calendar.getInstance();
		dayStart.setTimeInMillis(timestamp);
		// Zeroes the time fields in the default zone, giving local midnight of the same calendar
		// day.
		dayStart.set(Calendar.HOUR_OF_DAY, 0);
		dayStart.set(Calendar.SECOND, 0);
		dayStart.set(Calendar.MINUTE, 0);
		dayStart.set(Calendar.MILLISECOND, 0);
		return dayStart;
	}

	public static int[] getMonthAndDay(final long timestamp)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		// Returns {month, day} with the month shifted to 1-12; for a March 5 instant the array is
		// {3, 5}.
		return new int[] { calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) };
	}

	public static int getMonth(long timestamp)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		return calendar.get(Calendar.MONTH) + 1; // 1月从0开始
	}

	public static int getDayNumber(long timestamp)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
