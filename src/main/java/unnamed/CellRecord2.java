/*
 * Mutable record of one cell reading with a text form for tracing. toString prints b as the LAC
 * and a as the cell, then names c by the TelephonyManager network type constants.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class CellRecord2 {
    
    public int a;
    
    public int b;
    
    public int c;

    /**
     * Set from System.currentTimeMillis when the record is built and compared with it in
     * SecurityChecker, so it holds epoch milliseconds.
     */
    public long d;
    
    @Override
    public final String toString() {
        // Output looks like LAC:[4113] CELL:[22] netType[GPRS].
        StringBuilder buf = new StringBuilder("LAC:");
        buf.append("[").append(this.b).append("] ");
        buf.append("CELL:").append("[").append(this.a).append("] ");
        buf.append("netType[");
        // NETWORK_TYPE_UNKNOWN and any value not listed print UNKNOWN. For example, -1 gives
        // netType[UNKNOWN].
        switch (this.c) {
            case TelephonyManager.NETWORK_TYPE_1xRTT :
                buf.append("1xRTT");
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA :
                buf.append("CDMA");
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE :
                buf.append("EDGE");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0 :
                buf.append("EVDO_0");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A :
                buf.append("EVDO_A");
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS :
                buf.append("GPRS");
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA :
                buf.append("HSDPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA :
                buf.append("HSPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA :
                buf.append("HSUPA");
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS :
                buf.append("UMTS");
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN :
                buf.append("IDEN");
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN :
            default :
                buf.append("UNKNOWN");
                break;

        }
        buf.append("]");
        return buf.toString();
    }
}
