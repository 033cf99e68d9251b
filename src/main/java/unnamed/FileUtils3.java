package unnamed;

import java.io.File;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils3
{
	/**
	 * Deletes the file at the given path. Returns false when it is missing or cannot be removed.
	 */
	public static boolean deleteFile(String path)
	{
		File file = new File(path);
		return file.isFile() && file.delete();
	}

	/**
	 * Reads the whole file at the given path as text.
	 */
	public static String readFileText(String path) throws IOException
	{
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(data);
		} finally {
			in.close();
		}
		return new String(data);
	}
}
