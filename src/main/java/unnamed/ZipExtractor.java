/*
 * Extracts each file entry of a zip stream under a destination directory, creating parent
 * directories and overwriting existing files; directory entries are skipped. An entry whose
 * canonical path lies outside the destination aborts with an IOException. The archive stream is
 * closed on both return and failure.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor
{
	public static void unzip(InputStream archive, String destination) throws IOException
	{
		ZipInputStream zipInput = new ZipInputStream(archive);
		BufferedInputStream bufferedInput = new BufferedInputStream(zipInput);
		try
		{
			ZipEntry zipEntry = null;
			// The trailing separator keeps a sibling such as /data/dbx from matching the prefix
			// /data/db.
			String destinationPath = new File(destination).getCanonicalPath() + File.separator;
			while ((zipEntry = zipInput.getNextEntry()) != null)
			{
				// directory entries are skipped
				if (zipEntry.isDirectory())
				{
					continue;
				}
				File file = new File(destination, zipEntry.getName());
				if (!file.getCanonicalPath().startsWith(destinationPath))
				{
					throw new IOException("Entry is outside of the destination directory: " + zipEntry.getName());
				}
				if (!file.exists())
				{
					// Reached only for new files; a false result from mkdirs is passed to
					// ObjectTracer.traceError, and extraction continues.
					boolean mkdirs = new File(file.getParent()).mkdirs();
					if (!mkdirs)
					{
						ObjectTracer.traceError(ZipExtractor.class);
					}
				}
				FileOutputStream outputStream = new FileOutputStream(file);
				BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
				try
				{
					int value;
					// Copies byte by byte until -1, which ZipInputStream returns at the end of the
					// current entry.
					while ((value = bufferedInput.read()) != -1)
					{
						bufferedOutputStream.write(value);
					}
				}
				finally
				{
					bufferedOutputStream.close();
					outputStream.close();
				}
			}
		}
		finally
		{
			bufferedInput.close();
			zipInput.close();
		}
	}
}
