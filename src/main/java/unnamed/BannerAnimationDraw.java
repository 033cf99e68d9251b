/*
 * Starts the home screen's endless cloud animation just before a frame is drawn, once the cloud
 * icon has a measured width. The activity's active flag stops later pre-draw passes from starting
 * it again.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.torrovik.mobileguard.home.MainActivity;

/**
 * 云的动画的时候监听器
 */
public final class BannerAnimationDraw implements ViewTreeObserver.OnPreDrawListener {
	
	final MainActivity activity;
	
	public BannerAnimationDraw(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		if (!activity.active) {
			// The icon's width is only measured after layout, so it is read in this pre-draw
			// callback; the stored value is negated to give the start offset.
			MainActivity.setLaunchMode(activity.cloudIcon.getMeasuredWidth());
			LinearInterpolator interpolator = new LinearInterpolator();
			TranslateAnimation translateAnimation = new TranslateAnimation(-MainActivity.getLaunchMode(), MainActivity.getInitialWidth(activity), 0.0F, 0.0F);
			// Each pass takes 20 seconds at constant speed, and a repeat count of -1 repeats it
			// forever.
			translateAnimation.setDuration(20000L);
			translateAnimation.setInterpolator(interpolator);
			translateAnimation.setRepeatCount(-1);
			translateAnimation.setFillBefore(true);
			activity.cloudIcon.startAnimation(translateAnimation);
			activity.active = true;
		}
		// Returning true lets the current draw go ahead.
		return true;
	}
}
