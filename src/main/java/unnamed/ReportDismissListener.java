/*
 * When the report dialog is dismissed, refreshes the fragment's report button and empties its list
 * of selected items.
 */
package unnamed;

import android.content.DialogInterface;

    final class ReportDismissListener
        implements android.content.DialogInterface.OnDismissListener
    {

        final ReportUnblockFragment fragment;
        

        public final void onDismiss(DialogInterface dialog)
        {
        	fragment.updateReportButton();
        	fragment.selectedItems.clear();
        }

        ReportDismissListener(ReportUnblockFragment reportUnblockFragment)
        {
        	this.fragment = reportUnblockFragment;
        }
    }
