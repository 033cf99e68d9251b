package com.torrovik.mobileguard.tmsecure.common;

import java.util.HashMap;

/**
 * Stand-in for the vendor security SDK's ManagerCreator: hands out one instance per manager class,
 * created on first request (a BaseManager is then started with the SDK's context).
 */
public final class ManagerCreator {

	private static final HashMap<Class<?>, Object> managers = new HashMap<Class<?>, Object>();

	private ManagerCreator() {
	}

	public static synchronized <T> T getManager(Class<T> cls) {
		Object m = managers.get(cls);
		if (m == null) {
			try {
				m = cls.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("no manager " + cls.getName(), e);
			}
			managers.put(cls, m);
			if (m instanceof BaseManager) {
				((BaseManager) m).onCreate(TMSApplication.getApplicaionContext());
			}
		}
		return cls.cast(m);
	}
}
