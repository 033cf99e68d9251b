/*
 * Parses one SMS PDU with the older android.telephony.gsm SmsMessage. A parse that throws leaves
 * message null, so getBody and getSender return null until a later parse succeeds. toEntity always
 * returns null.
 */
package unnamed;

import android.telephony.gsm.SmsMessage;

import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

final class LegacySmsPduReader implements SmsPduParser {
	private SmsMessage message;
	@Override
	public String getBody() {
		return message != null ? message.getMessageBody() : null;
	}

	@Override
	public void parsePdu(byte[] pduByteBytes) {
		try {
			message = SmsMessage.createFromPdu(pduByteBytes);
		} catch (Throwable e) {
			message = null;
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
