package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterConfig;
import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine): the shared "no decision"
 * result and the empty configuration the null filters give.
 */
final class FilterDefaults {
	static final FilterResult defaultResult = new FilterResult();
	static final FilterConfig defaultConfig = new FilterConfig();

	private FilterDefaults() {
	}
}
