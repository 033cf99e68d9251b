package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * action.receiver.memory.changed（一键清理结束）时刷新内存球的占用
 */
public final class MemoryChangedReceiver extends BroadcastReceiver {
	final MemoryFloatingView view;

	public MemoryChangedReceiver(MemoryFloatingView view) {
		this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		MemoryFloatingView.getRefreshHandler(view).sendEmptyMessage(1);
	}
}
