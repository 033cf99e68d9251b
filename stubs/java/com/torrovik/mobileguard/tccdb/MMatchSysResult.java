package com.torrovik.mobileguard.tccdb;

/**
 * Stand-in for the vendor security SDK's tccdb MMatchSysResult: the raw result of matching an
 * SMS against the rule base (final action, content type, match count, minus/plus marks, rules).
 */
public class MMatchSysResult {
	public int finalAction;
	public int contentType;
	public int matchCnt;
	public int minusMark;
	public int actionReason;
	public Object ruleTypeID;

	public MMatchSysResult(int finalAction, int contentType, int matchCnt, int minusMark, int actionReason, Object ruleTypeID) {
		this.finalAction = finalAction;
		this.contentType = contentType;
		this.matchCnt = matchCnt;
		this.minusMark = minusMark;
		this.actionReason = actionReason;
		this.ruleTypeID = ruleTypeID;
	}
}
