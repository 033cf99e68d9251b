package unnamed;

import com.torrovik.mobileguard.util.download.DownloadService;
import com.torrovik.mobileguard.util.download.IDownloadService$Stub;

import java.io.File;

/**
 * DownloadService's binder: each IDownloadService call goes to DownloadTaskManager.
 */
public final class DownloadBinder extends IDownloadService$Stub {
	final DownloadService service;

	public DownloadBinder(DownloadService service) {
		this.service = service;
	}

	private static DownloadTaskManager manager() {
		return DownloadTaskManager.getInstance();
	}

	@Override
	public void addTask(String apkurl) {
		File dir = service.getExternalFilesDir("download");
		manager().addTask(dir == null ? service.getFilesDir() : dir, apkurl);
	}

	@Override
	public void stopAll() {
		manager().stopAll();
	}

	@Override
	public void startAll() {
		manager().startAll();
	}

	@Override
	public void removeTask(String apkurl) {
		manager().removeTask(apkurl);
	}

	@Override
	public void pauseTask(String apkurl) {
		manager().pauseTask(apkurl);
	}

	@Override
	public void resumeTask(String apkurl) {
		manager().resumeTask(apkurl);
	}

	@Override
	public void deleteTask(String apkurl) {
		manager().deleteTask(apkurl);
	}
}
