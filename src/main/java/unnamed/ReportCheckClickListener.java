/*
 * Checkbox click handler for one report row. It toggles the row's checked state and keeps the
 * fragment's selected count, selected list and report button text in step with it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

    final class ReportCheckClickListener
        implements android.view.View.OnClickListener
    {

        final ReportListAdapter adapter;
        
        private final boolean checked;
        private final ReportItem2 item;
        private final ReportItemHolder holder;
        
        public final void onClick(View v)
        {
            // With no SIM (an empty IMSI), selection is refused, a short toast is shown and the
            // box is unticked again.
            if(TextUtils.isEmpty(DeviceInfo.getImsi(adapter.context))) {
                Toast.makeText(adapter.context, "请插入sim卡", 0).show();
                holder.checkBox.setChecked(false);
            } else if(item.status != 1)
            {
            	// The new state is the inverse of the checked value captured when getView built
            	// this listener, not the box's current state, and rows with status 1 (already
            	// reported) never reach here.
            	item.checked = checked ^ true;
                if(item.checked){
                	adapter.fragment.selectedCount++;
                	adapter.fragment.selectedItems.add(item);
                	adapter.fragment.updateReportButton();
                }else{
                	adapter.fragment.selectedCount--;
                	adapter.fragment.selectedItems.remove(item);
                	adapter.fragment.updateReportButton();
                }
                // Redrawing rebinds every row, so each one gets a listener carrying its fresh
                // checked value.
                adapter.notifyDataSetChanged();
            }
        }

        ReportCheckClickListener(ReportListAdapter alreadyBlockListAdapter, ReportItemHolder reportItemHolder, ReportItem2 reportItem, boolean checked1)
        {
        	this.adapter = alreadyBlockListAdapter;
            this.holder = reportItemHolder;
            this.item = reportItem;
            this.checked = checked1;
        }
    }
