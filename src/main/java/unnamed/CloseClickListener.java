/*
 * Click handler that finishes the DoingsWantReport activity it was built with, which closes that
 * screen when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsWantReport;

public final class CloseClickListener
    implements android.view.View.OnClickListener
{
	final DoingsWantReport report;

    public CloseClickListener(DoingsWantReport report)
    {
    	this.report = report;
    }

    public final void onClick(View v)
    {
    	this.report.finish();
    }
}
