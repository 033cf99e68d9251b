package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.DataFilter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterConfig;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IContactDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IEntityConverter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.ISmsDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.TelephonyEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine): the sent-SMS filter. An SMS to
 * a number on contactList, when its field (0) is set to state 2, is moved into insertHandler's
 * store (ContactFilterItem, SmsInsertTask).
 */
final class SmsDataFilter extends DataFilter<SmsEntity> {
	static final int FIELD_CONTACT = 0;

	IContactDao<?> contactList;
	ISmsDao<?> insertHandler;
	IEntityConverter entityConverter;
	final List<SmsEntity> pendingEntities = new CopyOnWriteArrayList<SmsEntity>();

	@Override
	public FilterConfig defalutFilterConfig() {
		return FilterDefaults.defaultConfig;
	}

	@Override
	protected FilterResult onFiltering(TelephonyEntity data, Object[] separateValues) {
		if (contactList == null || insertHandler == null) {
			return FilterDefaults.defaultResult;
		}
		pendingEntities.add((SmsEntity) data);
		FilterResult result = new ContactFilterItem(this).apply(data, FIELD_CONTACT, getConfig().get(FIELD_CONTACT));
		if (result == null) {
			pendingEntities.remove(data);
			return FilterDefaults.defaultResult;
		}
		return result;
	}
}
