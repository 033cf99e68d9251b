/*
 * Typed getters and setters over PreferenceStore keys that hold traffic plan settings and usage
 * counters. Two-part values such as daily usage and the start record date are stored as one "a/b"
 * string built from two numbers. The matching getters return that raw string, so callers must
 * split it. Getters supply defaults for missing keys: -1 for byte amounts, true for the status
 * flags, 1 for the closing day and 20 for the month warning. resetMonthUsage runs resetDayUsage
 * first and then zeroes the monthly counters.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.dal.DatabaseHelper;

public final class TrafficConfig {
	
	private Context context;
	public DatabaseHelper dbHelper;
	public PreferenceStore prefs;

	public TrafficConfig(Context context){
		this.context = context;
		// Preferences come from the application-wide store, not from the context passed in.
		this.prefs = TAApplication.getInstance().getPreferenceStore();
		this.dbHelper = DatabaseHelper.getInstance(this.context);
	}
	
	
	//method setMonthWarnDay
	public final void setMonthWarnDay(int value){
		this.prefs.putInt("traffic_month_warn_day", value);
	}
	
	//method setStartRecordDate
	public final void setStartRecordDate(int value1 , int value2){
		// For example, value1=3 and value2=15 are stored as "3/15"; getStartRecordDate returns
		// that string unchanged, or "" when unset.
		this.prefs.putString("traffic_start_record_date", new StringBuilder(String.valueOf(value1)).append("/").append(value2).toString());
	}
	
	//method setTotalForMonthUsed
	public final void setTotalForMonthUsed(long value){
		this.prefs.putLong("traffic_total_for_month_used", value);
	}

	//method setGprsUsedDay
	public final void setGprsUsedDay(long value1, long value2){
		// Stored as "value1/value2", so (1024, 2048) becomes "1024/2048".
		this.prefs.putString("traffic_gprs_used_day", new StringBuilder(String.valueOf(value1)).append("/").append(value2).toString());
	}
	
	//method isTrafficStatus
	public final boolean isTrafficStatus(){
		return this.prefs.getBoolean("traffic_status",true);
	}
	
	//method getCloseDayForMonth
	public final int getCloseDayForMonth(){
		return this.prefs.getInt("traffic_close_day_for_month", 1);
	}
	
	//method setGprsUsedMonth2
	public final void setGprsUsedMonth2(long value){
		this.prefs.putLong("traffic_gprs_used_month_2_", value);
	}
	
	//method setGprsUsedDayNight
	public final void setGprsUsedDayNight(long value1, long value2){
		this.prefs.putString("traffic_gprs_used_day_night", new StringBuilder(String.valueOf(value1)).append("/").append(value2).toString());
	}
	
	//method getTotalForMonth
	public final long getTotalForMonth(){
		// -1 is returned when no value has been stored.
		return this.prefs.getLong("traffic_total_for_month", -1L);
	}
	
	//method setGprsUsedMonth3
	public final void setGprsUsedMonth3(long value){
		this.prefs.putLong("traffic_gprs_used_month_3", value);
	}
	
	//method setGprsUsedDay2
	public final void setGprsUsedDay2(long value1, long value2){
		this.prefs.putString("traffic_gprs_used_day_2", new StringBuilder(String.valueOf(value1)).append("/").append(value2).toString());
	}
	
	//method getDayWarnValue
	public final long getDayWarnValue(){
		return this.prefs.getLong("traffic_day_warn_value", -1L);
	}
	
	//method setGprsUsedMonth4
	public final void setGprsUsedMonth4(long value){
		this.prefs.putLong("traffic_gprs_used_month_4", value);
	}
	
	//method setGprsUsedDay3
	public final void setGprsUsedDay3(long value1, long value2){
		this.prefs.putString("traffic_gprs_used_day_3", new StringBuilder(String.valueOf(value1)).append("/").append(value2).toString());
	}
	
	//method getTotalForMonthUsed
	public final long getTotalForMonthUsed(){
		return this.prefs.getLong("traffic_total_for_month_used", -1L);
	}
	
	//method setGprsUsedDay4
	public final void setGprsUsedDay4(long value1, long value2){
		this.prefs.putString("traffic_gprs_used_day_4", new StringBuilder(String.valueOf(value1)).append("/").append(value2).toString());
	}
	
	//method getGprsUsedDay
	public final String getGprsUsedDay(){
		// The default "-1/-1" keeps the two-part format, so a caller that splits on "/" still gets
		// two fields.
		return this.prefs.getString("traffic_gprs_used_day", "-1/-1");
	}
	
	//method getStartRecordDate
	public final String getStartRecordDate(){
		return this.prefs.getString("traffic_start_record_date", "");
	}
	
	//method isWarnStatus
	public final boolean isWarnStatus(){
		return this.prefs.getBoolean("traffic_warn_status", true);
	}
	
	//method isDayWarnStatus
	public final boolean isDayWarnStatus(){
		return this.prefs.getBoolean("traffic_day_warn_status", true);
	}
	
	//method getMonthWarn
	public final int getMonthWarn(){
		return this.prefs.getInt("traffic_month_warn",20);
	}

	//method resetDayUsage
	public final void resetDayUsage(){
		// Writes "0/0" to each of the four per-day usage keys.
		this.setGprsUsedDay(0L, 0L);
		this.setGprsUsedDay2(0L, 0L);
		this.setGprsUsedDay3(0L, 0L);
		this.setGprsUsedDay4(0L, 0L);
	}
	
	//method resetMonthUsage
	public final void resetMonthUsage(){
		this.resetDayUsage();
		this.setGprsUsedMonth2(0L);
		this.setGprsUsedMonth3(0L);
		this.setGprsUsedMonth4(0L);
		// The month total is set to 0, not removed, so getTotalForMonthUsed afterwards reads 0
		// rather than its -1 default.
		this.setTotalForMonthUsed(0L);
	}
}
