package unnamed;

import java.io.File;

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
}
