package com.torrovik.mobileguard.tmsecure.module.aresengine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor security SDK's aresengine DataMonitor: watches a data source and hands
 * each new entity to its listeners.
 */
public class DataMonitor<T extends TelephonyEntity> {

	public interface MonitorCallback<T> {
		void onDataReached(T data, Object... args);
	}

	private final List<MonitorCallback<T>> callbacks = new ArrayList<MonitorCallback<T>>();

	public synchronized void addCallback(MonitorCallback<T> callback) {
		callbacks.add(callback);
	}

	public void notifyDataReached(T data, Object... args) {
		List<MonitorCallback<T>> list;
		synchronized (this) {
			list = new ArrayList<MonitorCallback<T>>(callbacks);
		}
		for (MonitorCallback<T> c : list) {
			c.onDataReached(data, args);
		}
	}
}
