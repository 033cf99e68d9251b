package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine DataIntercepterBuilder: names an interceptor
 * and supplies its filter, handler and monitor.
 */
public abstract class DataIntercepterBuilder<T extends TelephonyEntity> {
	protected abstract String getName();

	public abstract DataFilter<T> getDataFilter();

	public abstract DataHandler getDataHandler();

	public abstract DataMonitor<T> getDataMonitor();
}
