package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine InComingCallFilter: the filter for incoming
 * calls and the lists and devices it consults.
 */
public abstract class InComingCallFilter extends DataFilter<CallLogEntity> {
	public abstract void setSysDao(AbsSysDao sysDao);

	public abstract void setWhitelistDao(IContactDao<? extends ContactEntity> contactDao);

	public abstract void setBlacklistDao(IContactDao<? extends ContactEntity> blacklistDao);

	public abstract void setPrivatelistDao(IContactDao<? extends ContactEntity> privatelistDao);

	public abstract void setLastCallLogDao(ILastCallLogDao dao);

	public abstract void setPhoneDeviceController(IPhoneDeviceController phoneDeviceController);
}
