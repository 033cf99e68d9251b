/*
 * Turns telephony callbacks into cell records and a shared service-state flag. On a GSM cell
 * location change it builds a record with the cell id, LAC, current time and active connection
 * type. It then pushes that record into the shared queue, where it may be held for two seconds. On
 * a service state change it first hands the state number to NetworkTypeState, then only traces the
 * state.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.gsm.GsmCellLocation;

/**
 * 监听手机基站信息及服务状态的变化
 */

public final class CellStateListener extends PhoneStateListener {

    private Context context;

    public CellStateListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCellLocationChanged(CellLocation cellLocation) {
        super.onCellLocationChanged(cellLocation);

        // Only GSM locations are recorded; other CellLocation types push nothing.
        if (cellLocation instanceof GsmCellLocation) {
            int cellLac = ((GsmCellLocation) cellLocation).getLac();
            int cellCid = ((GsmCellLocation) cellLocation).getCid();

            CellRecord2 record = new CellRecord2();
            record.a = cellCid;
            record.b = cellLac;
            record.d = System.currentTimeMillis();

            if (this.context != null) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) this.context.getSystemService(
                                Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();

                // c stores the ConnectivityManager connection type. It is -1 when there is no
                // context, no active network, or an unavailable one.
                if (info != null && info.isAvailable()) {
                    record.c = info.getType();
                } else {
                    record.c = -1;
                }
            } else {
                record.c = -1;
            }

            record.toString();
            ObjectTracer.traceWarning(this.getClass());
            CellQueueManager.getInstance().push(record);
        }
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // ServiceState uses 1 for out of service and 2 for emergency only, and NetworkTypeState
        // flags those two. SecurityChecker reads that flag on its next assess.
        NetworkTypeState.getInstance().setNetworkType(serviceState.getState());

        super.onServiceStateChanged(serviceState);

        // Each branch only records a trace; the state has no other effect here.
        switch (serviceState.getState()) {
            case ServiceState.STATE_EMERGENCY_ONLY:
                ObjectTracer.trace(this.getClass());

                break;
            case ServiceState.STATE_IN_SERVICE:
                ObjectTracer.trace(this.getClass());

                break;
            case ServiceState.STATE_OUT_OF_SERVICE:
                ObjectTracer.trace(this.getClass());

                break;
            case ServiceState.STATE_POWER_OFF:
                ObjectTracer.trace(this.getClass());

                break;
            default:
                break;
        }
    }
}
