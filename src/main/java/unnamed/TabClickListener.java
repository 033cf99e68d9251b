/*
 * Tab header click handler that switches the DoingsWantReport ViewPager to the page index given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsWantReport;

public final class TabClickListener
    implements android.view.View.OnClickListener
{

	final DoingsWantReport report;
    private int position;
    
    public TabClickListener(DoingsWantReport report, int index)
    {
    	this.report = report;
        position = 0;
        position = index;
    }

    public final void onClick(View v)
    {
    	// The pager's own change listener then moves the cursor and recolors the headers.
    	DoingsWantReport.getViewPager(this.report).setCurrentItem(this.position);
    }
    
}
