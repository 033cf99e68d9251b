package unnamed;

import java.io.File;
import java.util.Locale;

import android.os.Environment;
import android.webkit.MimeTypeMap;

/**
 * File category and MIME type by extension, and whether external storage can be read.
 */
public final class FileUtils {
	public static FileType getFileType(String path) {
		if (new File(path).isDirectory())
			return FileType.DIRECTORY;
		String name = path.toLowerCase(Locale.US);
		String ext = name.substring(name.lastIndexOf('.') + 1);
		if (ext.matches("jpg|jpeg|png|gif|bmp|webp"))
			return FileType.IMAGE;
		if (ext.matches("mp3|wav|amr|ogg|aac|flac|m4a"))
			return FileType.AUDIO;
		if (ext.matches("mp4|3gp|avi|mkv|rmvb|wmv|flv"))
			return FileType.VIDEO;
		if (ext.equals("apk"))
			return FileType.APK;
		if (ext.matches("txt|doc|docx|xls|xlsx|ppt|pptx|pdf|htm|html"))
			return FileType.DOCUMENT;
		return FileType.OTHER;
	}

	/** The MIME type of a file by its extension, or null when it has no known one. */
	public static String getMimeType(File file) {
		String name = file.getName().toLowerCase(Locale.US);
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
	}

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
