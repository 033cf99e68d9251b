/*
 * Slides the tab indicator and swaps the two tab label colours when the pager settles on page 0 or
 * 1.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagersActivity;

public final class TabPageListener implements OnPageChangeListener {

	final SoftManagersActivity activity;
	private int currentPage;

	public TabPageListener(SoftManagersActivity softManagersActivity) {
		activity = softManagersActivity;
		currentPage = 0;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {

		Animation ta = null;
		// case 0 falls through into case 1. Going from page 1 to 0 builds the leftward slide, and
		// case 1's check then fails because currentPage is still 1, so that slide is kept.
		switch (position) {
		case 0:
			if (currentPage == 1) {
				ta = new TranslateAnimation(activity.indicatorOffset, 0, 0, 0);
				
				activity.unapkTextView.setTextColor(Color.WHITE);
				activity.unappTextView.setTextColor(Color.parseColor("#9fc394"));
			}

		case 1:
			if (currentPage == 0) {
				ta = new TranslateAnimation(0, activity.indicatorOffset, 0, 0);
				activity.unapkTextView.setTextColor(Color.parseColor("#9fc394"));
				activity.unappTextView.setTextColor(Color.WHITE);
			}

			break;

		}
		// currentPage is updated before the animation starts; fillAfter holds the indicator at the
		// end of the 300 ms accelerating slide.
		currentPage = position;
		ta.setFillAfter(true);
		ta.setInterpolator(activity.getApplicationContext(), android.R.anim.accelerate_interpolator);

		ta.setDuration(300);
		activity.indicator.startAnimation(ta);
	}
}
