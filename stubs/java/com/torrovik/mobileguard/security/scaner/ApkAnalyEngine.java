package com.torrovik.mobileguard.security.scaner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the work of the vendor's native engine libapk-analy (see stubs/native/apk-analy.c,
 * which calls these methods and writes the results into ApkAnaly's fields). It reads the APK
 * itself: the file's MD5, its entries (assets, lib, res/raw), the class names of classes.dex and
 * the signing certificates; and it answers from VirusCheck.db: whether a value is in one of the
 * black-list tables, the library version, and runs update statements.
 * Lists are returned joined by ';'. A certificate's magic is its MD5 (the value black_sig holds).
 */
public final class ApkAnalyEngine
{
	static String hex(String algorithm, byte[] data) throws Exception
	{
		StringBuilder builder = new StringBuilder();
		for (byte b : MessageDigest.getInstance(algorithm).digest(data))
			builder.append(String.format("%02X", b & 0xff));
		return builder.toString();
	}

	public static String fileMd5(String path) throws Exception
	{
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream in = new FileInputStream(path);
		try
		{
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1)
				digest.update(buffer, 0, n);
		}
		finally
		{
			in.close();
		}
		StringBuilder builder = new StringBuilder();
		for (byte b : digest.digest())
			builder.append(String.format("%02X", b & 0xff));
		return builder.toString();
	}

	/** Entry names under the given prefix, joined by ';'. */
	public static String entries(String path, String prefix) throws Exception
	{
		StringBuilder builder = new StringBuilder();
		ZipFile zip = new ZipFile(path);
		try
		{
			Enumeration<? extends ZipEntry> e = zip.entries();
			while (e.hasMoreElements())
			{
				String name = e.nextElement().getName();
				if (name.startsWith(prefix) && !name.endsWith("/"))
					builder.append(name).append(';');
			}
		}
		finally
		{
			zip.close();
		}
		return builder.toString();
	}

	/** Class names defined in classes.dex ("com.a.B;com.a.C;"), empty when there is no dex. */
	public static String classNames(String path) throws Exception
	{
		byte[] dex;
		ZipFile zip = new ZipFile(path);
		try
		{
			ZipEntry entry = zip.getEntry("classes.dex");
			if (entry == null)
				return "";
			dex = zip.getInputStream(entry).readAllBytes();
		}
		finally
		{
			zip.close();
		}
		StringBuilder builder = new StringBuilder();
		int stringIds = u4(dex, 0x3C), typeIds = u4(dex, 0x44);
		int classCount = u4(dex, 0x60), classDefs = u4(dex, 0x64);
		for (int i = 0; i < classCount; i++)
		{
			int typeIdx = u4(dex, classDefs + i * 32);
			int stringIdx = u4(dex, typeIds + typeIdx * 4);
			int p = u4(dex, stringIds + stringIdx * 4);
			while ((dex[p++] & 0x80) != 0)
			{
				// skips the uleb128 length
			}
			int end = p;
			while (dex[end] != 0)
				end++;
			String descriptor = new String(dex, p, end - p, "UTF-8");
			builder.append(descriptor.substring(1, descriptor.length() - 1).replace('/', '.')).append(';');
		}
		return builder.toString();
	}

	private static int u4(byte[] b, int off)
	{
		return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
	}

	/** The certificates that signed the APK's entries. */
	public static Cert[] certs(String path) throws Exception
	{
		List<Cert> list = new ArrayList<Cert>();
		JarFile jar = new JarFile(path);
		try
		{
			byte[] buffer = new byte[8192];
			Enumeration<JarEntry> e = jar.entries();
			while (e.hasMoreElements() && list.isEmpty())
			{
				JarEntry entry = e.nextElement();
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/"))
					continue;
				InputStream in = jar.getInputStream(entry);
				while (in.read(buffer) != -1)
				{
				}
				in.close();
				Certificate[] certificates = entry.getCertificates();
				if (certificates == null)
					continue;
				for (Certificate c : certificates)
				{
					byte[] encoded = c.getEncoded();
					String md5 = hex("MD5", encoded);
					list.add(new Cert(encoded, md5, hex("SHA-1", encoded), md5));
				}
			}
		}
		finally
		{
			jar.close();
		}
		return list.toArray(new Cert[list.size()]);
	}

	/** Whether any of the ';'-joined values is a row of table.column in the database. */
	public static boolean listed(String dbPath, String table, String column, String values)
	{
		if (dbPath == null || values == null || values.length() == 0)
			return false;
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		try
		{
			for (String value : values.split(";"))
			{
				Cursor cursor = db.rawQuery("select 1 from " + table + " where " + column + "=? limit 1", new String[] { value });
				boolean found = cursor.moveToFirst();
				cursor.close();
				if (found)
					return true;
			}
			return false;
		}
		finally
		{
			db.close();
		}
	}

	/** The date row of table version, for example "2014-09-26". */
	public static String version(String dbPath)
	{
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		try
		{
			Cursor cursor = db.rawQuery("select date from version", null);
			String date = cursor.moveToFirst() ? cursor.getString(0) : "";
			cursor.close();
			return date;
		}
		finally
		{
			db.close();
		}
	}

	/** Runs the statements in one transaction; false (nothing kept) when one fails. */
	public static boolean exec(String dbPath, Object[] statements)
	{
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		try
		{
			db.beginTransaction();
			for (Object sql : statements)
			{
				if (sql != null && sql.toString().trim().length() > 0)
					db.execSQL(sql.toString());
			}
			db.setTransactionSuccessful();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			db.endTransaction();
			db.close();
		}
	}
}
