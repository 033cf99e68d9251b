package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine IPhoneDeviceController: ends a ringing call.
 */
public interface IPhoneDeviceController {
	void hangup();
}
