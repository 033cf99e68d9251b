package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine OutgoingSmsFiter (sic): the filter for sent
 * SMS and the stores it consults.
 */
public abstract class OutgoingSmsFiter extends DataFilter<SmsEntity> {
	public abstract void setSystDao(AbsSysDao dao);

	public abstract void setPrivateSmsDao(ISmsDao<? extends SmsEntity> smsDao);

	public abstract void setPrivateListDao(IContactDao<? extends ContactEntity> privateListDao);

	public abstract void setEntityConvertor(IEntityConverter convert);
}
