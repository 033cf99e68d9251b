package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 内存球动画：1 拖动时按 dragAngle 摆动小怪，2 爆炸（或显示）后恢复小球
 */
public final class AnimHandler extends Handler {
	final MemoryFloatingView view;

	public AnimHandler(MemoryFloatingView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			MemoryFloatingView.getStandImage(view).setRotation(view.dragAngle);
			break;
		case 2:
			AnimationDrawable blast = MemoryFloatingView.getBlastAnimation(view);
			if (blast != null) {
				blast.stop();
			}
			MemoryFloatingView.getBlastImage(view).setVisibility(View.GONE);
			MemoryFloatingView.getAreaView(view).setVisibility(View.GONE);
			MemoryFloatingView.getDragView(view).setVisibility(View.GONE);
			MemoryFloatingView.getBallView(view).setVisibility(View.VISIBLE);
			view.refreshMemory();
			view.animateIn();
			break;
		}
	}
}
