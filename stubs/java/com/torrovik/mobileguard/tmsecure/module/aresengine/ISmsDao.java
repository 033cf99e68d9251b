package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine ISmsDao: a store SMS are put into.
 */
public interface ISmsDao<T extends SmsEntity> {
	int insert(SmsEntity sms, FilterResult result);
}
