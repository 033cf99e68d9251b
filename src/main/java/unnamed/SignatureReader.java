package unnamed;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class SignatureReader
{
	/**
	 * Returns the encoded signing certificate of the APK at apkPath, taken from the first signed
	 * entry, or an empty array when the file is unsigned or unreadable.
	 */
	public static byte[] read(String apkPath)
	{
		try
		{
			JarFile jarFile = new JarFile(apkPath);
			try
			{
				byte[] buffer = new byte[8192];
				Enumeration<JarEntry> entries = jarFile.entries();
				while (entries.hasMoreElements())
				{
					JarEntry entry = entries.nextElement();
					if (entry.isDirectory() || entry.getName().startsWith("META-INF/"))
						continue;
					// The certificates are known only after the entry has been read to the end.
					InputStream in = jarFile.getInputStream(entry);
					while (in.read(buffer) != -1)
					{
					}
					in.close();
					Certificate[] certs = entry.getCertificates();
					if (certs != null && certs.length > 0)
						return certs[0].getEncoded();
				}
			}
			finally
			{
				jarFile.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return new byte[0];
	}
}
