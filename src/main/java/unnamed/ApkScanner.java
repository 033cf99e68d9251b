/*
 * Walks a directory tree recursively and reports results through a ScanListener. Files over 10 MB
 * whose names do not end in .apk are collected as LargeFileEntry items, and every .apk file is
 * collected as an ApkEntry. startScan resets both result lists, runs the walk on the calling
 * thread, then fires onScanEnd and onAllDone. Before each directory, child and file step, the walk
 * checks the static ScanState; while its state is 2 the thread waits on that object, so another
 * thread must reset the state and notify on it to resume. versionMap keeps the highest versionCode
 * seen per package for the life of the instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查找apk文件和大文件工具类
 */
public final class ApkScanner {
	private List<FileEntry> largeFiles;
	private List<FileEntry> apkEntries;
	private HashMap<String, Long> versionMap = new HashMap<String, Long>();

	/**
	 * Static, so every ApkScanner shares one pause flag and one monitor.
	 */
	public static ScanState state = new ScanState();
	private Thread scanThread;

	/**
	 * Blocks while state.state is 2, calling onScanStart on the listener first. The wait is on the
	 * ScanState monitor, so resuming needs a notify on that same object. An InterruptedException
	 * during the wait is rethrown as a RuntimeException, which ends the whole scan.
	 */
	private void waitIfPaused(ScanListener scanListener) {
		synchronized (state) {
			if (state.state == 2) {
				// 处于暂停状态
				scanListener.onScanStart();
				scanThread = Thread.currentThread();
				try {
					state.wait();
					scanThread.interrupt();
				} catch (InterruptedException e) {
					throw new RuntimeException("Interrupted", e);
				}
			}
		}
	}

	/**
	 * Deletes each item's path if it still exists and reports the item's size whether or not a
	 * file was removed. onComplete fires once after the loop, also for an empty list.
	 */
	public static void deleteFiles(ProgressListener progressListener,
			List<AppItem> entries) {
		for (AppItem apkEntity : entries) {
			String path = apkEntity.path;
			File currentFile = new File(path);
			if (currentFile.exists()) {
				currentFile.delete();
			}
			progressListener.onProgress(apkEntity.size);
		}
		progressListener.onComplete();
	}

	/**
	 * 获取目录下的所有apk及破损包
	 * 
	 * @param dir
	 *            目录
	 */
	private void scanDirectory(File dir, ScanListener scanListener, Context ctx) {
		// Recursion is depth-first, so every child of a directory is reported before the walk
		// returns to that directory's siblings.
		waitIfPaused(scanListener);
		if (dir.isDirectory()) {
			// listFiles returns null for unreadable directories or on I/O errors; such directories
			// are skipped.
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					waitIfPaused(scanListener);
					scanDirectory(file, scanListener, ctx);
				}
			}

		} else if (dir.isFile()) {
			waitIfPaused(scanListener);
			// 10 * 1024 * 1024 is 10,485,760 bytes, so a 10,485,761-byte file qualifies and a file
			// of exactly that size does not.
			if (dir.length() > 10 * 1024 * 1024
					&& !dir.getName().endsWith(".apk")) {
				// 文件大于10M且不是apk文件，则是大文件
				LargeFileEntry entry = new LargeFileEntry();
				entry.name = dir.getName();
				// The extension is the text after the last dot; with no dot, lastIndexOf gives -1
				// and the whole name is used, e.g. "README" yields "README".
				entry.extension = dir.getName().substring(
						dir.getName().lastIndexOf(".") + 1,
						dir.getName().length());
				entry.size = dir.length();
				entry.path = dir.getAbsolutePath();
				largeFiles.add(entry);
				scanListener.onFileFound(entry);
			}
			// Checked separately from the size test, so an .apk file is never added as a large
			// file, whatever its size.
			if (dir.getName().endsWith(".apk")) {
				boolean isValidApk = PackageUtils.isApkValid(ctx,
						dir.getAbsolutePath());
				ApkEntry entry;
				if (isValidApk) {
					String schemaSpecificPart = dir.getAbsolutePath();
					entry = new ApkEntry();
					PackageManager pm = ctx.getPackageManager();
					PackageInfo info = pm.getPackageArchiveInfo(
							schemaSpecificPart,
							PackageManager.GET_ACTIVITIES);
					// getPackageArchiveInfo can still return null here; the entry then keeps a
					// null name, packageName and versionCode.
					if (info != null) {
						ApplicationInfo appInfo = info.applicationInfo;

						// Pointing both source paths at the archive lets getApplicationLabel and
						// loadIcon read resources from an uninstalled file.
						appInfo.sourceDir = schemaSpecificPart;
						appInfo.publicSourceDir = schemaSpecificPart;
						entry.name = pm.getApplicationLabel(appInfo).toString();
						entry.packageName = appInfo.packageName;
						entry.versionName = info.versionName;
						entry.versionCode = (long) info.versionCode;

						Drawable drawable = appInfo.loadIcon(pm);
						// Draws the icon at its intrinsic size, using ARGB_8888 when the drawable
						// is not opaque so transparency is kept, otherwise the smaller RGB_565.
						Bitmap bitmap = Bitmap.createBitmap(drawable
								.getIntrinsicWidth(),
								drawable.getIntrinsicHeight(),
								drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
										: Bitmap.Config.RGB_565);
						Canvas canvas = new Canvas(bitmap);
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
								drawable.getIntrinsicHeight());
						drawable.draw(canvas);
						entry.icon = bitmap;
					}
					if (versionMap.get(entry.packageName) != null) {
						Long newVersionCode = versionMap.get(entry.packageName);

						// Only a strictly higher versionCode replaces the stored value, e.g.
						// stored 5 and new 7 stores 7, while new 5 leaves it unchanged.
						if ((Long) entry.versionCode > (Long) newVersionCode) {
							versionMap.put(entry.packageName,
									(Long) entry.versionCode);
						}
					} else {
						versionMap.put(entry.packageName,
								(Long) entry.versionCode);
					}

					// createPackageContext succeeds only for an installed package, so
					// NameNotFoundException leaves status 1 and success gives status 2.
					Context packageContext = null;
					try {
						packageContext = ctx.createPackageContext(
								entry.packageName,
								Context.CONTEXT_IGNORE_SECURITY);
					} catch (PackageManager.NameNotFoundException e) {
						// 该包未安装
					}

					if (packageContext == null) {
						entry.status = 1;
					} else {
						entry.status = 2;
					}
				} else {
					// Archives that fail isApkValid get a fixed label, an empty package name,
					// status 1 and the IconResources broken-package icon.
					entry = new ApkEntry();
					entry.name = "破损包";
					entry.packageName = "";
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.ALPHA_8;
					entry.icon = BitmapFactory.decodeResource(
							ctx.getResources(),
							IconResources.BROKEN_APK_ICON);
					entry.status = 1;
				}
				entry.path = dir.getAbsolutePath();
				entry.size = dir.length();
				entry.valid = isValidApk;
				apkEntries.add(entry);
				scanListener.onApkFound(entry);
			}
		}
	}

	/**
	 * 开启扫描
	 * 
	 * @param rootDir
	 *            扫描的根目录
	 */
	public void startScan(File rootDir, ScanListener scanListener, Context ctx) {
		// Fresh lists on each call drop results from any earlier scan; versionMap is not reset.
		largeFiles = new ArrayList<FileEntry>();
		apkEntries = new ArrayList<FileEntry>();

		scanDirectory(rootDir, scanListener, ctx);
		scanListener.onScanEnd();
		scanListener.onAllDone();
	}
}
