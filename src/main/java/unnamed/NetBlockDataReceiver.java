/*
 * Broadcast receiver that uploads call data through the guard service for the getNetBlockData
 * action, but only while the net harass service's getNetHeadSettingPhone returns true; other
 * actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.GuardService;

public final class NetBlockDataReceiver
extends BroadcastReceiver {
    final GuardService service;

    public NetBlockDataReceiver(GuardService guardService) {
        this.service = guardService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("getNetBlockData".equals(intent.getAction()) && GuardService.getNetHarassService(this.service).getNetHeadSettingPhone()) {
            GuardService.uploadCallData(this.service);
        }
    }
}
