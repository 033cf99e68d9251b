package com.torrovik.mobileguard.tmsecure.common;

import android.content.Context;

/**
 * Stand-in for the vendor security SDK's BaseManager: a manager that ManagerCreator creates once
 * and starts with onCreate(context).
 */
public abstract class BaseManager {

	public int getSingletonType() {
		return 1;
	}

	public void onCreate(Context context) {
	}
}
