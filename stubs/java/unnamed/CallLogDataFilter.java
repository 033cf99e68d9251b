package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.tmsecure.module.aresengine.CallLogEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataFilter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterConfig;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.TelephonyEntity;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine): the call-log filter. It has
 * no rules of its own: each call-log entry gets the state configured for field 0.
 */
final class CallLogDataFilter extends DataFilter<CallLogEntity> {
	private final Context context;

	CallLogDataFilter(Context context) {
		this.context = context;
	}

	@Override
	public FilterConfig defalutFilterConfig() {
		return FilterDefaults.defaultConfig;
	}

	@Override
	protected FilterResult onFiltering(TelephonyEntity data, Object[] separateValues) {
		FilterResult result = new FilterResult();
		result.mData = data;
		result.mState = getConfig().get(0);
		return result;
	}
}
