/*
 * Dialog button handler that reports only the current selection. It closes the dialog and sends
 * the checked rows through reportSelected, then resets the selected count, the selected list and
 * every row's checked flag, and redraws the list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

    final class ReportSingleClickListener
        implements android.view.View.OnClickListener
    {

        final ReportUnblockFragment fragment;

        public final void onClick(View v)
        {
            if(fragment.dialog != null && fragment.dialog.isShowing())
            {
            	fragment.dialog.dismiss();
            	// reportSelected must run before the checked flags are cleared below, because it
            	// picks rows by their checked flag.
            	fragment.reportSelected();
            	fragment.selectedCount = 0;
            	// A new list replaces selectedItems instead of clearing it, and the button then
            	// shows a count of 0.
            	fragment.selectedItems = new ArrayList();
            	fragment.updateReportButton();
                Iterator iterator = fragment.items.iterator();
                ReportItem2 ritem1;
                while(iterator.hasNext()) {
                    ritem1 = (ReportItem2)iterator.next();
                    ritem1.checked = false;
                }

            	fragment.adapter.notifyDataSetChanged();
            }
            
        }

        ReportSingleClickListener(ReportUnblockFragment reportUnblockFragment)
        {
            super();
        	fragment = reportUnblockFragment;
        }
    }
