/*
 * Caches the child views of one inflated report row, so that ReportListAdapter can reuse a
 * recycled view through its tag without calling findViewById again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ReportItemHolder
{
	final ReportListAdapter owner;
    
    public TextView numberView;
    public ImageView reportedIcon;
    public LinearLayout blockTypeLayout;
    public TextView contentView;
    public TextView typeView;
    public CheckBox checkBox;

    ReportItemHolder(ReportListAdapter reportListAdapter)
    {
    	this.owner = reportListAdapter;
    }
}
