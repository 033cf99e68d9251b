package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class StorageUtil
{
	/**
	 * Paths of the mounted storage volumes (from the hidden getVolumePaths), or the external
	 * storage directory when that call is not available.
	 */
	public static List<String> getSdCardPaths(Context context)
	{
		List<String> paths = new ArrayList<String>();
		try
		{
			StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
			Method method = storageManager.getClass().getMethod("getVolumePaths");
			for (String path : (String[]) method.invoke(storageManager))
				paths.add(path);
		}
		catch (Exception e)
		{
			// 反射失败时只扫描外部存储
		}
		if (paths.isEmpty() && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
		return paths;
	}
}
