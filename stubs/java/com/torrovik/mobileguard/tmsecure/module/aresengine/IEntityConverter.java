package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine IEntityConverter: turns an engine entity
 * into the app's own form before it is stored.
 */
public interface IEntityConverter {
	SmsEntity convert(SmsEntity sms);
}
