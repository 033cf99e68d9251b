/*
 * Sends a text message through the default SmsManager, splitting content of 70 or more characters
 * into parts. No sent or delivery intents are passed, and any exception, including one from null
 * content, is printed and swallowed.
 */
package unnamed;

import android.telephony.SmsManager;

import java.util.ArrayList;

public final class SmsSender
{
	public static void sendSms(String phoneNumber, String content)
	{
		try
		{
			final SmsManager smsManager = SmsManager.getDefault();
			if (content.length() >= 70)
			{
				ArrayList<String> messageContent = new ArrayList<String>();
				messageContent = smsManager.divideMessage(content);
				smsManager.sendMultipartTextMessage(phoneNumber, null, messageContent, null, null);
			} else
			{
				smsManager.sendTextMessage(phoneNumber, null, content, null, null);
			}
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
