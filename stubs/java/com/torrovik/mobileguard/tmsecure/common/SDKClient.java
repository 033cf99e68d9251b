package com.torrovik.mobileguard.tmsecure.common;

import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the vendor security SDK's SDKClient: this app's own ISDKClient, one per process.
 */
public class SDKClient extends Binder implements ISDKClient {

	private static SDKClient instance;

	private SDKClient() {
		attachInterface(this, DESCRIPTOR);
	}

	public static synchronized SDKClient getInstance() {
		if (instance == null) {
			instance = new SDKClient();
		}
		return instance;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
