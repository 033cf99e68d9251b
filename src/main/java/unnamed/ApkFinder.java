package unnamed;

import java.io.File;
import java.util.List;

/**
 * 在目录下查找所有apk文件
 */
public final class ApkFinder {

	public static void collectApkFiles(File dir, List<String> apkPaths) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				collectApkFiles(file, apkPaths);
			} else if (file.getName().endsWith(".apk")) {
				apkPaths.add(file.getAbsolutePath());
			}
		}
	}
}
