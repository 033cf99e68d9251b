package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine DataIntercepter: a monitor, a filter and a
 * handler joined into one interceptor.
 */
public interface DataIntercepter<T extends TelephonyEntity> {
	DataFilter<T> dataFilter();

	DataHandler dataHandler();

	DataMonitor<T> dataMonitor();
}
