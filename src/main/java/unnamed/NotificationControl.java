/*
 * Sends commands to NotificationService by starting it with an intent whose action is
 * "action_notification_control". sendFlowUpdate sends type 1, a flow value and the
 * "update_notification" command. sendNotificationControl sends a caller-chosen command key with
 * SMS and call strings and a flow value of zero.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.NotificationService;

public final class NotificationControl {

    public static void sendFlowUpdate(Context context, long flowSet) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("action_notification_control");
        intent.putExtra("type", 1);
        intent.putExtra("flow_set", flowSet);
        intent.putExtra("cmd_key", "update_notification");
        context.startService(intent);
    }

    public static void sendNotificationControl(Context context, String key, String sms_set, String call_set) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("action_notification_control");
        // 0L keeps the extra a long, matching the long flow_set that sendFlowUpdate puts; an int
        // literal would store an int extra.
        intent.putExtra("flow_set", 0L);
        intent.putExtra("sms_set", sms_set);
        intent.putExtra("call_set", call_set);
        intent.putExtra("cmd_key", key);
        context.startService(intent);
    }
}
