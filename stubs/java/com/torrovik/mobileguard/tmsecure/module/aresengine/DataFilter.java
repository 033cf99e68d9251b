package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine DataFilter: decides on an entity under a
 * filter configuration (the default one unless set).
 */
public abstract class DataFilter<T extends TelephonyEntity> {
	private FilterConfig config;

	public abstract FilterConfig defalutFilterConfig();

	protected abstract FilterResult onFiltering(TelephonyEntity data, Object[] separateValues);

	public FilterConfig getConfig() {
		return config != null ? config : defalutFilterConfig();
	}

	public void setConfig(FilterConfig config) {
		this.config = config;
	}

	public FilterResult filter(T data, Object... separateValues) {
		return onFiltering(data, separateValues);
	}
}
