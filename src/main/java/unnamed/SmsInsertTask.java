/*
 * A deferred action that ContactFilterItem adds to a FilterResult. When run, it removes the
 * message from the owning filter's pending entities, converts it if a converter is set, and passes
 * the message and result to the insert handler.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

final class SmsInsertTask implements Runnable{
	final ContactFilterItem owner;
	final FilterResult result;
	SmsInsertTask(ContactFilterItem owner , FilterResult result) {
		super();
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		SmsEntity sms = (SmsEntity)result.mData;
		owner.owner.pendingEntities.remove(sms);
		if (owner.owner.entityConverter != null) {
			sms = owner.owner.entityConverter.convert(sms);
		}
		owner.owner.insertHandler.insert(sms, result);
	}
}
