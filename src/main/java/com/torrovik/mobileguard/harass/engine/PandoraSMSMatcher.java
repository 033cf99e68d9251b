package com.torrovik.mobileguard.harass.engine;

import android.content.Context;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.dal.KeywordsDal;
import com.torrovik.mobileguard.harass.dal.SysWhiteHistoryDal;
import com.torrovik.mobileguard.harass.dal.WildcardsMatch;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

import java.util.List;

import unnamed.PhoneNumberMatcher;
import unnamed.PhoneNumberType;
import unnamed.PhoneNumbers2;

/**
 * SMS side of the number matcher: reads the received message and answers the SMS-only rules
 * (white-list patterns, trusted senders, keywords).
 */
public class PandoraSMSMatcher extends PhoneNumberMatcher {
	private static PandoraSMSMatcher instance;

	private PandoraSMSMatcher(Context context) {
		this.context = context.getApplicationContext();
		database = DatabaseHelper.getInstance(this.context);
	}

	public static PandoraSMSMatcher getInstance(Context context) {
		if (instance == null) {
			instance = new PandoraSMSMatcher(context);
		}
		return instance;
	}

	/**
	 * Joins the parts of an SMS_RECEIVED bundle ("pdus", "format") into one body and keeps the
	 * sender, without the +86 prefix, in phoneNumber.
	 */
	public String parseMessageBody(Bundle extras) {
		StringBuilder body = new StringBuilder();
		Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
		if (pdus == null) {
			return body.toString();
		}
		String format = extras.getString("format");
		for (Object pdu : pdus) {
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, format);
			if (message == null) {
				continue;
			}
			if (message.getMessageBody() != null) {
				body.append(message.getMessageBody());
			}
			String address = message.getOriginatingAddress();
			if (!TextUtils.isEmpty(address)) {
				phoneNumber = PhoneNumbers2.stripChinaPrefix(address.replace(" ", ""));
			}
		}
		return body.toString();
	}

	/** A white-list row with * or # that the number fits. */
	public boolean matchesWhiteRule() {
		return !TextUtils.isEmpty(phoneNumber)
				&& WildcardsMatch.exits(context, new WhiteListEntity(), phoneNumber);
	}

	/** Service numbers shipped in w1.sec / w2.sec. */
	public boolean isTrustedSender() {
		SysWhiteHistoryDal dal = SysWhiteHistoryDal.getInstance(context);
		return dal != null && dal.isSystemWhiteMember(phoneNumber);
	}

	/** The vendor content check is not present: no content counts as trusted by itself. */
	public boolean isTrustedContent() {
		return false;
	}

	/** The vendor source check is not present: no source counts as trusted by itself. */
	public boolean isTrustedSource() {
		return false;
	}

	/**
	 * Stands in for the vendor's smart SMS engine, which is not present: it decides nothing, so the
	 * keyword check that follows decides.
	 */
	public PhoneNumberType checkSmart(String body, int isServiceCenter) {
		return PhoneNumberType.Trusted;
	}

	/** Intercepted when the body holds any keyword of the keywords table. */
	public PhoneNumberType checkKeywords(String body) {
		List<KeyWordEntity> keywords = KeywordsDal.getInstance(context).getAll();
		if (body != null && keywords != null) {
			for (KeyWordEntity keyword : keywords) {
				if (!TextUtils.isEmpty(keyword.getKeyword())
						&& body.contains(keyword.getKeyword())) {
					return PhoneNumberType.Intercepted;
				}
			}
		}
		return PhoneNumberType.Trusted;
	}
}
