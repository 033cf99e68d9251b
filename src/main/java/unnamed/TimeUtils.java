package unnamed;

import android.content.Context;

/**
 * getRequestTime is HarassRequestBuilder.formatLoginTimeStamp (the login timestamp sent as "time").
 */
public class TimeUtils {

	public static String getRequestTime(Context context) {
		return HarassRequestBuilder.formatLoginTimeStamp(context);
	}
}
