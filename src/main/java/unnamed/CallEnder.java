package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

public final class CallEnder {
    /**
     * Ends the current call through the hidden getITelephony method, reached by reflection.
     * Returns false when the service or ITelephony is missing. An exception inside the reflective
     * call returns true.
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
                    res = telephony.endCall();
                } else {
                    res = false;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
                res = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }
}
