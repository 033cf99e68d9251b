package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine ILastCallLogDao: the last call-log entries
 * the engine saw.
 */
public interface ILastCallLogDao {
	CallLogEntity getLastCallLog();
}
