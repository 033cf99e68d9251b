package com.torrovik.mobileguard.tmsecure.module.network;

/**
 * Stand-in for the vendor security SDK's NetDataEntityFactory: reads the current counters.
 */
public interface NetDataEntityFactory {
	NetDataEntity getNetDataEntity();
}
