/*
 * Tracks one incoming call at a time through the idle (0), ringing (1) and off-hook (2) states
 * passed to onPhoneState. On the first ringing event it decides whether to end the call through
 * RingerMuter.recordBlocked; on idle it reports one-ring and stranger calls to the HarassListener,
 * then clears its flags. setNumber is expected before each state change, so that currentNumber
 * already holds the normalized number. The ringing checks run in a fixed order: red list,
 * blacklist, whitelist, contacts, hidden number, stranger. The public static pendingNumbers list
 * carries the call's number from ringing to idle, and idle reports its first element.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached only through getInstance, so every caller shares the same flags, timestamps and
 * callback.
 */
public final class CallHarassDetector extends HarassFilter {

    // instance
    private static CallHarassDetector instance;

    // Listener
    public static PhoneInterceptListener listener;

    /**
     * Holds the ringing start time in milliseconds from the first ringing event. On idle, an
     * unanswered call turns it into the ring duration (now minus start). An answered call keeps
     * the start timestamp, and that value goes to onPhoneHook.
     */
    private long ringElapsed;

    // Flag for call answered (off-hook)
    private boolean callEnded;

    // Flag for call started
    private boolean callStarted;

    // Flag for ringing handled
    private boolean ringingHandled;

    // Flag for our call blocked
    private boolean blockedFlag;

    // Time the call went off-hook
    private long ringStart;

    // Current Call state
    public int callState = 0;

    // Flag for red number hit
    private boolean redNumberHit;

    // Phone's trust level
    PhoneNumberType trustLevel;

    // Phone number
    private String currentNumber;

    // Flag for a call arriving during another call
    private boolean dialedDuringCall;

    // Flag for whether stranger call
    private boolean strangerCall;

    /**
     * Set on idle when the ringing evaluation ended the call, so the one-ring check in the same
     * idle pass skips calls this detector already handled. Cleared before idle finishes.
     */
    private boolean ringIntercepted;

    /**
     * Time the call went off-hook, recorded only for a stranger call that did not arrive during
     * another call.
     */
    private long offhookStart;

    /**
     * Set when ringing is first handled. On idle, an unanswered stranger call that gets reported
     * turns it into the elapsed time since then.
     */
    private long startTime;

    // is the call autoblocked
    private boolean autoBlocked;

    // Last phone number
    private String lastNumber;

    /**
     * Set true when ringing evaluation starts. Cleared when a hidden-number block succeeds, when a
     * stranger call could not be ended, or when evaluation is skipped. The idle one-ring check
     * records a block only while it is still true.
     */
    private boolean rejectable;

    // Harassment callback
    public HarassListener callback;

    // Ringer helper
    private RingerMuter ringerGuard;

    /**
     * Collects the numbers seen in ringing and off-hook. It is emptied on every idle, and during
     * ringing when the number is known (contact, whitelist, blacklist or red list). Idle reads
     * element 0 as the number to report.
     */
    public static List<String> pendingNumbers = new ArrayList<String>();

    // Constructor
    private CallHarassDetector(Context context, HarassSettings settings, HarassListener callback) {
        // Calls the package-private HarassFilter constructor; the byte argument carries no value
        // that is used.
        super((byte) 0);
        callEnded = false;
        callStarted = false;
        ringingHandled = false;
        ringIntercepted = false;
        strangerCall = false;
        blockedFlag = false;
        // Starts as Trusted so that an idle event before any ringing does not set ringIntercepted.
        trustLevel = PhoneNumberType.Trusted;
        dialedDuringCall = false;
        autoBlocked = false;
        redNumberHit = false;
        this.context = context;
        this.settings = settings;
        this.callback = callback;
        // Both helpers are singletons. ringerGuard supplies number matching, ringer control and
        // recordBlocked, which ends the call.
        ringerGuard = RingerMuter.getInstance(this.context);
        dbHelper = DatabaseHelper.getInstance(context);
    }

    // GetInstance
    public static CallHarassDetector getInstance(Context context, HarassSettings settings,
            HarassListener callback) {
        // Only the first call's context, settings and callback are kept; later calls return the
        // same instance and ignore their arguments.
        if (instance == null) {
            instance = new CallHarassDetector(context, settings, callback);
        }

        return instance;
    }

    /**
     * The static listener receives onPhoneHook on idle, and onPhoneIntercepted from
     * RingerMuter.recordBlocked for each recorded block.
     */
    public static void setListener(PhoneInterceptListener listener) {
        CallHarassDetector.listener = listener;
    }

    // When phone state changed
    public final void onPhoneState(int state) {
        // Only the ringing branch sets this; it becomes strangerCall for the idle and off-hook
        // branches.
        boolean flagStrangeNumber = false;
        switch (state) {
        // Idle always clears the callback history, whether or not the filter is enabled.
        case 0: // idle
            if (callback != null) {
                callback.clearHistory();
            }

            // A call that arrived during another call clears the history a second time here.
            if (dialedDuringCall && callback != null) {
                callback.clearHistory();
            }

            // if "拦截模式"
            // blocked mode
            if (isEnabled()) {
                // if Red number
                if (redNumberHit) {
                    ringerGuard.restoreRinger();
                }

                // Clearing ringingHandled lets the next call's first ringing event run the full
                // evaluation again.
                ringingHandled = false;
                switch (trustLevel) {
                case Intercepted:
                    ringIntercepted = true;
                    break;
                default:
                    break;
                }

                // trustLevel is reset only after it has been copied into ringIntercepted above.
                trustLevel = PhoneNumberType.Trusted;

                // Call rang but was not answered: record the time of ringing
                if (!callEnded && callStarted) {
                    // Example: ringing stored 1000 in ringElapsed and idle comes at 4500, so
                    // ringElapsed becomes 3500 ms. That is at most 3800, so the call qualifies as
                    // a one-ring call below. Answered calls have callEnded set at off-hook and
                    // skip this block.
                    ringElapsed = System.currentTimeMillis() - ringElapsed;

                    // if call not intercepted but is stranger call
                    if (!ringIntercepted && strangerCall) {
                        // Intercept is the one-ring mode during the night window. It switches to
                        // Pass only when a first pending number exists and ringerGuard reports it
                        // whitelisted.
                        BlockMode oneRingMode = BlockMode.Intercept;
                        if (settings.isNightInterceptToggle()
                                && settings.isNightInterceptTime()) {
                            if (CallHarassDetector.pendingNumbers.size() > 0
                                    && !TextUtils
                                            .isEmpty(CallHarassDetector.pendingNumbers.get(0))) {
                                // 拦截黑名单之后剩余的白名单处理
                                if (ringerGuard.isWhiteListed()) {
                                    String message = "夜间免打扰白名单："
                                            + CallHarassDetector.pendingNumbers.get(0) + "----"
                                            + ringerGuard.phoneNumber;
                                    ObjectTracer.resumeTraces();
                                    oneRingMode = BlockMode.Pass;
                                }
                            }
                        } else {
                            // Outside the night window, the user's one-ring setting decides.
                            oneRingMode = settings.getOneRingMode();
                        }

                        switch (oneRingMode) {
                        case Intercept:
                            // Reset one-ring flag
                            RingerMuter.oneRing = false;

                            // The first pending number, with spaces removed, is the one recorded
                            // as blocked; it stays null when the list is empty.
                            String strStirangerNumber = null;
                            if (CallHarassDetector.pendingNumbers.size() > 0) {
                                strStirangerNumber = CallHarassDetector.pendingNumbers.get(0);
                            } else
                                strStirangerNumber = null;
                            if (!TextUtils.isEmpty(strStirangerNumber)) {
                                strStirangerNumber = strStirangerNumber.replace(" ", "");

                            }

                            // 此处增加白名单处理逻辑
                            boolean bIsWhiteListedForSilenceNt = true; // 对一响就挂+白名单时，白名单默认当成免打扰处理
                            // bIsWhiteListedForSilenceNt true means the number may be blocked. It
                            // turns false for a whitelisted number during the night window, or
                            // when the whitelist mode is Pass.
                            if (settings.isNightInterceptToggle()
                                    && settings.isNightInterceptTime()) // 特殊对待
                            {
                                if (ringerGuard.isWhiteListed()) {
                                    bIsWhiteListedForSilenceNt = false;
                                }
                            } else if (settings.getWhiteListMode() == BlockMode.Pass) {
                                if (ringerGuard.isWhiteListed()) {
                                    bIsWhiteListedForSilenceNt = false;
                                }
                            }

                            // A one-ring block needs three things: rejectable still set from
                            // ringing, a ring of at most 3800 ms, and a number that is not
                            // exempted by the whitelist.
                            if (rejectable) {
                                if (ringElapsed <= 3800 && bIsWhiteListedForSilenceNt) // 基于响铃时间进行拦截
                                {
                                    autoBlocked = true;
                                    // oneRing is set before recordBlocked, so recordBlocked labels
                                    // the entry Call_OneRing instead of Call_HidenNumber when
                                    // isValidPhoneNumber is true. autoBlocked then suppresses the
                                    // stranger report below.
                                    RingerMuter.oneRing = true;

                                    // Record the blocked call
                                    ringerGuard.recordBlocked(strStirangerNumber,
                                            BlockReason.Call_OneRing);
                                    if (callback != null) {
                                        callback.removeNumber(CallHarassDetector.pendingNumbers
                                                .get(0));

                                    }
                                }
                            }
                            break;
                        default:
                            break;
                        }
                    }

                    // if not blocked && stranger call && not auto-blocked
                    if (settings.isStrangeNumber() && (!blockedFlag) && strangerCall
                            && (!autoBlocked) && (callState != 2)) {
                        // The stranger report needs all of these: the setting on, the call not
                        // ended at ringing (blockedFlag), no one-ring block (autoBlocked), and
                        // callState not off-hook. startTime becomes the elapsed milliseconds since
                        // ringing began.
                        startTime = System.currentTimeMillis() - startTime;

                        if (callback != null) {
                            String str = null;
                            if (CallHarassDetector.pendingNumbers.size() > 0) {
                                str = CallHarassDetector.pendingNumbers.get(0);
                            } else {
                                str = null;
                            }

                            String str1 = !TextUtils.isEmpty(str) ? str.replace(" ", "") : str;

                            // The number is read into str1 before the list is cleared. The ring
                            // duration in ringElapsed goes to the callback with it.
                            CallHarassDetector.pendingNumbers.clear();
                            callback.addNumberWithTime(str1, ringElapsed);
                        }
                    }
                }

                // callEnded and strangerCall are both set at off-hook only for a stranger call
                // that was not a second call, so this branch handles answered stranger calls.
                // updateNumber may receive null when nothing is pending.
                if (callEnded && strangerCall) {
                    String str2 = null;
                    if (CallHarassDetector.pendingNumbers.size() > 0) {
                        str2 = CallHarassDetector.pendingNumbers.get(0);
                    } else {
                        str2 = null;
                    }

                    if (callback != null) {
                        callback.updateNumber(str2);

                    }
                    CallHarassDetector.pendingNumbers.clear();

                }

                // ringStart is the answer time, or 0 when the call was never answered.
                if (listener != null) {
                    listener.onPhoneHook(currentNumber, ringElapsed, ringStart);
                }

                // All per-call flags and the static one-ring flag are reset here, so the next call
                // starts from the same state as after construction.
                callEnded = false;
                callStarted = false;
                ringIntercepted = false;
                ringStart = 0L;
                callStarted = false;
                ringingHandled = false;
                ringIntercepted = false;
                strangerCall = false;
                blockedFlag = false;
                dialedDuringCall = false;
                autoBlocked = false;
                CallHarassDetector.pendingNumbers.clear();

                // Reset one-ring flag
                RingerMuter.oneRing = false;
                callState = 0;
                break;
            }

            // With the filter off, idle resets the call state flags and clears pendingNumbers.
            callEnded = false;
            dialedDuringCall = false;
            CallHarassDetector.pendingNumbers.clear();
            callState = 0;
            // Returning here skips the listener's onPhoneHook call, which is made only while the
            // filter is enabled.
            return;
        // Ringing adds currentNumber even when it is null, unlike the off-hook branch, which
        // checks for null first.
        case 1: // ringing
            if (!TextUtils.isEmpty(currentNumber))
                currentNumber = currentNumber.replace(" ", "");

            // 全局拨打和接听的号码缓存
            CallHarassDetector.pendingNumbers.add(currentNumber);

            // Incoming call during conversation
            if (callState == 2) {
                // Ringing while off-hook means a second call is arriving. dialedDuringCall skips
                // the stranger classification below and the stranger stamp at off-hook.
                dialedDuringCall = true;

                if (callback != null) {
                    callback.clearHistory();
                }
            }
            // lastNumber keeps the latest ringing number; callState 1 lets off-hook tell an
            // answered incoming call apart.
            lastNumber = currentNumber;
            callState = 1;

            // Reset blocked state
            blockedFlag = false;

            // if ringing not handled before
            if (!ringingHandled) {
                // The block guarded by ringingHandled runs once per call, even if several ringing
                // events arrive before off-hook or idle.
                startTime = System.currentTimeMillis();

                // To ringing handled state
                ringingHandled = true;

                if (isEnabled()) {
                    // Record the time to calc the length of the ring
                    callStarted = true;
                    // The ring start stored here is turned into a duration on idle.
                    ringElapsed = System.currentTimeMillis();

                    // Phone's trust level
                    PhoneNumberType evalTrustLevel = PhoneNumberType.Trusted;

                    // Each rule that decides the outcome sets evalTrustLevel and leaves the
                    // labeled block; otherwise control falls through to the next rule.
                    evaluate: {
                        // if enabled
                        if (enabled) {
                            // Assumed true until a rule below finds the call cannot be handled by
                            // the idle one-ring check.
                            rejectable = true;
                            String normalizeNumber = ringerGuard.normalizeNumber(currentNumber);
                            boolean isRedNumber;

                            // A red-listed number (looked up by its normalized form) skips every
                            // other rule. muteRinger saves the audio settings and forces the ring
                            // audible; redNumberHit makes idle restore them.
                            isRedNumber = RedNumSharedPreference.getInstance(context).getNum(
                                    normalizeNumber);
                            if (isRedNumber) {
                                // Red number: let the phone ring
                                ringerGuard.muteRinger();
                                redNumberHit = true;
                                evalTrustLevel = PhoneNumberType.Trusted;
                                break evaluate;
                            }
                            redNumberHit = false;

                            boolean nightIntercept = false;
                            if (settings.isNightInterceptToggle()
                                    && settings.isNightInterceptTime()) {
                                nightIntercept = true;
                            }

                            // For a package name ending in "js", when the network phone setting
                            // and the net_night_intercept_set preference are both on,
                            // nightIntercept becomes the inverse of isNightWindow.
                            if (context.getPackageName().endsWith("js") && nightIntercept
                                    && NetHarassEntryService.getInstance(context)
                                            .getNetHeadSettingPhone()
                                    && settings.prefs.getBoolean("net_night_intercept_set",
                                            Boolean.valueOf(false))) {
                                nightIntercept = !HarassFilter.isNightWindow(context);
                            }

                            BlockMode blackListMode;
                            BlockMode whiteListMode;
                            BlockMode callContactsMode;
                            BlockMode callStrangerMode;
                            BlockMode hiddenNumberMode;

                            // During night interception the user's modes are replaced by fixed
                            // ones: blacklist, stranger and hidden numbers are blocked, while
                            // whitelist and contacts pass.
                            if (nightIntercept) {
                                blackListMode = BlockMode.Intercept;
                                whiteListMode = BlockMode.Pass;
                                callContactsMode = BlockMode.Pass;
                                callStrangerMode = BlockMode.Intercept;
                                hiddenNumberMode = BlockMode.Intercept;
                            } else {
                                blackListMode = settings.getBlackListMode();
                                whiteListMode = settings.getWhiteListMode();
                                callContactsMode = settings.getCallContactsMode();
                                callStrangerMode = settings.getCallStrangerMode();
                                hiddenNumberMode = settings.getHiddenNumberMode();
                            }
                            // The blacklist, whitelist and contact rules run only when
                            // isValidPhoneNumber reports false for the number.
                            if (!PhoneNumbers2.isValidPhoneNumber(currentNumber)) {
                                switch (blackListMode) {
                                case Intercept:
                                    NetHarassEntryService harassService = NetHarassEntryService
                                            .getInstance(ringerGuard.context);
                                    boolean isBlackListed;
                                    // The blacklist lookup uses ringerGuard.phoneNumber and is
                                    // skipped when that is empty or the network phone setting is
                                    // on. A match is either a callexits hit or a stored entry
                                    // whose block type is not Sms.
                                    if (!TextUtils.isEmpty(ringerGuard.phoneNumber)
                                            && !harassService.getNetHeadSettingPhone()) {
                                        if (BlackHistoryDal.getInstance(ringerGuard.context).callexits(
                                                ringerGuard.phoneNumber, true)) {
                                            isBlackListed = true;
                                        } else {
                                            BlackListEntity byPhoneNumber = BlackHistoryDal
                                                    .getInstance(ringerGuard.context)
                                                    .getByPhoneNumber(ringerGuard.phoneNumber);
                                            isBlackListed = byPhoneNumber != null
                                                    && byPhoneNumber.getBlockedType().getValue()
                                                    != BlockEntries.Sms.getValue();
                                        }
                                    } else {
                                        isBlackListed = false;
                                    }
                                    if (isBlackListed) {
                                        // recordBlocked writes the history entry and returns
                                        // whether the call was actually ended. Only success marks
                                        // the call Intercepted; a failed end falls through to the
                                        // whitelist rule.
                                        if (ringerGuard.recordBlocked(currentNumber,
                                                BlockReason.BlackNumber)) {
                                            evalTrustLevel = PhoneNumberType.Intercepted;
                                            break evaluate;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                                }

                                switch (whiteListMode) {
                                case Pass:
                                    boolean isWhiteListed;
                                    isWhiteListed = ringerGuard.isWhiteListed();
                                    if (isWhiteListed) {
                                        evalTrustLevel = PhoneNumberType.Trusted;
                                        break evaluate;
                                    }
                                    break;
                                default:
                                    break;
                                }

                                switch (callContactsMode) {
                                case Pass:
                                    boolean isSaved;
                                    // At night, contacts come from NetContactsManager when the
                                    // network phone setting is on, and from ContactsHelper
                                    // otherwise. Outside the night window,
                                    // ringerGuard.isTrustedNumber decides.
                                    if (nightIntercept) {
                                        if (NetHarassEntryService.getInstance(ringerGuard.context)
                                                .getNetHeadSettingPhone()) {
                                            NetContactsManager nts = NetContactsManager
                                                    .getInstance(ringerGuard.context);
                                            isSaved = nts.isPhoneSaved(ringerGuard.phoneNumber);
                                        } else {
                                            isSaved = ContactsHelper.hasContact(
                                                    ringerGuard.context, ringerGuard.phoneNumber);
                                        }

                                    } else {
                                        isSaved = ringerGuard.isTrustedNumber();
                                    }
                                    if (isSaved) {
                                        evalTrustLevel = PhoneNumberType.Trusted;
                                        break evaluate;
                                    }
                                    break;
                                case Intercept:
                                    // In Intercept mode, numbers that ringerGuard.isTrustedNumber
                                    // accepts are the ones ended.
                                    boolean isTrustedNumber = ringerGuard.isTrustedNumber();
                                    if (isTrustedNumber) {
                                        if (ringerGuard.recordBlocked(currentNumber,
                                                BlockReason.Customer_BlockContacts)) {
                                            evalTrustLevel = PhoneNumberType.Intercepted;
                                            break evaluate;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                                }
                            }

                            // In Intercept mode, a number with isValidPhoneNumber true is always
                            // sent to recordBlocked. Any other number is sent only if
                            // hasSpecialChars finds a character such as * or #; for example "*31#"
                            // goes on, while "13800" ends this switch.
                            switch (hiddenNumberMode) {
                            case Intercept:
                                if (!PhoneNumbers2.isValidPhoneNumber(currentNumber)) {
                                    boolean isHiddenNumber = RingerMuter
                                            .hasSpecialChars(currentNumber);
                                    if (!isHiddenNumber) {
                                        break;
                                    }
                                }

                                boolean isHidden = ringerGuard.recordBlocked(currentNumber,
                                        BlockReason.Call_HidenNumber);
                                if (isHidden) {
                                    // rejectable is cleared so that the idle one-ring check does
                                    // not record this call a second time.
                                    rejectable = false;
                                    evalTrustLevel = PhoneNumberType.Intercepted;
                                    break evaluate;
                                }
                                break;
                            default:
                                break;
                            }

                            // Short numbers always pass the stranger rule. When ending a stranger
                            // call fails, the call is treated as Trusted and rejectable is
                            // cleared.
                            switch (callStrangerMode) {
                            case Pass:
                                evalTrustLevel = PhoneNumberType.Trusted;
                                break;

                            case Intercept:
                                boolean isValidNum = PhoneNumbers2.isShortNumber(currentNumber);
                                if (isValidNum) {
                                    evalTrustLevel = PhoneNumberType.Trusted;
                                    break;
                                }

                                boolean isIntercepted = ringerGuard.recordBlocked(currentNumber,
                                        BlockReason.Customer_Call_StrangeNumber);
                                if (isIntercepted) {
                                    evalTrustLevel = PhoneNumberType.Intercepted;
                                    break;
                                }
                                
                                rejectable = false;
                                evalTrustLevel = PhoneNumberType.Trusted;
                                
                                break;

                            default:
                                rejectable = false;
                                evalTrustLevel = PhoneNumberType.Trusted;
                                break;
                            }
                        } else {
                            rejectable = false;
                            evalTrustLevel = PhoneNumberType.Trusted;
                        }
                    }

                    // Idle reads trustLevel to set ringIntercepted; getTrustLevel exposes it until
                    // then.
                    trustLevel = evalTrustLevel;
                    ObjectTracer.flushTraces();
                } else {
                    // With the filter off, the per-call flags are reset, so idle finds nothing to
                    // report.
                    callEnded = false;
                    callStarted = false;
                    ringIntercepted = false;
                    ringStart = 0L;
                    callStarted = false;
                    ringingHandled = false;
                    ringIntercepted = false;
                    strangerCall = false;
                    blockedFlag = false;
                    trustLevel = PhoneNumberType.Trusted;
                }

                // Every call's first ringing event is passed to the callback, whether or not the
                // call was blocked.
                if (callback != null) {
                    callback.addNumber(currentNumber);
                }

                switch (trustLevel) {
                case Intercepted:
                    // blockedFlag keeps the stranger report on idle from firing for a call that
                    // was ended here.
                    blockedFlag = true;
                    break;
                default:
                    break;
                }
            }

            // if not arriving during another call
            if (!dialedDuringCall) {
                // Judge whether it is stranger call
                String strangerNumber = currentNumber;
                // This classification runs on every ringing event that is not a second call. A
                // number with isValidPhoneNumber true counts as a stranger right away. Otherwise,
                // a contact, call-history, whitelist (only in Pass mode), blacklist (only in
                // Intercept mode) or red-history match empties pendingNumbers. Any remaining
                // number that is not short after stripChinaPrefix counts as a stranger.
                if (!PhoneNumbers2.isValidPhoneNumber(strangerNumber)) {
                    boolean hasContact = ContactsHelper.hasContact(context, strangerNumber)
                            || CallHistoryBackup.containsNumber(context, strangerNumber);
                    boolean isExists = RedHistoryDal.getInstance(context).exits(currentNumber);
                    boolean isWhiteListed = settings.getWhiteListMode().getCode() == BlockMode.Pass
                            .getCode() ? WhiteHistoryDal.getInstance(context).exits(currentNumber) : false;
                    boolean isBlackListed = settings.getBlackListMode().getCode() == BlockMode.Intercept
                            .getCode() ? BlackHistoryDal.getInstance(context).exits(currentNumber) : false;
                    if (hasContact) {
                        CallHarassDetector.pendingNumbers.clear();
                    } else if (isWhiteListed) {
                        CallHarassDetector.pendingNumbers.clear();
                    } else if (isBlackListed) {
                        CallHarassDetector.pendingNumbers.clear();
                    } else if (isExists) {
                        CallHarassDetector.pendingNumbers.clear();
                    } else if (!PhoneNumbers2.isShortNumber(PhoneNumbers2.stripChinaPrefix(strangerNumber))) {
                        flagStrangeNumber = true;
                    }
                } else {
                    flagStrangeNumber = true;
                }
                strangerCall = flagStrangeNumber;
            }
            break;
        case 2: // off-hook
            // Spaces are stripped again because setNumber may have been called since the ringing
            // event.
            if (!TextUtils.isEmpty(currentNumber)) {
                currentNumber = currentNumber.replace(" ", "");
            }
            if (currentNumber != null) {
                CallHarassDetector.pendingNumbers.add(currentNumber);

            }
            // Going from ringing to off-hook means the incoming call was answered.
            if (callState == 1 && callback != null) {
                callback.clearHistory();
            }

            // An answered stranger call sets callEnded, which idle uses to call updateNumber.
            if (strangerCall && !dialedDuringCall) {
                callEnded = true;
                offhookStart = System.currentTimeMillis();
            }
            ringingHandled = false;
            // callStarted is set only when ringing ran with the filter enabled. ringStart records
            // the answer time reported to onPhoneHook.
            if (callStarted) {
                callEnded = true;
                ringStart = System.currentTimeMillis();
            }
            ObjectTracer.flushTraces();
            // callState 2 lets a later ringing event be recognized as a call arriving during this
            // one.
            callState = 2;
            break;
        }
    }

    // Set currently dialed number
    public final void setNumber(String number) {
        // A null number is replaced by a fixed placeholder string. Spaces are then removed, so
        // "138 0000 0000" becomes "13800000000".
        if (number == null) {
            number = "未知";
        }
        // Normalize the number: strip spaces and separators
        if (!TextUtils.isEmpty(number)) {
            number = number.replace(" ", "");
        }
        // A number accepted by isValidPhoneNumber is kept as is. Any other number is formatted,
        // has its separators stripped, and goes through stripChinaPrefixAlt.
        if (PhoneNumbers2.isValidPhoneNumber(number)) {
            currentNumber = number;
        } else {
            currentNumber = PhoneNumberUtils.formatNumber(number);
            currentNumber = PhoneNumberUtils.stripSeparators(currentNumber);
            currentNumber = PhoneNumbers2.stripChinaPrefixAlt(currentNumber);
        }
    }

    /**
     * Holds the verdict of the last ringing evaluation until idle resets it to Trusted.
     */
    public final PhoneNumberType getTrustLevel() {
        return trustLevel;
    }

}
