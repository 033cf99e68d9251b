package com.torrovik.mobileguard.tmsecure.module.aresengine;

import com.torrovik.mobileguard.tccdb.MMatchSysResult;

/**
 * Stand-in for the vendor security SDK's aresengine IIntelligentSmsChecker: judges an SMS's
 * content (spam, fraud, ...) and suggests what to do with it.
 */
public interface IIntelligentSmsChecker {

	class CheckResult {
		public int mContentType;
		public int mSuggestion;
		public MMatchSysResult mInnterResult;
	}

	boolean isChartSms(SmsEntity sms);

	CheckResult check(SmsEntity sms);
}
