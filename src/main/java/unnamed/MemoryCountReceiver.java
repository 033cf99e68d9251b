package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 内存球的拦截计数广播（com.mobile.guard.countreceiver）：有拦截短信时点球进短信页（2），有拦截电话时进电话页（3）
 */
public final class MemoryCountReceiver extends BroadcastReceiver {
	final MemoryFloatingView view;
	Context context;

	public MemoryCountReceiver(MemoryFloatingView view, Context context) {
		this.view = view;
		this.context = context;
	}

	public final void register(String action) {
		this.context.registerReceiver(this, new IntentFilter(action));
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		MemoryFloatingView.pendingSmsCount = intent.getIntExtra("SmsNum", 0);
		MemoryFloatingView.pendingCallCount = intent.getIntExtra("PhoneNum", 0);
		if (MemoryFloatingView.pendingSmsCount > 0) {
			MemoryFloatingView.setMessageType(2);
		} else if (MemoryFloatingView.pendingCallCount > 0) {
			MemoryFloatingView.setMessageType(3);
		}
		MemoryFloatingView.getRefreshHandler(view).sendEmptyMessage(1);
	}
}
