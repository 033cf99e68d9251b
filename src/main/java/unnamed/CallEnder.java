package unnamed;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

public final class CallEnder {
    /**
     * Ends the current call through the hidden getITelephony method, reached by reflection. Where
     * that path fails (no ITelephony, no endCall on it since SDK 28, or an exception), the public
     * TelecomManager.endCall is used and its answer returned.
     */
    public static boolean endCall(Context context) {
        boolean res;

        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService("phone");
            try {
                Method mGetITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
                mGetITelephony.setAccessible(true);
                ITelephony telephony = (ITelephony) mGetITelephony.invoke(tManager);
                if (telephony != null) {
                    res = (Boolean) ITelephony.class.getMethod("endCall").invoke(telephony);
                } else {
                    res = endCallByTelecom(context);
                }
            } catch (Exception e) {
                res = endCallByTelecom(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }

    private static boolean endCallByTelecom(Context context) {
        return ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
    }
}
