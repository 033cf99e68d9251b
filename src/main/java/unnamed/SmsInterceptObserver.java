package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches SMS changes and collects unread inbox messages. The newest one goes to AntiTheftManager.
 * Before KitKat, the harass blocker also runs over all of them and removes intercepted ones from
 * the inbox.
 */
public final class SmsInterceptObserver extends ContentObserver {

    SmsHistoryDal smsHistory;
    CallHistoryDal callHistory;
    /**
     * Static flag; while it is set, onChange returns before interception. It is set just before
     * the interception loop.
     */
    public static boolean isProcessing = false;
    public Context context;
    public static String lastNumber = "";
    public static String lastBody = "";
    private AntiTheftManager blockHelper;
    /**
     * Static one-shot flag. When set, the next onChange is skipped and the flag is cleared.
     */
    public static boolean skipNext;
    HarassBlocker interceptHelper;

    public SmsInterceptObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
        interceptHelper = HarassBlocker.getInstance(this.context,
                HarassSettings.getInstance(this.context));
        this.smsHistory = SmsHistoryDal.getInstance(this.context);
        this.callHistory = CallHistoryDal.getInstance(this.context);
    }

    /**
     * Matches the sender with and without +86: "+8613800000000" queries both "13800000000" and
     * "+8613800000000". Only the first matching row's thread is used. Messages there with the same
     * body and type other than 2 are marked read, then deleted. Returns the deleted count, or 0
     * when no thread is found or an exception occurs.
     */
    private int removeSmsFromInbox(String num, String body) {
        String number = num.replace("+86", "");

        ContentResolver cr = context.getContentResolver();
        Uri allInbox = Uri.parse("content://sms/inbox/");
        Cursor c = cr.query(allInbox, new String[] { "thread_id" }, " address = ? OR address = ? ",
                new String[] { number, "+86" + number }, null);

        if (c != null && c.moveToFirst()) {

            Uri uri = Uri.parse("content://sms");
            String thread_id = c.getString(c.getColumnIndex("thread_id"));

            try {
                ContentValues values = new ContentValues();
                values.put("read", "1");
                cr.update(uri, values, " thread_id = ? and type <> ? and body = ? ",
                        new String[] { c.getString(c.getColumnIndex("thread_id")), "2", body });
                int result = cr.delete(uri, " thread_id = ? and type <> ? and body = ? ",
                        new String[] { c.getString(c.getColumnIndex("thread_id")), "2", body });
                return result;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return 0;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        String address;

        long date;
        String body;
        int protocol;
        long thread_id;
        String person;
        int locked;
        int reply_path_present;
        if (skipNext) {
            skipNext = false;
            return;
        }

        List<SmsHistoryEntity> entityCs = new ArrayList<SmsHistoryEntity>();
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[] { "_id", "address", "person", "body", "date",
                "type", "thread_id", "locked", "protocol", "reply_path_present",
                "status", "service_center" };

        // Type 1 with read 0 selects only unread inbox messages.
        String where = " type = ?  AND read = ?";
        String[] selectionArgs = new String[] { "1", "0" };

        Cursor cursor = cr.query(Uri.parse("content://sms/inbox/"), projection, where, selectionArgs,
                "date DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SmsHistoryEntity entity = new SmsHistoryEntity();

                address = cursor.getString(1);

                if (!TextUtils.isEmpty(address)) {

                    String haoma = PhoneNumbers2.stripChinaPrefix(address);
                    String trace = "haoma：" + haoma;
                    ObjectTracer.clearTraces();

                    // Addresses that strip to empty are dropped entirely. Messages with an empty
                    // address are kept with an empty number.
                    if (haoma.equals("")){
                    	continue;
                    }
                    
                    entity.setPhoneNumber(haoma.replace("+86", ""));
                } else {
                    entity.setPhoneNumber("");
                }

                body = cursor.getString(3);
                date = cursor.getLong(4);

                locked = cursor.getInt(7);
                protocol = cursor.getInt(8);
                reply_path_present = cursor.getInt(9);
                thread_id = cursor.getLong(6);
                person = cursor.getString(cursor.getColumnIndex("person"));
                
                entity.setBody(body);                
                entity.setDateTime(date);
                entity.setLocked(locked);
                entity.setProtocol(protocol);
                entity.setReply_path_present(reply_path_present);
                entity.setThread_id(thread_id);
                
                entity.setDisplayName(person);

                entityCs.add(entity);
            }
            cursor.close();
        }

        // With nothing unread, both anti-theft and interception are skipped.
        if (entityCs.size() == 0)
            return;

        blockHelper = AntiTheftManager.getInstance(this.context);
        SmsHistoryEntity sms = entityCs.get(0);
        // Only the newest message goes to anti-theft, and only when isCooldownPassed returns false
        // for its date.
        if (!blockHelper.isCooldownPassed(sms.getDateTime())) {
            blockHelper.processSms(this.context, sms.getPhoneNumber(),sms.getBody());
        }

        // From KitKat on, only the default SMS app can write to the SMS provider, so interception
        // stops here.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return;

        if (isProcessing)
            return;

        isProcessing = true;
        if (interceptHelper.isEnabled()) {
            for (SmsHistoryEntity sms1 : entityCs) {
                interceptHelper.setSmsBody(sms1.getBody());
                Log.e("devtag", sms1.getBody());
                interceptHelper.setPhoneNumber(sms1.getPhoneNumber());
                // Only the Intercepted result removes the message and updates the notification.
                // Every other result leaves the message in place.
                switch (interceptHelper.classifyMessage()) {
                case Intercepted:
                    Log.d("devtag", "拦截了");
                    int unreadCallCount = callHistory.getUnreadAll().size();
                    int unreadSmsCount = smsHistory.getUnreadAll().size();

                    GuardService.unreadSmsCount = unreadSmsCount;
                    GuardService.unreadCallCount = unreadCallCount;

                    NotificationControl.sendNotificationControl(context,
                    		"update_notification",
                                    context.getString(R.string.notification_hold_sms)
                                            + interceptHelper.getPhoneNumber(),
                                    "");
                    // Removal matches by number and body, so identical bodies in that thread go
                    // too.
                    removeSmsFromInbox(sms1.getPhoneNumber(), sms1.getBody());

                    break;
                }
            }

            isProcessing = false;
        }
    }

}
