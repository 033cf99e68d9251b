/*
 * Builds an SmsEntity from an intent by parsing each PDU in its "pdus" extra and joining the
 * bodies in order. Parsing goes to a delegate chosen on the first parsePdu call: the reflective
 * reader above SDK 3, the legacy reader otherwise. getBody and getSender need an earlier parsePdu,
 * because that is where the delegate is created.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;
import com.torrovik.mobileguard.tmsecure.utils.SDKUtil;

final class SmsPduReader implements SmsPduParser {
	private SmsPduParser delegate;
	private Intent intent;
	
	public SmsPduReader(Intent intent) {
		// Copies the intent, so later changes to the caller's intent do not alter the stored one.
		this.intent = new Intent(intent);
	}

	@Override
	public String getBody() {
		return delegate.getBody();
	}

	@Override
	public void parsePdu(byte[] pduByteBytes) {
		if (delegate == null) {
			if (SDKUtil.getSDKVersion() > 3) {
				delegate = new ReflectiveSmsPduReader();
			} else {
				delegate = new LegacySmsPduReader();
			}
		}
		delegate.parsePdu(pduByteBytes);
	}

	@Override
	public String getSender() {
		return delegate.getSender();
	}

	@Override
	public SmsEntity toEntity() {
		Bundle bundle = intent.getExtras();
		Object[] pdus = null;
		if (bundle != null) {
			pdus = (Object[]) bundle.get("pdus");
		}
		if (pdus == null || pdus.length == 0) {
			return null;
		}
		
		StringBuffer bodyBuffer = new StringBuffer();
		String phoneNum = null;
		for (int i = 0; i < pdus.length; i++) {
			if (pdus[i] != null) {
				parsePdu((byte[]) pdus[i]);
				String body = this.getBody();
				if (body == null) {
					// A PDU that fails to parse ends the loop, so the body keeps only the parts
					// before it. Null entries are skipped.
					break;
				}
				bodyBuffer.append(body);
				// The sender comes from the first PDU that parses. If none parses, the method
				// returns null.
				if (phoneNum == null) {
					phoneNum = this.getSender();
				}
			}
		}
		
		if (phoneNum == null) {
			return null;
		}
		
		SmsEntity smsEntity = new SmsEntity();
		smsEntity.phonenum = phoneNum;
		smsEntity.body = bodyBuffer.toString();
		smsEntity.type = 1;
		smsEntity.protocolType = 0;
		// The copied intent is kept as the entity's raw data.
		smsEntity.raw = intent;
		return smsEntity;
	}

}
