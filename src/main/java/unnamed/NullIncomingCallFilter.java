/*
 * An incoming-call filter that does nothing. Every setter ignores its argument, so no DAO or
 * device controller is ever kept. Filtering always returns FilterDefaults.defaultResult and the
 * config is always FilterDefaults.defaultConfig. The result therefore never depends on the call
 * data or on any whitelist, blacklist or call-log contents.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.AbsSysDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterConfig;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IContactDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.ILastCallLogDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IPhoneDeviceController;
import com.torrovik.mobileguard.tmsecure.module.aresengine.InComingCallFilter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.TelephonyEntity;

final class NullIncomingCallFilter extends InComingCallFilter {
	@Override
	public void setSysDao(AbsSysDao sysDao) {
		
	}
	
	@Override
	protected FilterResult onFiltering(TelephonyEntity data,
			Object[] separateValues) {
		// Returns the same shared instance on every call, also used by NullOutgoingSmsFilter, so
		// changing it affects both filters.
		return FilterDefaults.defaultResult;
	}
	
	@Override
	public FilterConfig defalutFilterConfig() {
		return FilterDefaults.defaultConfig;
	}

	@Override
	public void setWhitelistDao(IContactDao<? extends ContactEntity> contactDao) {
		
	}

	@Override
	public void setBlacklistDao(
			IContactDao<? extends ContactEntity> blacklistDao) {
		
	}

	@Override
	public void setPrivatelistDao(
			IContactDao<? extends ContactEntity> privatelistDao) {
		
	}

	@Override
	public void setLastCallLogDao(ILastCallLogDao dao) {
		
	}

	@Override
	public void setPhoneDeviceController(
			IPhoneDeviceController phoneDeviceController) {
		
	}
}
