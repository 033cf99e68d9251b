package unnamed;

import android.content.Context;

import org.json.JSONException;

/**
 * ServerTime names two of HarassRequestBuilder's statics.
 */
public class ServerTime {

	public static String formatLoginTimeStamp(Context context) {
		return HarassRequestBuilder.formatLoginTimeStamp(context);
	}

	public static String buildPhoneListUpdate(Context context, String[] addedPhones, String[] removedPhones, int dataType)
			throws JSONException {
		return HarassRequestBuilder.buildPhoneListUpdate(context, addedPhones, removedPhones, dataType);
	}
}
