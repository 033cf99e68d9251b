package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 1 刷新内存占用（松手后、内存变化时），5 隐藏小怪的对白
 */
public final class TalkHandler extends Handler {
	final MemoryFloatingView view;

	public TalkHandler(MemoryFloatingView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.refreshMemory();
			break;
		case 5:
			MemoryFloatingView.getTalkText(view).setVisibility(View.GONE);
			break;
		}
	}
}
