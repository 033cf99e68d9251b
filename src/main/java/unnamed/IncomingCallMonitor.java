/*
 * Listens for telephony call-state changes and posts each one as a code-0 message to a
 * CallStateHandler, which does the work on the handler's thread. The same handler is given to
 * CallOutReceiver, so both feed one message queue. As the detector's callback target, it drives
 * the floating attribution window, the privacy manager, a cloud remark lookup, unread-call
 * notifications and a report screen. deleteCallLog either removes the newest matching row at once
 * or registers a one-shot ContentObserver that tries once on the next call-log change.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.torrovik.mobileguard.harass.HarassReportBlackActivity;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.SysWhiteHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.receiver.CallOutReceiver;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.ReportNumberView;
import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

public final class IncomingCallMonitor extends PhoneStateListener implements
        HarassListener, PhoneInterceptListener {

    private WhiteHistoryDal whiteHistory;
    private BlackHistoryDal blackHistory;
    private SysWhiteHistoryDal sysWhiteHistory;
    private RedHistoryDal redHistory;
    private ReportNumberView reportView;
    public AppSettings prefs;
    Context context;
    /**
     * Time of the last intercept notification pass. It is static, so it is shared by all
     * instances, and CallStateHandler reads it to drop repeats within 1500 ms.
     */
    public static long lastInterceptTime;
    SharedPreferences flashPrefs;

    String incomingNumber;
    CallHarassDetector callState;

    SmsHistoryDal smsHistory;
    CallHistoryDal callHistory;
    FactoryDialog callGuard = null;
    NumberRemarkDal numberRemark;

    /**
     * Built with the no-argument Handler constructor, so the thread that constructs this monitor
     * must have a Looper; every message then runs on that thread.
     */
    Handler handler = new CallStateHandler(this);

    int lastCallState = -1;

    public IncomingCallMonitor(Context context) {
        this.context = context;
        this.reportView = new ReportNumberView(this.context, null);
        this.whiteHistory = WhiteHistoryDal.getInstance(this.context);
        this.blackHistory = BlackHistoryDal.getInstance(this.context);
        this.sysWhiteHistory = SysWhiteHistoryDal.getInstance(this.context);
        this.redHistory = RedHistoryDal.getInstance(this.context);
        this.prefs = AppSettings.getInstance();
        flashPrefs = this.context.getSharedPreferences("flashLed", 0);
        this.smsHistory = SmsHistoryDal.getInstance(this.context);
        this.callHistory = CallHistoryDal.getInstance(this.context);
        this.numberRemark = NumberRemarkDal.getInstance(this.context);
        CallOutReceiver.getInstance().setHandler(handler);
    }

    @Override
    public void clearHistory() {
    	// Operation 101 goes to the floating call window service; the intent field is replaced on
    	// each call.
    	floatServiceIntent = new Intent(context, WindowFloatPhoneCallService.class);
    	floatServiceIntent.putExtra("operation", 101);
    	context.startService(floatServiceIntent);
    	
    }
    
    private Intent floatServiceIntent;

    @Override
    public void addNumber(String number) {

        // Operation 100 with the number is sent only when the desk-window attribution setting is
        // on.
        if (prefs.isDeskWindowAttributionStatusEnabled()) {

            Intent floatIntent = new Intent(context, WindowFloatPhoneCallService.class);
            floatIntent.putExtra("operation", 100);
            floatIntent.putExtra("phoneNum", number);
            context.startService(floatIntent);
        }
        boolean isSpecialPhone = false;
        // The list checks run only for a non-empty number that PhoneNumbers2 rejects. A number
        // holding any of the listed symbols, such as *21#, is marked special and skips them.
        if (!TextUtils.isEmpty(number)
                && !PhoneNumbers2.isValidPhoneNumber(number)) {
            Log.d("devtag", "number:" + number);

            if (number.contains("!") || number.contains("@")
                    || number.contains("*")  || number.contains("#")
                    || number.contains("$")  || number.contains("%")
                    || number.contains("^")  || number.contains("&")
                    || number.contains("(")  || number.contains(")")){
                isSpecialPhone = true;
            }

            if (!isSpecialPhone && !blackHistory.exits(number)
                    && whiteHistory.getByNumber(number) == null
                    && !sysWhiteHistory.isSystemWhiteMember(number)
                    && !ContactsHelper.hasContact(context, number)
                    && !CallHistoryBackup.containsNumber(context, number)
                    && redHistory.getByPhoneNumber(number) == null) {
                PhoneNumbers2.isShortNumber(number);
            }
        }
        PrivacyManager.getInstance(context);
        // The privacy manager instance is obtained first; it receives the number only when privacy
        // mode is on.
        if (PrivacyManager.isPrivacyEnabled()) {
            PrivacyManager pm = PrivacyManager.getInstance(context);
            pm.setCurrentNumber(number);

        }
    }

    @Override
    public void addNumberWithTime(String number, long duration) {
        try {
            // The reply goes to RemarkLookupCallback, which keeps the number and duration for the
            // prompt. Any exception while building or sending the request is only printed.
            CloudSyncClient.getInstance().request(HarassRequestBuilder.buildContactCheckRequest(context, number),
                    new RemarkLookupCallback(this, number, duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeNumber(String number) {

        // These are the same steps as the intercepted path in CallStateHandler, except that
        // pendingText here gets the renamed value.
        int unreadCallCount = callHistory.getUnreadAll().size();

        int unreadSmsCount = smsHistory.getUnreadAll().size();

        GuardService.unreadCallCount = unreadCallCount;
        GuardService.unreadSmsCount = unreadSmsCount;

        // A number that PhoneNumbers2 accepts, or an empty one, is shown as the fixed
        // private-number label.
        if (PhoneNumbers2.isValidPhoneNumber(number) || "".equals(number)) {
            number = "私人号码";
        }
        GuardService.pendingText = number;

        if (unreadCallCount > 0) {
            NotificationControl.sendNotificationControl(context,
                    "update_notification", "",
                    context.getString(R.string.notification_hold_call) + number);

        }

        // Deletion runs one second later as code 1 and uses the cached incomingNumber, not this
        // argument.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public void updateNumber(String reportnumber) {
        // Opens only when the short-call setting is on and the number is non-empty. The number
        // travels in a static field of the activity, not in the intent.
        if (HarassSettings.getInstance(context).isShortCall()
                && !TextUtils.isEmpty(reportnumber)) {
            Intent intent = new Intent(context, HarassReportBlackActivity.class);
            HarassReportBlackActivity.reportnumber = reportnumber;
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

    }

    public void deleteCallLog(String phoneNumber) {
        Log.d("devtag", "deleteCallLog");
        ContentResolver cr = context.getContentResolver();
        // Numbers that PhoneNumbers2 accepts skip the query: PrivateCallLogCleaner waits for the
        // next call-log change and checks only the newest row.
        if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
            cr.registerContentObserver(CallLog.Calls.CONTENT_URI, false,
                    new PrivateCallLogCleaner(this, cr));
        } else {
            // Finds the newest row for this exact number whose type is not "2". If found, it is
            // deleted now; otherwise NumberCallLogCleaner tries once on the next change. A null
            // cursor does nothing.
            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    new String[] { CallLog.Calls._ID },
                    "number = ? and type!=? ", new String[] { phoneNumber, "2" },
                    CallLog.Calls._ID + " DESC LIMIT 1");
            if (c != null) {
                if (c.moveToFirst()) {
                    int id = c.getInt(0);
                    cr.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID
                            + "=?", new String[] { id + "" });
                } else {
                    cr.registerContentObserver(CallLog.Calls.CONTENT_URI,
                            false, new NumberCallLogCleaner(this, cr,
                                    phoneNumber));
                }
                c.close();
            }
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = state;
        msg.obj = incomingNumber;

        // A ringing state with a null or empty number is posted one second late. The message still
        // carries that same number, so only the timing changes.
        if (state == TelephonyManager.CALL_STATE_RINGING
                && (incomingNumber == null || incomingNumber.equals(""))) {
            handler.sendMessageDelayed(msg, 1000);
        } else {
            handler.sendMessage(msg);
        }

    }

    @Override
    public void onPhoneIntercepted(CallHistoryEntity callHistory) {

    }

    @Override
    public void onPhoneHook(String phoneNumber, long dateTime, long duration) {

    }

    }
