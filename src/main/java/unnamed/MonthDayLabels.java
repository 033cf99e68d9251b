/*
 * Returns day labels for the current month in GMT+8, running from 1日 up to that month's last day.
 */
package unnamed;

import android.text.format.Time;

import java.util.ArrayList;
import java.util.List;

public final class MonthDayLabels {

	// 获得本月的所有天数
	public static List<String> getDayLabelsOfCurrentMonth(){
		// Inserting at index 0 from 31 downward leaves the list ordered 1日 to 31日.
		List<String> arr = new ArrayList<String>();
		arr.add(0, "31日");
		arr.add(0, "30日");
		arr.add(0, "29日");
		arr.add(0, "28日");
		arr.add(0, "27日");
		arr.add(0, "26日");
		arr.add(0, "25日");
		arr.add(0, "24日");
		arr.add(0, "23日");
		arr.add(0, "22日");
		arr.add(0, "21日");
		arr.add(0, "20日");
		arr.add(0, "19日");
		arr.add(0, "18日");
		arr.add(0, "17日");
		arr.add(0, "16日");
		arr.add(0, "15日");
		arr.add(0, "14日");
		arr.add(0, "13日");
		arr.add(0, "12日");
		arr.add(0, "11日");
		arr.add(0, "10日");
		arr.add(0, "9日");
		arr.add(0, "8日");
		arr.add(0, "7日");
		arr.add(0, "6日");
		arr.add(0, "5日");
		arr.add(0, "4日");
		arr.add(0, "3日");
		arr.add(0, "2日");
		arr.add(0, "1日");
		
		Time now = new Time("GMT+8");
        now.setToNow();
        int month = now.month+1;		//注意,Time对象的month值,是0~11
        int year =now.year;
        System.out.println(year+":"+month);
        System.out.println("month:"+month);
		if(month==1 || month==3 || month==5 || month==7 || month==8 || month==10 || month==12){
			return arr;
		}
		
		else if(month==2){
			// Years divisible by 4 get 29 labels, others 28. Shorter months return a view on the
			// same list; for example, April gives subList(0, 30), ending at 30日.
			if(year%4==0){
				return arr.subList(0, 29);
			}
			
			return arr.subList(0, 28);
		}
		
		else if(month==4 || month==6 || month==9 || month==11){
			return arr.subList(0, 30);
		}
		// Reached only if the month falls outside 1 to 12, in which case all 31 labels are
		// returned.
		return arr;
	}	
}
