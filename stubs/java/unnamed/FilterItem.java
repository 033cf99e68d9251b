package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.TelephonyEntity;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine): one rule of a filter. For an
 * entity and the state configured for its field, matches() tells whether the rule applies and
 * buildResult() sets filterResult.
 */
abstract class FilterItem {
	TelephonyEntity entity;
	int filterField;
	int state;
	FilterResult filterResult;

	abstract boolean matches();

	abstract void buildResult();

	// The rule's result for the entity, or null when it does not apply.
	final FilterResult apply(TelephonyEntity entity, int filterField, int state) {
		this.entity = entity;
		this.filterField = filterField;
		this.state = state;
		filterResult = null;
		if (matches()) {
			buildResult();
		}
		return filterResult;
	}
}
