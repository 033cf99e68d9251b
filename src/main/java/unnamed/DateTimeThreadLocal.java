/*
 * Gives each thread its own SimpleDateFormat for yyyy-MM-dd HH:mm:ss timestamps.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DateTimeThreadLocal extends java.lang.ThreadLocal
{
	@Override
	protected final Object initialValue()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
}
