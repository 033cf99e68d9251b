package unnamed;

import java.io.File;
import java.util.List;

/**
 * 卸载残留的清理：删除卸载应用留下的缓存目录与安装包
 */
public final class ScanController {

	public void clean(List<String> paths) {
		for (String path : paths) {
			delete(new File(path));
		}
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				delete(f);
			}
		}
		file.delete();
	}
}
