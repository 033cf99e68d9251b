/*
 * Keeps the guide's dot indicator in step with the ViewPager. When a page is selected, it shows
 * that page's dot and hides the other one; the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.torrovik.mobileguard.home.GuideActivity;

/**
 * GuideActivity的图片滚动监听器
 */
public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final GuideActivity activity;
	
	public GuidePageChangeListener(GuideActivity activity){
		this.activity = activity;
	}

	/**
	* <Pre>
	* 实现ViewPager.OnPageChangeListener接口的方法，滑动状态改变时调用，此处不做处理
	* </Pre>
	*/
	@Override
	public final void onPageScrollStateChanged(int state) {}

	/**
	* <Pre>
	* 实现ViewPager.OnPageChangeListener接口的方法，滑动页面时调用，此处不做处理
	* </Pre>
	*/
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	/**
	* <Pre>
	* 实现ViewPager.OnPageChangeListener接口的方法，新的页面被选中时调用，设置底部小点选中状态
	* </Pre>
	*/
	@Override
	public final void onPageSelected(int position) {
		// Only positions 0 and 1 are handled. For example, selecting 1 hides the point-one view
		// and shows the point-three view, while any other position leaves both unchanged.
		switch(position) {
			case 0:
				GuideActivity.getPointOneView(activity).setVisibility(View.VISIBLE);
				GuideActivity.getPointThreeView(activity).setVisibility(View.INVISIBLE);
			break;
			case 1:
				GuideActivity.getPointOneView(activity).setVisibility(View.INVISIBLE);
				GuideActivity.getPointThreeView(activity).setVisibility(View.VISIBLE);
			break;
		}
	}

}
