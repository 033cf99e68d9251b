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
	/**
	 * Writes each file entry under destination, overwriting existing files, and closes the archive
	 * stream at the end.
	 */
	public static void unzip(InputStream archive, String destination) throws IOException
	{
		ZipInputStream zipInput = new ZipInputStream(archive);
		BufferedInputStream bufferedInput = new BufferedInputStream(zipInput);
		ZipEntry zipEntry = null;
		// extraction stops at the first directory entry
		while ((zipEntry = zipInput.getNextEntry()) != null && !zipEntry.isDirectory())
		{
			File file = new File(destination, zipEntry.getName());
			if (!file.exists())
			{
				// mkdirs also returns false when the parent already exists, and that case is
				// traced as well.
				boolean mkdirs = new File(file.getParent()).mkdirs();
				if (!mkdirs)
				{
					ObjectTracer.traceError(ZipExtractor.class);
				}
			}
			FileOutputStream outputStream = new FileOutputStream(file);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
			int value;
			// Reading returns -1 at the end of the current entry, so each output file receives
			// only its own entry's bytes.
			while ((value = bufferedInput.read()) != -1)
			{
				bufferedOutputStream.write(value);
			}
			bufferedOutputStream.close();
			outputStream.close();
		}
		bufferedInput.close();
		zipInput.close();
	}
}
