package unnamed;

import android.view.animation.Animation;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 内存球出现动画的起止：动画中标记 animating
 */
public final class AnimationEndListener implements Animation.AnimationListener {
	final MemoryFloatingView view;

	public AnimationEndListener(MemoryFloatingView view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		MemoryFloatingView.setAnimating(view, true);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		MemoryFloatingView.setAnimating(view, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
