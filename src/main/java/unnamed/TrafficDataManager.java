/*
 * Looks up query codes in a bundled SQLite database, keeps the user's region and carrier choices
 * in PreferenceStore, and parses usage-report SMS text into bytes. openDatabase copies the
 * database from a raw resource into the app's databases folder when the file is missing. Each
 * query method opens it, reads through a Cursor and closes both before returning. The static query
 * methods reach the singleton through the instance field, so getInstance must run first.
 * parseUsedTraffic chooses a parser by sender code and returns -1 for text it does not recognise.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class TrafficDataManager {
	
	public static final String packageName = TAApplication.getInstance().getPackageName();
	/** The app's own databases folder. */
	public static final String databaseDir = TAApplication.getInstance().getDatabasePath("torrovik.db").getParent();
	/**
	 * Chunk size for copying the bundled database; the loop reads until read returns 0 or less, so
	 * larger files still copy in full.
	 */
	private final int bufferSize = 400000;
	private Context context;
	/**
	 * Shared instance, created by the first getInstance call that passes a non-null context.
	 */
	private static TrafficDataManager instance;
	/**
	 * Replaced by a new map on every getScanInfo call, so a later call leaves a map already
	 * returned untouched.
	 */
	private HashMap<String, String> resultMap;
	private PreferenceStore prefs;

	private TrafficDataManager(Context context) {
		this.context = context;
		this.prefs = TAApplication.getInstance().getPreferenceStore();
	}
	
	// method getInstance
	public static TrafficDataManager getInstance(Context context) {
		// A null context is rejected only while no instance exists; after that the argument is
		// ignored.
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}

		if (instance == null) {
			instance = new TrafficDataManager(context);
		}

		return instance;
	}
	
	//method openDatabase: copies the bundled database from raw resources on first use
	private SQLiteDatabase openDatabase(String dbPath){
		SQLiteDatabase db = null;
		try {
			File file = new File(dbPath);
			// The copy runs only when the file at dbPath is missing, and it writes to
			// databaseDir/torrovik.db, the path every caller passes.
			if (!file.exists()) {
				File file2 = new File(databaseDir, "torrovik.db");
				file2.getParentFile().mkdirs();
				InputStream open = this.context.getResources().openRawResource(R.raw.torrovik);
				FileOutputStream fileOutputStream = new FileOutputStream(file2);
				byte[] bArr = new byte[this.bufferSize];
				while (true) {
					int read = open.read(bArr);
					if (read <= 0) {
						break;
					}
					fileOutputStream.write(bArr, 0, read);
				}
				fileOutputStream.close();
				open.close();
			}
			// If the copy throws, the exception is logged and null is returned.
			db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return db;
	}
	
	//method getProvinces
	public static ArrayList<String> getProvinces(){
		// Static, so it reads the instance field directly; getInstance must already have been
		// called.
		SQLiteDatabase openDatabase  = instance.openDatabase(new StringBuilder(String.valueOf(databaseDir)).append("/torrovik.db").toString());
		ArrayList<String> provinceList = new ArrayList<String>();
		
		// Grouping returns each province once, and the list keeps the cursor's row order.
		Cursor query = openDatabase.rawQuery("select province from llcx group by province order by _id", null);
		if(query != null){
			while(query.moveToNext()){
				provinceList.add(query.getString(query.getColumnIndex("province")));
			}
		}
		query.close();
		
		openDatabase.close();
		return provinceList;
	}
	
	
	//method getCities
	public static ArrayList<String> getCities(String provinceCode){
		SQLiteDatabase openDatabase = instance.openDatabase(new StringBuilder(String.valueOf(databaseDir)).append("/torrovik.db").toString());
		ArrayList<String> cityList = new ArrayList<String>();
		// Same pattern as getProvinces, limited to one province; the code is bound as a query
		// argument.
		Cursor query = openDatabase.rawQuery("select city from llcx where province=? group by city order by _id", new String[] { String.valueOf(provinceCode) });
		if(query != null){
			while(query.moveToNext()){
				int columnIndex = query.getColumnIndex("city");
				cityList.add(query.getString(columnIndex));
			}
		}
		query.close();
		openDatabase.close();
		return cityList;
	}
	
	//method getScanInfoByArea
	public final HashMap<String, String> getScanInfoByArea(String areaCode, String logo){
		String scanSms;
		// New map on each call; it maps the scan_sms value to the scan_number value and is left
		// empty when no row matches.
		this.resultMap = new HashMap<String,String>();
		TrafficDataManager instance = getInstance(this.context);
		SQLiteDatabase openDatabase = instance.openDatabase(new StringBuilder(String.valueOf(databaseDir)).append("/torrovik.db").toString());
		Cursor query = openDatabase.rawQuery("select  scan_sms,scan_number from llcx where area_no=?and card_type=? ", new String[] { areaCode , logo });
		// Only the first matching row is used; other rows for the same area and card type are
		// ignored.
		if (query.moveToNext()) {
			scanSms = query.getString(0);
			String scanNumber = query.getString(1);
			this.resultMap.put(scanSms, scanNumber);
		}
		query.close();
		openDatabase.close();
		return this.resultMap;
	}
	
	//method getScanInfoByCity
	public final HashMap<String, String> getScanInfoByCity(String city, String logo){
		String scanSms;
		this.resultMap = new HashMap<String,String>();
		TrafficDataManager instance = getInstance(this.context);
		SQLiteDatabase openDatabase = instance.openDatabase(new StringBuilder(String.valueOf(databaseDir)).append("/torrovik.db").toString());
		Cursor query = openDatabase.rawQuery("select  scan_sms,scan_number from llcx where city=?and card_type=? ", new String[] { city, logo });
		if (query.moveToNext()) {
			scanSms = query.getString(0);
			String scanNumber = query.getString(1);
			this.resultMap.put(scanSms, scanNumber);
		}
		query.close();
		openDatabase.close();
		return this.resultMap;
	}
	
	//method getProvinceId
	public final String getProvinceId(){
		// The region and carrier identifiers below are plain strings that default to "" when never
		// set.
		return this.prefs.getString("ProvinceId","");
	}
	
	//method setProvinceId
	public final void setProvinceId(String value){
		this.prefs.putString("ProvinceId",value);
	}
	
	//method getCityId
	public final String getCityId(){
		return this.prefs.getString("CityId","");
	}
	
	//method setCityId
	public final void setCityId(String value){
		this.prefs.putString("CityId",value);
	}
	
	//method getBrandId
	public final String getBrandId(){
		return this.prefs.getString("BrandId","");
	}
	
	//method setBrandId
	public final void setBrandId(String value){
		this.prefs.putString("BrandId",value);
	}
	
	//method getCarryId
	public final String getCarryId(){
		return this.prefs.getString("CarryId","");
	}
	
	//method setCarryId
	public final void setCarryId(String value){
		this.prefs.putString("CarryId",value);
	}
	
	//method getMobileContent
	public final String getMobileContent(){
		return this.prefs.getString("MobileContent","");
	}
	
	//method setMobileContent
	public final void setMobileContent(String value){
		this.prefs.putString("MobileContent",value);
	}
	
	//method enableLocalDb
	public final void enableLocalDb(){
		// Only ever sets the flag to true; isLocalDb returns false until this has been called.
		this.prefs.putBoolean("traffic_local_db", true);
	}
	
	//method setMobileAddress
	public final void setMobileAddress(String value){
		this.prefs.putString("MobileAddress", value);
	}
	
	//method isLocalDb
	public final boolean isLocalDb(){
		return this.prefs.getBoolean("traffic_local_db", false);
	}
	
	//method getMobileAddress
	public final String getMobileAddress(){
		return this.prefs.getString("MobileAddress","");
	}
	
	//parseMobileTraffic
	private static long parseMobileTraffic(String content){
		// -1 is returned when neither marker is present or parsing fails. Otherwise the sum starts
		// from 0, so one segment of "12.5MB" gives 12.5*1024*1024 = 13107200.
		long usedTraffic = -1L;
		// Either marker starts parsing, but only the segments after the used-data marker are
		// summed, so text with only the remaining-quota marker gives 0.
		if(content.contains("已使用数据流量") || content.contains("套餐内剩余流量")){
			usedTraffic = 0L;
			try {
				String[] splitStr = content.split("已使用数据流量");
				// Index 0 is the text before the first marker; each later segment must begin with
				// a number followed by "MB".
				for (int i = 1; i < splitStr.length; i++) {
					String splitStr2 = splitStr[i];
					float parseFloat = Float.parseFloat(splitStr2.substring(0, splitStr2.indexOf("MB")));
					long previous = usedTraffic;
					usedTraffic = (long) (parseFloat * 1024.0f * 1024.0f) + previous;
				}
			}catch (Exception ex) {
				// On a parse failure the total summed so far is returned, not -1.
				return usedTraffic;
			}
		}
		
		return usedTraffic;
	}
	
	//parseUnicomTraffic
	private static long parseUnicomTraffic(String content){
		// Values are in KB and are converted to bytes at the end. The sum starts at 0, so a
		// single "300" segment gives 300 * 1024 = 307200.
		long usedTraffic = -1L;
		// Three layouts are checked in order: the first two sum the KB figure after each "KB,已使用"
		// marker, and the third takes usage from fixed colon-separated fields.
		if(content.contains("GPRS本地流量") || content.contains("KB,已使用")){
			usedTraffic = 0L;
			try{
				String[] splitStr3 = content.split("KB,已使用");
				for (int i = 1; i < splitStr3.length; i++) {
					String splitStr4 = splitStr3[i];
					long parseLong = Long.parseLong(splitStr4.substring(0, splitStr4.indexOf("KB")));
					long previous = usedTraffic;
					usedTraffic = parseLong + previous;
				}
				// Summed KB are converted to bytes; segments of 300 and 200 give 500 * 1024 =
				// 512000.
				return usedTraffic * 1024L;
			}catch (Exception ex) {
				// A failure returns the partial sum as counted, without the KB-to-byte conversion.
				return usedTraffic;
			}
		}
		else if (content.contains("GPRS国内流量") && !content.contains("GPRS本地流量")) {
			usedTraffic = 0L;
			try{
				String[] splitStr3 = content.split("KB,已使用");
				for (int i = 1; i < splitStr3.length; i++) {
					String splitStr4 = splitStr3[i];
					long parseLong = Long.parseLong(splitStr4.substring(0, splitStr4.indexOf("KB")));
					long previous = usedTraffic;
					usedTraffic = parseLong + previous;
				}
				return usedTraffic * 1024L;
			}catch (ArrayIndexOutOfBoundsException ex2) {
				return usedTraffic;
			}
		}else if (content.contains("省内流量;优惠总和") || content.contains("gprs流量;优惠剩余")) {
			try{
				// Splits on the full-width colon; fields 4 to 7 must exist, field 4 must contain
				// "K", and fields 5 to 7 count as 0 when they lack one.
				String[]  splitStr5 = content.split("：");
				
				int kIndex = splitStr5[4].indexOf("K");
				String splitStr61 = splitStr5[4].substring(0, kIndex);
				String splitStr7 = "0";
				String splitStr8 = "0";
				String splitStr9 = "0";
				if (splitStr5[5].contains("K")) {
					int kIndex2 = splitStr5[5].indexOf("K");
					splitStr7 = splitStr5[5].substring(0, kIndex2);
				}
				if (splitStr5[6].contains("K")) {
					int kIndex3 = splitStr5[6].indexOf("K");
					splitStr8 = splitStr5[6].substring(0, kIndex3);
				}
				if (splitStr5[7].contains("K")) {
					int kIndex4 = splitStr5[7].indexOf("K");
					splitStr9 = splitStr5[7].substring(0, kIndex4);
				}
				float parseFloat7 = Float.parseFloat(splitStr61) * 1024.0f;
				// Bytes = (field6 + field4 - field5 - field7) * 1024; fields 4 to 7 of 100, 20,
				// 30, 10 give (30 + 100 - 20 - 10) * 1024 = 102400.
				usedTraffic = (long) (Float.parseFloat(splitStr8) * 1024.0f + parseFloat7 - Float.parseFloat(splitStr7) * 1024.0f - Float.parseFloat(splitStr9) * 1024.0f);
				
			}catch (Exception ex) {
				// This branch never sets the sum to 0, so a missing field or a bad number leaves
				// -1.
				return usedTraffic;
			}
		}
		return usedTraffic;
	}
	
	//method parseUsedTraffic
	public static long parseUsedTraffic(String code, String messgae){
		long usedTraffic = -1L;
		ObjectTracer.flushTraces();
		// code must be non-null; any code other than the three matched here returns -1.
		if(code.equals("10086")){
			usedTraffic = TrafficDataManager.parseMobileTraffic(messgae);
		}
		else if(code.equals("10010")){
			usedTraffic = TrafficDataManager.parseUnicomTraffic(messgae);
		}
		else if (code.equals("10001") && (messgae.contains("网流量") || messgae.contains("50分钟本地主叫") || messgae.contains("合一160分钟")) && (messgae.contains("网流量") || messgae.contains("月总共"))) {
			// This branch has no try block, so a malformed number reaches the caller. Like the
			// other parsers, it starts the sum at 0.
			usedTraffic = 0L;
			// Each segment after "MB,已使用" must begin with an MB figure; "1.5MB" adds 1.5 * 1024 *
			// 1024 = 1572864 bytes.
			String[] splitStr = messgae.split("MB,已使用");
			for (int i = 1; i < splitStr.length; i++) {
				String splitStr2 = splitStr[i];
				usedTraffic += (long)(Float.parseFloat(splitStr2.substring(0, splitStr2.indexOf("MB"))) * 1024.0f * 1024.0f);
			}
		}
		return usedTraffic;
	}
}
