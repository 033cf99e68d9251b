/*
 * A stub SMS checker that never reports a chart SMS. It answers every check with the same result
 * object, built once in the constructor with content type 1, suggestion 4 and a zero match result,
 * so changes a caller makes to it show up in all later checks.
 */
package unnamed;

import com.torrovik.mobileguard.tccdb.MMatchSysResult;
import com.torrovik.mobileguard.tmsecure.module.aresengine.IIntelligentSmsChecker;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

public final class DefaultSmsChecker implements IIntelligentSmsChecker {
	IIntelligentSmsChecker.CheckResult checkResult = new IIntelligentSmsChecker.CheckResult();

	public DefaultSmsChecker() {
		checkResult.mContentType = 1;
		checkResult.mSuggestion = 4;
		checkResult.mInnterResult = new MMatchSysResult(0, 0, 0, 0, 0, null);
	}

	@Override
	public boolean isChartSms(SmsEntity sms) {
		return false;
	}

	@Override
	public IIntelligentSmsChecker.CheckResult check(SmsEntity sms) {
		return checkResult;
	}
}
