/*
 * Parses one SMS PDU with the public SmsMessage API. If that throws, it retries with the
 * platform's internal GSM parser, reached through reflection. The reflective method and
 * constructor are cached in static fields shared by all instances. When both paths fail, message
 * is null and getBody and getSender return null. toEntity always returns null.
 */
package unnamed;

import android.telephony.SmsMessage;

import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

final class ReflectiveSmsPduReader implements SmsPduParser {
	private static Method createFromPduMethod;
	private static Constructor<SmsMessage> messageConstructor;
	
	private SmsMessage message;
	@Override
	public String getBody() {
		return message != null ? message.getMessageBody() : null;
	}

	@Override
	public void parsePdu(byte[] pduByteBytes) {
		try {
			message = SmsMessage.createFromPdu(pduByteBytes);
			// Reading the body forces decoding, so an undecodable PDU throws here and takes the
			// fallback path. A null result from createFromPdu also takes the fallback path.
			message.getMessageBody();
		} catch (Throwable e) {
			// fall back to the internal GSM parser when the public API fails
			try {
				// The lookup runs again on any later call while either field is still null, for
				// example after an earlier lookup threw.
				if (createFromPduMethod == null ||
						messageConstructor == null) {
					createFromPduMethod = Class.forName("com.android.internal.telephony.gsm.SmsMessage").getMethod("createFromPdu",
							new Class[]{byte[].class});
					createFromPduMethod.setAccessible(true);
					messageConstructor = SmsMessage.class.getDeclaredConstructor(Class.forName("com.android.internal.telephony.SmsMessageBase"));
					messageConstructor.setAccessible(true);
				}
				// Wraps the internal message in a public SmsMessage through its non-public
				// constructor that takes SmsMessageBase.
				message = messageConstructor.newInstance(
						createFromPduMethod.invoke(null, new Object[]{pduByteBytes}));
				message.getMessageBody();			
			} catch (Exception ex) {
				message = null;
			}
		}
	}

	@Override
	public String getSender() {
		return message != null ? message.getOriginatingAddress() : null;
	}

	@Override
	public SmsEntity toEntity() {
		return null;
	}
}
