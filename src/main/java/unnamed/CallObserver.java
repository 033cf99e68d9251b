/*
 * On each change notification, records the newest call for the privacy manager's current number,
 * with the name resolved from contacts. lastChangeTime makes sure one call is stored only once,
 * even when several notifications arrive for it. For a new missed call, it queues the number,
 * calls notifyCall with the gesture unlock activity, tries to cancel the system missed-call
 * notification by reflection, and broadcasts a contact intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

import java.lang.reflect.Method;

public final class CallObserver
        extends ContentObserver {
   private CallAndSmsDao contactDao;
   private Context context;
   /**
    * Holds the date of the newest call already handled; starting at 0 lets the first call with a
    * positive date through.
    */
   private long lastChangeTime = 0L;
   private PrivacyManager store;

   public CallObserver(Handler handler, Context context) {
      super(handler);
      this.context = context;
      this.store = PrivacyManager.getInstance(this.context);
      this.contactDao = CallAndSmsDao.getInstance(this.context);
   }

   // hides the missed-call notification through the hidden ITelephony interface
   private static boolean cancelMissedCalls(Context context) {
      boolean result;
      try {
         // "phone" is the telephony service name; getITelephony is not public, so it is looked up
         // on the runtime class and made accessible.
         TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
         Method getITelephony = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
         getITelephony.setAccessible(true);
         Object telephony = getITelephony.invoke(telephonyManager);
         if(telephony != null) {
            Class telephonyClass = telephony.getClass();

            // A failure in this inner block is only printed and still yields true; false comes
            // only from failures in the outer block, such as getITelephony not being found.
            try {
               Method cancelMethod = telephonyClass.getDeclaredMethod("cancelMissedCallsNotification");
               cancelMethod.setAccessible(true);
               cancelMethod.invoke(telephony);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         result = true;
      } catch (Exception e) {
         e.printStackTrace();
         result = false;
      }

      return result;
   }

   @Override
   public final void onChange(boolean selfChange) {
      super.onChange(selfChange);
      Log.e("flag", "insert");
      // The dependencies are fetched again if they are null, so onChange still gets a store and
      // DAO when the constructor obtained none.
      if(this.store == null) {
         this.store = PrivacyManager.getInstance(this.context);
      }

      // Nothing happens unless a current number is set.
      if(!TextUtils.isEmpty(this.store.getCurrentNumber())) {
         if(this.contactDao == null) {
            this.contactDao = CallAndSmsDao.getInstance(this.context);
         }

         CallRecord record = this.contactDao.queryLatestCall(this.store.getCurrentNumber(), false);
         if(record != null) {
            record.name = this.store.getContactName(record.number);
            // An empty or missing contact name falls back to the raw number, so an unknown caller
            // shows as its digits.
            if("".equals(record.name) || record.name == null) {
               record.name = record.number;
            }

            // Older or equal dates are skipped; for example, two notifications for a call dated
            // 1000 store it only once.
            if(record.date > this.lastChangeTime) {
               this.lastChangeTime = record.date;
               this.store.addCallRecord(record);
               this.contactDao.queryLatestCall(this.store.getCurrentNumber(), true);
               // Only a missed call (type 3) still marked new triggers the notification, the
               // missed-call cancel and the contact broadcast.
               if(record.type == CallLog.Calls.MISSED_TYPE && record.readFlag == 1) {
                  PrivacyManager.pendingCalls.add(record.number);
                  this.store.notifyCall(UnlockGesturePasswordActivity.class);
                  cancelMissedCalls(this.context);
                  Intent intent = new Intent("com.torrovik.privacy.contact");
                  this.context.sendBroadcast(intent);
               }
            }
         }
      }

   }
}
