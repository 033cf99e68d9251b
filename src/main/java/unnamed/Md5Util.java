/*
 * Turns text or bytes into an MD5 digest written as 32 uppercase hexadecimal characters, two for
 * each of the 16 digest bytes.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util
{
	public static String md5(String text)
	{
		// getBytes() uses the platform default charset, so non-ASCII text can hash differently
		// where that default differs.
		return md5Hex(text.getBytes());
	}


	public static String md5Hex(byte[] paramArrayOfByte)
	{
		try
		{
			final MessageDigest messagedigest = MessageDigest
					.getInstance("MD5");

			messagedigest.reset();
			messagedigest.update(paramArrayOfByte);

			final byte abyte1[] = messagedigest.digest();

			final StringBuilder stringBuilder = new StringBuilder();
			final int i1 = abyte1.length;
			for (int j1 = 0; j1 < i1; j1++)
			{
				byte byte1 = abyte1[j1];
				final String s = Integer
						.toHexString(byte1 & 0xff)
						.toUpperCase();
				// Pads values below 16: byte 0x0A gives "A", which is written as "0A".
				if (s.length() == 1)
				{
					stringBuilder.append("0");
				}
				stringBuilder.append(s).append("");
			}

			final String s1 = stringBuilder.toString();
			return s1;
		}
		catch (final NoSuchAlgorithmException localNoSuchAlgorithmException)
		{
			throw new RuntimeException(
					localNoSuchAlgorithmException);
		}
	}
}
