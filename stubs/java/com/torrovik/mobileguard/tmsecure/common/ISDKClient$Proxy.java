package com.torrovik.mobileguard.tmsecure.common;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the vendor security SDK's ISDKClient$Proxy (imported by that literal name): an
 * ISDKClient over a remote binder; asInterface gives the local object when the binder is in
 * this process.
 */
public class ISDKClient$Proxy implements ISDKClient {

	private final IBinder remote;

	ISDKClient$Proxy(IBinder remote) {
		this.remote = remote;
	}

	public static ISDKClient asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof ISDKClient) {
			return (ISDKClient) local;
		}
		return new ISDKClient$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
