package com.torrovik.mobileguard.security;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.dal.DatabaseHelperTest;
import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.security.dal.InstallAppDal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.AppScanner;
import unnamed.VirusScanner;
import unnamed.WhiteListDb;

/**
 * Makes signed APK files for the scan tests (keytool and jarsigner of the running JDK) and
 * registers them with the package manager, installed or as archives only.
 */
final class TestApks {
	static File dir;

	static File dir() throws Exception {
		if (dir == null)
			dir = Files.createTempDirectory("virus-apks").toFile();
		return dir;
	}

	static void run(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		byte[] out = p.getInputStream().readAllBytes();
		if (p.waitFor() != 0)
			throw new IllegalStateException(new String(out));
	}

	static String tool(String name) {
		return System.getProperty("java.home") + "/bin/" + name;
	}

	/** The certificate of key alias, made on first use. */
	static X509Certificate key(String alias) throws Exception {
		File ks = new File(dir(), alias + ".p12");
		if (!ks.exists())
			run(tool("keytool"), "-genkeypair", "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "secret",
					"-keypass", "secret", "-alias", alias, "-keyalg", "RSA", "-keysize", "1024", "-validity", "3650",
					"-dname", "CN=" + alias);
		KeyStore store = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(ks);
		store.load(in, "secret".toCharArray());
		in.close();
		return (X509Certificate) store.getCertificate(alias);
	}

	/** An APK of package pkg signed with key alias, holding the given extra entries. */
	static File apk(File where, String pkg, String alias, String... entries) throws Exception {
		key(alias);
		File apk = new File(where, pkg + ".apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
		zip.write(pkg.getBytes("UTF-8"));
		for (String entry : entries) {
			zip.putNextEntry(new ZipEntry(entry));
			zip.write(entry.getBytes("UTF-8"));
		}
		zip.close();
		run(tool("jarsigner"), "-keystore", new File(dir(), alias + ".p12").getPath(), "-storetype", "PKCS12",
				"-storepass", "secret", apk.getPath(), alias);
		return apk;
	}

	/** What the package manager answers for the APK (and, when installed, for the package). */
	static PackageInfo register(Context context, File apk, String pkg, String label, String alias, boolean install)
			throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.publicSourceDir = apk.getPath();
		info.applicationInfo.nonLocalizedLabel = label;
		info.signatures = new Signature[] { new Signature(key(alias).getEncoded()) };
		shadowOf(context.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
		if (install)
			shadowOf(context.getPackageManager()).installPackage(info);
		return info;
	}

	static void exec(String dbPath, String sql, Object... args) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL(sql, args);
		db.close();
	}

	/** The scan singletons hold the context and databases of the test that made them. */
	static void reset() throws Exception {
		DatabaseHelperTest.resetSingletons(DatabaseHelper.class, VirusRecordDal.class, InstallAppDal.class,
				EScanManager.class, EScanConfig.class, VirusScanner.class, WhiteListDb.class);
		Field database = WhiteListDb.class.getDeclaredField("database");
		database.set(null, null);
		AppScanner.state.code = 8;
	}
}
