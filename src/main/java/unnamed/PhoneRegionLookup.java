/*
 * Answers carrier and region questions for phone numbers. The single instance is built on the
 * first getInstance call and opens regions.db in the app's database directory. It deletes that
 * file when it lacks a version table or its version value is below 1, and unpacks it from the
 * zipped asset db/regions.bin when the file is missing. getCarrier needs only the static prefix
 * lists. getRegion also queries the database for landline area codes and mobile number ranges,
 * then appends a carrier label chosen from the same lists.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.TAApplication;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PhoneRegionLookup
{
	/**
	 * Stays null when opening failed; getRegion then skips every database lookup.
	 */
	private SQLiteDatabase database;
	private static PhoneRegionLookup instance;
	/**
	 * Three-digit prefixes shared by getCarrier and getRegion; a prefix found in none of the three
	 * lists yields an unknown label.
	 */
	private static List<String> mobilePrefixes;
	private static List<String> unicomPrefixes;
	private static List<String> telecomPrefixes;

	static
	{
		mobilePrefixes = new ArrayList<String>();
		mobilePrefixes.add("134");
		mobilePrefixes.add("135");
		mobilePrefixes.add("136");
		mobilePrefixes.add("137");
		mobilePrefixes.add("138");
		mobilePrefixes.add("139");
		mobilePrefixes.add("147");
		mobilePrefixes.add("150");
		mobilePrefixes.add("151");
		mobilePrefixes.add("152");
		mobilePrefixes.add("157");
		mobilePrefixes.add("158");
		mobilePrefixes.add("159");
		mobilePrefixes.add("182");
		mobilePrefixes.add("183");
		mobilePrefixes.add("187");
		mobilePrefixes.add("188");

		unicomPrefixes = new ArrayList<String>();
		unicomPrefixes.add("130");
		unicomPrefixes.add("131");
		unicomPrefixes.add("132");
		unicomPrefixes.add("155");
		unicomPrefixes.add("156");
		unicomPrefixes.add("185");
		unicomPrefixes.add("186");
		unicomPrefixes.add("145");

		telecomPrefixes = new ArrayList<String>();
		telecomPrefixes.add("133");
		telecomPrefixes.add("153");
		telecomPrefixes.add("180");
		telecomPrefixes.add("181");
		telecomPrefixes.add("189");
	}

	private PhoneRegionLookup(Context context)
	{
		Cursor cursor = null;
		File databaseFile = context.getDatabasePath("regions.db");
		if (databaseFile.exists())
		{
			try
			{
				database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				// Looks for a schema object named version; without one, the file is closed and
				// deleted so that it is re-extracted below.
				cursor = database.rawQuery("select * from sqlite_master where name=?", new String[] { "version" });
				if ((cursor != null) && (cursor.getCount() > 0))
				{
					Cursor versionCursor = database.rawQuery("select * from version", null);
					if ((versionCursor != null) && (versionCursor.getCount() > 0))
					{
						versionCursor.moveToFirst();
						long databaseVersion = 1L;
						// Reads the first row's name column as the stored version; a value below 1
						// discards the file.
						long updateVersion = versionCursor.getInt(versionCursor.getColumnIndex("name"));
						if (databaseVersion > updateVersion)
						{
							versionCursor.close();
							database.close();
							databaseFile.delete();
						}
					}
					if ((versionCursor != null) && (!versionCursor.isClosed()))
						versionCursor.close();
				} else
				{
					database.close();
					databaseFile.delete();
				}
				if ((cursor != null) && (!cursor.isClosed()))
					cursor.close();
			} catch (Exception e)
			{
				e.printStackTrace();
				if ((database != null) && database.isOpen())
					database.close();
				databaseFile.delete();
			}
		}

		// Runs after a delete above or when the file never existed; if the check passed, the
		// database opened above stays in use.
		if (!databaseFile.exists())
		{
			InputStream inputStream;
			try
			{
				inputStream = context.getAssets().open("db/regions.bin");
				File destinationDirectory = databaseFile.getParentFile();

				File regionsDatabaseFile = new File(destinationDirectory,"regions.db");

				if (!regionsDatabaseFile.exists())
					ZipExtractor.unzip(inputStream, destinationDirectory.getAbsolutePath());

				database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static PhoneRegionLookup getInstance(Context context)
	{
		// A context is needed only on the first call; later calls may pass null and still get the
		// cached instance.
		if ((instance == null) && (context == null))
			throw new IllegalArgumentException("Argument context can't be null!!!");

		if (instance == null)
			instance = new PhoneRegionLookup(context);

		return instance;
	}

	/**
	 * Static, so it works without getInstance. Example: a stripped 11-digit number 13012345678 has
	 * prefix 130, which is found in unicomPrefixes; any other length keeps the unknown label.
	 */
	public static String getCarrier(String phoneNumber)
	{
		String carrier = "未知";
		if (phoneNumber != null)
		{
			phoneNumber = phoneNumber.replace("+86", "");
			phoneNumber = PhoneNumbers2.stripChinaPrefixCopy(phoneNumber);
			if (phoneNumber.length() == 11)
			{
				String prefix = phoneNumber.substring(0, 3);
				if (mobilePrefixes.contains(prefix))
					carrier = "移动";
				else if (unicomPrefixes.contains(prefix))
					carrier = "联通";
				else if (telecomPrefixes.contains(prefix))
					carrier = "电信";
				else
					carrier = "未知";
			}
		}
		return carrier;
	}

	public final String getRegion(String phoneNumber)
	{
		String region = "未知地区";
		if (phoneNumber != null)
		{
			// Short numbers return early. A 5- or 6-digit number starting with 5 or 6 gets the
			// group short-number label, and a 3-digit one starting with 7 gets the family-number
			// label; other short numbers fall through.
			phoneNumber = PhoneNumbers2.stripChinaPrefixCopy(phoneNumber);
			// 判断是否为特殊服务号码
			if (PhoneNumbers2.isShortNumber(phoneNumber))
			{
				// 集团短号
				if (((phoneNumber.startsWith("5")) || (phoneNumber.startsWith("6")))
						&& (phoneNumber.length() >= 5 && phoneNumber.length() <= 6))
					return "集团短号";
				if ((phoneNumber.startsWith("7")) && (phoneNumber.length() == 3))
					return "家庭号码";
			}
		}
		// Lookups need at least seven characters and an open database; otherwise the
		// unknown-region label is returned.
		if (phoneNumber != null && phoneNumber.length() >= 7 && database != null)
		{
			// A * or # in the first seven positions leaves the default unknown-region label.
			if ((phoneNumber.indexOf("*") >= 0) && (phoneNumber.indexOf("*") <= 6))
			{ // 含*号，地区未知
			} else if ((phoneNumber.indexOf("#") >= 0) && (phoneNumber.indexOf("#") <= 6))
			{ // 含#号，地区未知
			} else
			{
				// 判断是否为座机号码
				phoneNumber = PhoneNumbers2.stripChinaPrefixCopy(phoneNumber);
				if (phoneNumber.startsWith("0"))
				{
					String areaCode;
					// The digit after the leading 0 picks the area-code length: 01012345678 gives
					// 10, and 05711234567 gives 571. A non-digit there makes parseInt throw
					// NumberFormatException.
					int secondSignificantDigit = Integer.parseInt(String.valueOf(phoneNumber.charAt(1)));
					if (secondSignificantDigit < 3)
						areaCode = phoneNumber.substring(1, 3);
					else
						areaCode = phoneNumber.substring(1, 4);

					Cursor cursor = database.rawQuery("SELECT * FROM areas WHERE areacode = ? LIMIT 1", new String[] { areaCode });
					if (cursor.moveToFirst())
					{
						String province = cursor.getString(cursor.getColumnIndexOrThrow("province"));
						String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
						if (!province.equals(city))
							region = province + city;
						else
							region = province;
					} else
						region = "未知地区";
					cursor.close();
				} else
				{
					// 移动
					String sectionTable = null;
					// The second digit selects the range table; other prefixes, such as 16 or 19,
					// have no table and give the unknown-region label.
					if (phoneNumber.startsWith("13"))
						sectionTable = "sec_13";
					else if (phoneNumber.startsWith("14"))
						sectionTable = "sec_14";
					else if (phoneNumber.startsWith("15"))
						sectionTable = "sec_15";
					else if (phoneNumber.startsWith("17"))
						sectionTable = "sec_17";
					else if (phoneNumber.startsWith("18"))
						sectionTable = "sec_18";
					String phoneSecPart = "";
					if (sectionTable != null)
					{
						// Digits three to seven form the range key: 13812345678 gives 81234 in
						// sec_13.
						phoneSecPart = phoneNumber.substring(2, 7);
						region = "";
						// Each row's prefix marks the start of a range, so the row with the
						// largest prefix not above the key is the match.
						Cursor cursor = database
								.rawQuery("select a.areacode as areacode ,a.province as province,a.city as city, s.area as carrier from "
										+ sectionTable
										+ " s inner join areas a on a.id=s.area where s.prefix <= ? order by s.prefix desc limit 1",
										new String[] { phoneSecPart });
						if (cursor.moveToFirst())
						{
							String province = cursor.getString(cursor.getColumnIndexOrThrow("province"));
							String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));

							if (!province.equals(city))
							{
								region += province;
								region += city;
							} else
								region += province;
						}
						// When no row matched, region is still empty and ends up holding only the
						// carrier label.
						cursor.close();
						String prefix = phoneNumber.substring(0, 3);
						region += mobilePrefixes.contains(prefix) ? "移动"
								: unicomPrefixes.contains(prefix) ? "联通"
										: telecomPrefixes.contains(prefix) ? "电信" : "未知运营商";
					} else
					{
						region = "未知地区";
					}
				}

				// For 11- or 13-character numbers, the landline marker text is removed from the
				// label.
				if ((phoneNumber.length() == 11) || (phoneNumber.length() == 13))
					region = region.replace("固话", "");
				// The bare service-number labels for the three carriers become an empty string, so
				// callers may receive an empty region.
				if ((region.equals("移动服务号码")) || (region.equals("联通服务号码"))
						|| (region.equals("电信服务号码")))
					region = "";
			}
		} else
		{
			region = "未知地区";
		}
		return region;
	}
}
