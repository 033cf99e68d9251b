/*
 * Acts on the exit message that `CleanFinishTask` schedules. It sends the
 * `action.receiver.memory.changed` broadcast and then finishes the activity; any other message
 * code is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;

public final class ExitHandler extends Handler {
	final DeskFloatingActivity activity;

	public ExitHandler(DeskFloatingActivity paramDeskFloatingActivity) {
		this.activity = paramDeskFloatingActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == DeskFloatingActivity.getExitWhat(activity)) {
			Intent localIntent = new Intent();
			localIntent.setAction("action.receiver.memory.changed");
			activity.sendBroadcast(localIntent);
			activity.finish();
		}
	}
}
