/*
 * Keeps the DoingsWantReport tab headers in step with its two-page ViewPager. When a page is
 * selected, it swaps the two header text colors, slides the cursor view between 0 and the tab
 * offset over 300 ms, and records the new current tab.
 */
package unnamed;

import android.graphics.Color;
import android.view.animation.TranslateAnimation;

import com.torrovik.mobileguard.myachieve.DoingsWantReport;

public final class TabPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	final DoingsWantReport report;

    public TabPageChangeListener(DoingsWantReport report)
    {
    	this.report = report;
    }

    public final void onPageScrollStateChanged(int arg0)
    {
    }

    public final void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    public final void onPageSelected(int arg0)
    {
        TranslateAnimation animation = null;
        switch (arg0) {
		case 0:
			// A move from tab 1 to page 0 slides the cursor from the offset back to 0 and
			// highlights the first header.
			if(DoingsWantReport.getCurrentTab(report) == 1){
                animation = new TranslateAnimation(DoingsWantReport.getTabOffset(report), 0.0F, 0.0F, 0.0F);
                DoingsWantReport.getFirstTab(report).setTextColor(Color.parseColor("#9dc816"));
                DoingsWantReport.getSecondTab(report).setTextColor(Color.parseColor("#65a0c0"));
            }
			break;
		case 1:
			// A move from tab 0 to page 1 slides the cursor out to the offset and highlights the
			// second header.
			if(DoingsWantReport.getCurrentTab(report) == 0){
                animation = new TranslateAnimation(0.0F, DoingsWantReport.getTabOffset(report), 0.0F, 0.0F);
                DoingsWantReport.getFirstTab(report).setTextColor(Color.parseColor("#65a0c0"));
                DoingsWantReport.getSecondTab(report).setTextColor(Color.parseColor("#9dc816"));
            }
			break;
		}


        // The current tab is stored before the animation starts, so the next selection compares
        // against this page.
        DoingsWantReport.setCurrentTab(report, arg0);
        // Fill-after keeps the cursor at its end position once the animation finishes.
        animation.setFillAfter(true);
        animation.setInterpolator(report, android.R.anim.accelerate_decelerate_interpolator);
        animation.setDuration(300L);
        DoingsWantReport.getCursor(report).startAnimation(animation);
    }

}
