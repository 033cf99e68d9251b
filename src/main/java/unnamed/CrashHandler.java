/*
 * Process-wide uncaught-exception handler held as a single instance. init installs it and keeps
 * the previous default handler. On an uncaught throwable it collects the app's version data and
 * every Build field into deviceInfo. It then writes those lines plus the stack traces to a
 * timestamped file under crashDir on external storage. If saveCrashLog returned text, or no
 * previous handler exists, it waits three seconds and kills the process; otherwise the throwable
 * is passed to the previous handler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Computed once at class load from the external storage path; a storage root of /sdcard gives
	 * /sdcard/crash/.
	 */
	public static final String crashDir = Environment
			.getExternalStorageDirectory().getPath() + "/crash/";

	private static CrashHandler instance;
	static {
		instance = new CrashHandler();
	}

	private Context context;

	/**
	 * Filled during uncaughtException and read by saveCrashLog. A key written twice keeps only its
	 * last value.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	private CrashFileCallback fileCallback;
	@SuppressLint("SimpleDateFormat")
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	/**
	 * This is null if no default handler existed at init, and in that case uncaughtException
	 * always kills the process.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Builds the log text as key=value lines from deviceInfo followed by the stack traces, writes
	 * it to a new file if external storage is mounted, and returns the text. It returns null only
	 * if the write or the callback throws.
	 */
	private String saveCrashLog(Throwable paramThrowable) {
		final StringBuffer logMsg = new StringBuffer();
		for (final Map.Entry<String, String> localEntry : this.deviceInfo
				.entrySet()) {
			final String str = (String) localEntry.getKey() + "="
					+ (String) localEntry.getValue() + "\n";
			logMsg.append(str);
		}
		final StringWriter localStringWriter = new StringWriter();
		final PrintWriter localPrintWriter = new PrintWriter(localStringWriter);
		paramThrowable.printStackTrace(localPrintWriter);
		// printStackTrace already prints the cause chain, so this loop appends each cause's trace
		// once more, one pass per level.
		Throwable localThrowable = paramThrowable.getCause();
		// The loop ends at the break once the cause chain is used up, and the file write happens
		// only in that final pass.
		while (true) {
			if (localThrowable == null) {
				localPrintWriter.close();
				logMsg.append(localStringWriter.toString());
				try {
					long timestamp = System.currentTimeMillis();
					// The date plus epoch milliseconds keeps file names distinct when two crashes
					// occur in the same second.
					String dateFileName = this.dateFormat.format(new Date());
					String strFileName = "crash-" + dateFileName + "-"
							+ timestamp + ".log";
					final File localFile = new File(crashDir);
					// If storage is not mounted, nothing is written but the text is still
					// returned, so the caller counts this as success.
					if (Environment.getExternalStorageState().equals("mounted")) {
						if (!localFile.exists()) {
							// The result of mkdirs is not checked. A failed create makes the
							// FileOutputStream throw, and the catch turns that into a null return.
							localFile.mkdirs();
						}
						FileOutputStream localFileOutputStream = new FileOutputStream(
								crashDir + strFileName);
						try {
							// getBytes encodes with the platform default charset.
							localFileOutputStream.write(logMsg.toString()
									.getBytes());
						} finally {
							localFileOutputStream.close();
						}
					}
					// The callback receives every file in the directory, including logs from
					// earlier crashes, not only this one.
					if ((this.fileCallback != null) && (localFile.exists())) {
						this.fileCallback.handleFiles(localFile.listFiles());
					}
				} catch (Exception e) {
					Log.e("CrashHandler",
							"an error occured while writing file...", e);
					return null;
				}
				break;
			}
			localThrowable.printStackTrace(localPrintWriter);
			localThrowable = localThrowable.getCause();
		}
		return logMsg.toString();
	}

	/**
	 * Must be called before any crash, because uncaughtException dereferences context to read
	 * package info.
	 */
	public final void init(Context context) {
		this.context = context;
		// The previous handler is saved before being replaced so it can still be called when
		// logging fails.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public final void setFileCallback(CrashFileCallback callback) {
		this.fileCallback = callback;
	}

	@Override
	public final void uncaughtException(Thread paramThread,
			Throwable paramThrowable) {
		boolean bool = false;
		if (paramThrowable != null) {
			// Started before the data collection; this thread only prepares and runs a Looper.
			new LooperThread(this).start();

			Context localContext = this.context;
			try {
				PackageInfo localPackageInfo = localContext
						.getPackageManager().getPackageInfo(
								localContext.getPackageName(), 1);
				if (localPackageInfo != null) {
					// A missing versionName is stored as the text null, so the map value is never
					// null.
					String strVersionName = localPackageInfo.versionName == null ? "null"
							: localPackageInfo.versionName;
					String strVersionCode = "" + localPackageInfo.versionCode;
					this.deviceInfo.put("versionName", strVersionName);
					this.deviceInfo.put("versionCode", strVersionCode);
				}
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("CrashHandler",
						"an error occured when collect package info", e);
			}
			// Reflection reads every static field declared on Build, such as MODEL or BRAND, and
			// stores each as a name/value pair.
			Field[] arrayOfField = Build.class.getDeclaredFields();
			for (Field localField : arrayOfField) {
				try {
					localField.setAccessible(true);
					// get(null) reads the static value. A null value throws on toString, and the
					// catch then skips that field.
					Object localObject = localField.get(null);
					this.deviceInfo.put(localField.getName(),
							localObject.toString());
					String str = localField.getName() + " : "
							+ localField.get(null);
					ObjectTracer.clearTraces();
				} catch (Exception localException2) {
					String str = "an error occured when collect crash info \r\n"
							+ localException2;
					ObjectTracer.flushTraces();
				}
			}
			// Only a null return, meaning the write or callback threw, counts as failure here.
			String str = saveCrashLog(paramThrowable);
			if (str != null) {
				bool = true;
			} else {
				bool = false;
			}
		}
		// Outcomes: if the log was built, the process is killed. If it was not built and there is
		// no previous handler, the process is also killed. If it was not built and a previous
		// handler exists, the throwable is passed to that handler. A null throwable reaches this
		// point with bool false.
		if ((bool) || (this.defaultHandler == null)) {
			try {
				// Delays the kill by three seconds. An InterruptedException is only logged, and
				// the kill still runs.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		} else {
			this.defaultHandler.uncaughtException(paramThread, paramThrowable);
		}
	}
}
