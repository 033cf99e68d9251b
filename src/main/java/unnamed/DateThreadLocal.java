/*
 * Gives each thread its own lazily created SimpleDateFormat for yyyy-MM-dd.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DateThreadLocal extends java.lang.ThreadLocal
{
	@Override
	protected final Object initialValue()
	{
		return new SimpleDateFormat("yyyy-MM-dd");
	}
}
