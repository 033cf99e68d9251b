package com.torrovik.mobileguard.tmsecure.module.aresengine;

import java.util.List;

/**
 * Stand-in for the vendor security SDK's aresengine AbsSysDao: access to the phone's own SMS,
 * MMS, call log and contacts.
 */
public abstract class AbsSysDao {
	public abstract boolean contains(String testWord);

	public abstract List<CallLogEntity> getAllCallLog();

	public abstract List<ContactEntity> getAllContact();

	public abstract CallLogEntity getLastCallLog();

	public abstract SmsEntity getLastInBoxSms(int milis, int read);

	public abstract SmsEntity getLastOutBoxMms(int milis);

	public abstract SmsEntity getLastOutBoxSms(int milis);

	public abstract List<ContactEntity> getSimContact();

	public abstract boolean insert(SmsEntity sms);

	public abstract boolean remove(CallLogEntity callLog);

	public abstract boolean remove(SmsEntity sms);

	public abstract boolean supportThisPhone();
}
