package com.torrovik.mobileguard.tmsecure.module.network;

/**
 * Stand-in for the vendor security SDK's NetDataEntity: bytes and packets received and sent on
 * a kind of network.
 */
public class NetDataEntity {
	public long mReceiver;
	public long mReceiverPks;
	public long mTranslate;
	public long mTranslatePks;
}
