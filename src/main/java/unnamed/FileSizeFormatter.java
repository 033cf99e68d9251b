/*
 * Divides a byte count by 1024 while it exceeds 900, moving through B, K, M, G, T and P, then
 * formats it with one decimal and drops a trailing .0.
 */
package unnamed;

public final class FileSizeFormatter
{
	public static String formatFileSize(final long size)
	{
		float number = (float) size;
		String unit = "B";

		if (number > 900)
		{
			unit = "K";
			number = number / 1024;
		}

		if (number > 900)
		{
			unit = "M";
			number = number / 1024;
		}

		if (number > 900)
		{
			unit = "G";
			number = number / 1024;
		}

		if (number > 900)
		{
			unit = "T";
			number = number / 1024;
		}

		if (number > 900)
		{
			unit = "P";
			number = number / 1024;
		}

		// Example: 1,000,000 bytes becomes 976.56K, then 0.95M, which prints as 1.0 and is
		// returned as 1M.
		String result = String.format("%.1f", number);
		if (result.endsWith(".0"))
			result = result.replace(".0", "");
		return result + unit;
	}
}
