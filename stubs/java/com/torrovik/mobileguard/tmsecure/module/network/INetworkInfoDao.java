package com.torrovik.mobileguard.tmsecure.module.network;

/**
 * Stand-in for the vendor security SDK's INetworkInfoDao: keeps the counters a network monitor
 * read last.
 */
public interface INetworkInfoDao {
	NetDataEntity getLastNetDataEntity();

	void setLastNetDataEntity(NetDataEntity entity);
}
