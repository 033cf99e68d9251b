/*
 * Decides whether an incoming SMS is trusted or intercepted by running its sender and body through
 * an ordered chain of rules whose modes come from HarassSettings. Callers set the number with
 * setPhoneNumber and the body with setExtras or setSmsBody before calling classifyMessage. The
 * number lives in the matcher's public field and the body on this singleton, so both carry over
 * until replaced. The chain checks the privacy and red lists first, then the black list, white
 * list, contacts and finally the stranger policy, and the first rule that reaches a verdict
 * returns it. Interceptions are stored through recordInterception, which may relabel the reason as
 * a suspicious cell and then notifies the listener.
 */
package unnamed;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.engine.PandoraSMSMatcher;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.PrivacyListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.util.Iterator;
import java.util.List;

public final class HarassBlocker extends HarassFilter {
	/**
	 * Single shared instance; getInstance keeps the context and settings from the first call and
	 * ignores the arguments of later calls.
	 */
	private static HarassBlocker instance;
	private SmsInterceptListener listener;
	private Bundle extras;
	/**
	 * Supplies the sender number, the parsed body and the white-list, contact, sender, content and
	 * keyword checks that classifyMessage chains together.
	 */
	private PandoraSMSMatcher matcher;
	private String smsBody;

	/**
	 * Passes 0 to the superclass and fills the inherited context and settings fields that
	 * recordInterception and classifyMessage read.
	 */
	private HarassBlocker(Context context, HarassSettings settings) {
		super((byte) 0);

		this.context = context;
		this.settings = settings;

		matcher = PandoraSMSMatcher.getInstance(this.context);
		dbHelper = DatabaseHelper.getInstance(context);
	}

	public static HarassBlocker getInstance(Context context,
			HarassSettings settings) {
		if (instance == null) {
			instance = new HarassBlocker(context, settings);
		}

		return instance;
	}

	/**
	 * Stores the message as an SmsHistoryEntity stamped with the current time and reports whether
	 * the insert succeeded; classifyMessage returns Intercepted only when this is true, so a
	 * failed insert lets the chain go on to later rules.
	 */
	private boolean recordInterception(String phoneNumber, String smsBody,
			BlockReason reason) {
		boolean interceptedRecorded = false;

		// in pseudo base station intercept mode, a suspicious cell changes the block reason
		if (settings.getPseudoMode() == BlockMode.Intercept) {
			// Only the content-based reasons (smart, keyword, strange number) are rechecked
			// against the cell; black-list and contacts reasons keep their label.
			switch (reason) {
			case Smart:
			case SMS_KeyWord:
			case Customer_SMS_StrangeNumber:
				ObjectTracer.traceEvent(HarassFilter.class);
				// An exception from the cell assessment is swallowed and the original reason is
				// kept.
				try {
					SecurityChecker checker = SecurityChecker
							.getInstance(context);
					PhoneNumberType verdict = checker.assess();

					switch (verdict) {
					case Suspicious:
						ObjectTracer.traceEvent(HarassFilter.class);
						reason = BlockReason.SuspiciousCell;
						break;
					default:
						break;
					}
				} catch (Exception e) {
				}

				ObjectTracer.traceEvent(HarassFilter.class);
				break;
			default:
				break;
			}
		}

		SmsHistoryEntity sms = new SmsHistoryEntity();

		sms.setBlockReason(reason);
		sms.setBody(smsBody);
		sms.setPhoneNumber(phoneNumber);
		sms.setDateTime(System.currentTimeMillis());

		// insert to database
		if (dbHelper.insert(sms)) {
			ObjectTracer.traceEvent(HarassFilter.class);

			// The listener hears only about interceptions that were actually stored.
			if (listener != null) {
				listener.onSmsIntercepted(sms, 0);
			}

			interceptedRecorded = true;
		}

		return interceptedRecorded;
	}

	/**
	 * Listens for cell-location and service-state changes; the listener object is not kept by this
	 * class.
	 */
	public static void registerPhoneListener(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		PhoneStateListener phoneListener = new CellStateListener(context);
		telephonyManager.listen(phoneListener,
				PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SERVICE_STATE);
	}

	/**
	 * Derives smsBody from the extras through the matcher, replacing any body set earlier with
	 * setSmsBody.
	 */
	public final void setExtras(Bundle extras) {
		this.extras = extras;
		smsBody = matcher.parseMessageBody(this.extras);
	}

	public final void setSmsBody(String smsBody) {
		this.smsBody = smsBody;
	}

	public final void setListener(SmsInterceptListener listener) {
		this.listener = listener;
	}

	public final String getPhoneNumber() {
		return matcher.phoneNumber;
	}

	/**
	 * Removes spaces, e.g. "1 23 45" becomes "12345"; null or empty input is stored unchanged.
	 */
	public final void setPhoneNumber(String phoneNumber) {
		if (!TextUtils.isEmpty(phoneNumber)) {
			phoneNumber = phoneNumber.replace(" ", "");
		}

		matcher.phoneNumber = phoneNumber;
	}

	// 短信拦截规则运作
	public final PhoneNumberType classifyMessage() {
		// Any path that passes every rule without an interception reports this Trusted value.
		PhoneNumberType messageType = PhoneNumberType.Trusted;

		// Locks on the current body string, so a body must be set before this call; a null body
		// cannot serve as a lock.
		synchronized (smsBody) {
			ObjectTracer.traceEvent(HarassFilter.class);

			// enabled is inherited; when it is off every message is trusted without consulting any
			// list.
			if (!enabled) {
				return messageType;
			}

			// numbers in the privacy list are always trusted
			boolean isPrivacyNumber = false;
			if (!TextUtils.isEmpty(matcher.phoneNumber)) {
				// Matches both the SQL-quoted number and, when it is only digits with an optional
				// plus, the bare number, so a numeric column value also matches; e.g. 12345 yields
				// phone_number='12345' or phone_number=12345.
				String quotedNumber = DatabaseUtils.sqlEscapeString(matcher.phoneNumber);
				String plainNumber = matcher.phoneNumber.matches("\\+?[0-9]+")
						? matcher.phoneNumber : quotedNumber;
				List list = matcher.database.query(PrivacyListEntity.class,
						String.format("phone_number=%s or phone_number=%s",
								quotedNumber, plainNumber), null);
				if (list != null) {
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						RedListEntity entity = (RedListEntity) iterator.next();
						// Each returned row is confirmed with a loose PhoneNumberUtils comparison
						// before the number counts as private.
						if (PhoneNumberUtils.compare(matcher.phoneNumber,
								entity.getPhoneNumber())) {
							isPrivacyNumber = true;
							break;
						}
					}
				}
			}

			// The privacy contacts live in the privacy DB (privacy_contact), which nothing copies
			// into the table above.
			if (!isPrivacyNumber && !TextUtils.isEmpty(matcher.phoneNumber)) {
				isPrivacyNumber = PrivacySmsDao.getInstance(matcher.context).isPrivacyContact(matcher.phoneNumber);
			}

			if (isPrivacyNumber) {
				return messageType;
			}

			String logMessage = "短信内容为：" + smsBody;
			ObjectTracer.traceEvent(HarassFilter.class);

			// numbers in the red list are always trusted
			NetHarassEntryService netService = NetHarassEntryService
					.getInstance(matcher.context);
			boolean isRedNumber = false;
			if (!TextUtils.isEmpty(matcher.phoneNumber)) {
				// With the network head setting on, the red list is read through RedListManager,
				// otherwise through the local red history table; in both, the check with the true
				// flag runs first and a lookup by number second.
				if (netService.getNetHeadSettingPhone()) {
					RedListManager redListManager = RedListManager
							.getInstance(matcher.context);
					if (redListManager.isRedNum(matcher.phoneNumber, true)) {
						isRedNumber = true;
					} else if (redListManager.findRedNum(matcher.phoneNumber) != null) {
						isRedNumber = true;
					}
				} else if (RedHistoryDal.getInstance(matcher.context).exits(
						matcher.phoneNumber, true)) {
					isRedNumber = true;
				} else if (RedHistoryDal.getInstance(matcher.context)
						.getByPhoneNumber(matcher.phoneNumber) != null) {
					isRedNumber = true;
				}
			}

			if (isRedNumber) {
				return messageType;
			}

			// custom black list
			switch (settings.getBlackListMode()) {
			case Intercept: {
				ObjectTracer.traceEvent(HarassFilter.class);
				NetHarassEntryService blackNetService = NetHarassEntryService
						.getInstance(matcher.context);
				boolean isBlackNumber = false;
				if (!TextUtils.isEmpty(matcher.phoneNumber)) {
					if (blackNetService.getNetHeadSettingPhone()) {
						BlackListManager blackListManager = BlackListManager
								.getInstance(matcher.context);
						// A match here blocks regardless of entry type; only the single-entry
						// lookup below skips entries blocked for calls alone.
						if (blackListManager.isBlockedByPattern(matcher.phoneNumber)) {
							isBlackNumber = true;
						} else {
							BlackListEntity entity = blackListManager
									.findEntry(matcher.phoneNumber);
							// numbers blocked only for calls do not block messages
							if (entity != null
									&& entity.getBlockedType().getValue() != BlockEntries.Calls
											.getValue()) {
								isBlackNumber = true;
							}
						}
					} else if (BlackHistoryDal.getInstance(matcher.context)
							.smsexits(matcher.phoneNumber, true)) {
						isBlackNumber = true;
					} else {
						BlackListEntity entity = BlackHistoryDal.getInstance(
								matcher.context).getByPhoneNumber(
								matcher.phoneNumber);
						if (entity != null
								&& entity.getBlockedType().getValue() != BlockEntries.Calls
										.getValue()) {
							isBlackNumber = true;
						}
					}
				}

				if (isBlackNumber) {
					ObjectTracer.traceEvent(HarassFilter.class);
					if (recordInterception(matcher.phoneNumber, smsBody,
							BlockReason.BlackNumber)) {
						return PhoneNumberType.Intercepted;
					}
				}

				break;
			}
			default:
				break;
			}

			// custom white list
			switch (settings.getWhiteListMode()) {
			case Pass:
				ObjectTracer.traceEvent(HarassFilter.class);
				// In Pass mode a number found in the white list or matching a white rule is
				// trusted; other modes skip this step.
				if (matcher.isWhiteListed() || matcher.matchesWhiteRule()) {
					ObjectTracer.traceEvent(HarassFilter.class);
					return PhoneNumberType.Trusted;
				}

				break;
			default:
				break;
			}

			// custom contacts
			switch (settings.getSmsContactsMode()) {
			// Pass trusts saved contacts and Intercept blocks them as Customer_BlockContacts;
			// numbers that are not contacts go on to the stranger policy in both modes.
			case Pass:
				ObjectTracer.traceEvent(HarassFilter.class);
				if (matcher.isTrustedNumber()) {
					ObjectTracer.traceEvent(HarassFilter.class);
					return PhoneNumberType.Trusted;
				}

				break;
			case Intercept:
				ObjectTracer.traceEvent(HarassFilter.class);
				if (matcher.isTrustedNumber()
						&& recordInterception(matcher.phoneNumber, smsBody,
								BlockReason.Customer_BlockContacts)) {
					ObjectTracer.traceEvent(HarassFilter.class);
					return PhoneNumberType.Intercepted;
				}

				break;
			default:
				break;
			}

			// 处理陌生号码
			switch (settings.getSmsStrangerMode()) {
			// Pass returns Trusted for every remaining sender, short number or not.
			case Pass:// 如果陌生人信息是可以接收
				// 判断是否是特殊号码
				if (PhoneNumbers2.isShortNumber(matcher.phoneNumber)) {
					return messageType;
				}
				// 走到这里说明不是特殊号码则不管
				return messageType;
			// Short numbers and senders, content or sources the matcher trusts pass; the rest face
			// the smart engine and then the keyword check.
			case Smart: {// 如果陌生人信息是智能拦截
				// 首先判断是不是特殊号码
				if (PhoneNumbers2.isShortNumber(matcher.phoneNumber)) {
					return messageType;
				}

				ObjectTracer.traceEvent(HarassFilter.class);
				if (matcher.isTrustedSender()) {
					ObjectTracer.traceEvent(HarassFilter.class);
					return PhoneNumberType.Trusted;
				}

				if (matcher.isTrustedContent()) {
					ObjectTracer.traceEvent(HarassFilter.class);
					return PhoneNumberType.Trusted;
				}

				if (matcher.isTrustedSource()) {
					ObjectTracer.traceEvent(HarassFilter.class);
					return PhoneNumberType.Trusted;
				}

				// 1 when the sender is a 106 service number
				int isSmsServiceCenter = 0;
				// Needs a non-null number; e.g. 10690000 sets the flag to 1, while 13800000000
				// leaves it at 0.
				if (matcher.phoneNumber.startsWith("106")) {
					isSmsServiceCenter = 1;
				}

				// Only an Intercepted verdict that gets stored returns here; any other verdict
				// falls through to the keyword check.
				switch (matcher.checkSmart(smsBody, isSmsServiceCenter)) {
				case Intercepted:
					ObjectTracer.traceEvent(HarassFilter.class);
					if (recordInterception(matcher.phoneNumber, smsBody,
							BlockReason.Smart)) {
						return PhoneNumberType.Intercepted;
					}
					break;
				default:
					break;
				}

				// 检查是否敏感词关键字
				switch (matcher.checkKeywords(this.smsBody)) {
				case Intercepted:
					ObjectTracer.traceEvent(HarassFilter.class);
					if (recordInterception(matcher.phoneNumber, smsBody,
							BlockReason.SMS_KeyWord)) {
						return PhoneNumberType.Intercepted;
					}
					break;
				default:
					break;
				}
				break;
			}
			// Every stranger that is not a short number is blocked as Customer_SMS_StrangeNumber,
			// which recordInterception may relabel as SuspiciousCell.
			case Intercept:
				if (PhoneNumbers2.isShortNumber(matcher.phoneNumber)) {
					return messageType;
				}

				if (recordInterception(matcher.phoneNumber, smsBody,
						BlockReason.Customer_SMS_StrangeNumber)) {
					return PhoneNumberType.Intercepted;
				}

				break;
			default:
				break;
			}
		}

		// Reached when a stranger-policy interception was not stored or no case matched the mode.
		return messageType;
	}
}
