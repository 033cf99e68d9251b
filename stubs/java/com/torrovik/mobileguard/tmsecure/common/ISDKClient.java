package com.torrovik.mobileguard.tmsecure.common;

import android.os.IInterface;

/**
 * Stand-in for the vendor security SDK's ISDKClient: the binder interface an app embedding the
 * SDK serves to the others (the app itself calls nothing on it).
 */
public interface ISDKClient extends IInterface {
	String DESCRIPTOR = "com.torrovik.mobileguard.tmsecure.common.ISDKClient";
}
