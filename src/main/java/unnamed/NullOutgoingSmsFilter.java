/*
 * An outgoing-SMS filter that does nothing. Every setter ignores its argument. onFiltering returns
 * FilterDefaults.defaultResult whatever the message is, and defalutFilterConfig returns
 * FilterDefaults.defaultConfig. Both objects are shared with NullIncomingCallFilter.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.AbsSysDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterConfig;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IContactDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IEntityConverter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.ISmsDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.OutgoingSmsFiter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.TelephonyEntity;

final class NullOutgoingSmsFilter extends OutgoingSmsFiter {

	@Override
	public void setSystDao(AbsSysDao dao) {
		
	}

	@Override
	protected FilterResult onFiltering(TelephonyEntity data,
			Object[] separateValues) {
		// Both arguments are ignored, so every outgoing message gets the same result instance.
		return FilterDefaults.defaultResult;
	}

	@Override
	public void setPrivateSmsDao(ISmsDao<? extends SmsEntity> smsDao) {
		
	}

	@Override
	public void setPrivateListDao(
			IContactDao<? extends ContactEntity> privateListDao) {
		
	}

	@Override
	public void setEntityConvertor(IEntityConverter convert) {
		
	}
	@Override
	public FilterConfig defalutFilterConfig() {
		return FilterDefaults.defaultConfig;
	}

}
