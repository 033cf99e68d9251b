package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads kept by URL for DownloadService: each one writes to a file named after the URL's last
 * segment and can be paused and resumed (an HTTP Range request continues from the bytes on disk).
 */
public final class DownloadTaskManager {
	private static DownloadTaskManager instance;
	private final Map<String, Task> tasks = new LinkedHashMap<String, Task>();
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static synchronized DownloadTaskManager getInstance() {
		if (instance == null) {
			instance = new DownloadTaskManager();
		}
		return instance;
	}

	public synchronized void addTask(File dir, String url) {
		if (!tasks.containsKey(url)) {
			Task task = new Task(url, new File(dir, url.substring(url.lastIndexOf('/') + 1)));
			tasks.put(url, task);
			start(task);
		}
	}

	public synchronized void pauseTask(String url) {
		Task task = tasks.get(url);
		if (task != null) {
			task.running = false;
		}
	}

	public synchronized void resumeTask(String url) {
		Task task = tasks.get(url);
		if (task != null) {
			start(task);
		}
	}

	/** Forgets the download; the file stays. */
	public synchronized void removeTask(String url) {
		Task task = tasks.remove(url);
		if (task != null) {
			task.running = false;
		}
	}

	/** Forgets the download and deletes its file. */
	public synchronized void deleteTask(String url) {
		Task task = tasks.remove(url);
		if (task != null) {
			task.running = false;
			task.deleted = true;
			task.file.delete();
		}
	}

	public synchronized void startAll() {
		for (Task task : tasks.values()) {
			start(task);
		}
	}

	public synchronized void stopAll() {
		for (Task task : tasks.values()) {
			task.running = false;
		}
	}

	private void start(Task task) {
		synchronized (task.state) {
			if (!task.running && !task.finished) {
				task.running = true;
				task.starts++;
				executor.execute(task);
			}
		}
	}

	static final class Task implements Runnable {
		final String url;
		final File file;
		volatile boolean running;
		volatile boolean finished;
		volatile boolean deleted;
		final Object state = new Object();
		int starts;

		Task(String url, File file) {
			this.url = url;
			this.file = file;
		}

		@Override
		public void run() {
			int start;
			synchronized (state) {
				start = starts;
			}
			synchronized (this) {
				try {
					file.getParentFile().mkdirs();
					long done = file.length();
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					try {
						if (done > 0) {
							conn.setRequestProperty("Range", "bytes=" + done + "-");
						}
						int code = conn.getResponseCode();
						if (code == 416) {
							finished = true;
						} else if (code == 200 || code == 206) {
							RandomAccessFile out = new RandomAccessFile(file, "rw");
							InputStream in = null;
							try {
								out.seek(code == 206 ? done : 0);
								in = conn.getInputStream();
								byte[] buffer = new byte[4096];
								int n = 0;
								while (running && (n = in.read(buffer)) != -1) {
									out.write(buffer, 0, n);
								}
								finished = n == -1;
								out.setLength(out.getFilePointer());
							} finally {
								out.close();
								if (in != null) {
									in.close();
								}
							}
						}
					} finally {
						conn.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				synchronized (state) {
					if (start == starts) {
						running = false;
					}
				}
				if (deleted) {
					file.delete();
				}
			}
		}
	}
}
