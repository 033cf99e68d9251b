package com.torrovik.mobileguard.tmsecure.module.aresengine;

import java.util.HashMap;

/**
 * Stand-in for the vendor security SDK's aresengine FilterConfig: the state (verdict) set for
 * each filter field.
 */
public class FilterConfig {
	private final HashMap<Integer, Integer> states = new HashMap<Integer, Integer>();

	public void set(int field, int state) {
		states.put(field, state);
	}

	public int get(int field) {
		Integer s = states.get(field);
		return s == null ? 0 : s;
	}
}
