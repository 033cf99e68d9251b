package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine): reads one SMS PDU (body and
 * sender) and turns a received SMS into an SmsEntity.
 */
interface SmsPduParser {
	String getBody();

	void parsePdu(byte[] pdu);

	String getSender();

	SmsEntity toEntity();
}
