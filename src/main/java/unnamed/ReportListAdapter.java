/*
 * Shows the fragment's items in the report list and reads them straight from the fragment, so
 * notifyDataSetChanged picks up any change made by the fragment or its listeners. getView recycles
 * rows through a ReportItemHolder kept as the view's tag. For status 1 it hides the checkbox and
 * shows a reported icon. It collapses or expands the message text by the enabled flag and attaches
 * a fresh ReportCheckClickListener each time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ReportListAdapter extends BaseAdapter
{

    Context context;
    final ReportUnblockFragment fragment;
    
    public final int getCount()
    {
        // items is filled by LoadHistoryTask before that task attaches this adapter to the list.
        return fragment.items.size();
    }

    public final Object getItem(int paramInt)
    {
        return fragment.items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        // The position doubles as the id, because rows have no stable key.
        return paramInt;
    }

    public ReportListAdapter(ReportUnblockFragment reportUnblockFragment, Context paramContext)
    {
        super();
    	this.fragment = reportUnblockFragment;
        context = paramContext;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ReportItemHolder localHolder;
        // Only a new row is inflated and has its children looked up; a recycled row gets its
        // holder back from the tag.
        if (paramView == null)
        {
            localHolder = new ReportItemHolder(this);
            paramView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.activity_doings_report_alreadyblock_item, paramViewGroup, false);
            localHolder.numberView = ((TextView) paramView.findViewById(R.id.number));
            localHolder.reportedIcon = ((ImageView) paramView.findViewById(R.id.already_report));
            localHolder.contentView = ((TextView) paramView.findViewById(R.id.content));
            localHolder.typeView = ((TextView) paramView.findViewById(R.id.type));
            localHolder.blockTypeLayout = ((LinearLayout) paramView.findViewById(R.id.block_type));
            localHolder.checkBox = ((CheckBox) paramView.findViewById(R.id.cb_select));
            paramView.setTag(localHolder);
        }else {
        	localHolder = (ReportItemHolder)paramView.getTag();
        }
        // The block-type area is hidden on every bind, since this list does not fill it in.
        localHolder.blockTypeLayout.setVisibility(View.GONE);
        ReportItem2 reportItem = this.fragment.items.get(paramInt);
        localHolder.numberView.setText(reportItem.phone);
        String number = this.fragment.historyEntities.get(paramInt).getPhoneNumber();
        // Status 0 hides the reported icon and status 1 shows it (and hides the fragment's loading
        // layout). Any other value leaves the icon as the recycled row had it.
        switch (reportItem.status)
        {
	        case 0:
	            localHolder.reportedIcon.setVisibility(View.INVISIBLE);
	            break;
	        case 1:
	            {
	            fragment.loadingLayout.setVisibility(View.INVISIBLE);
	            localHolder.reportedIcon.setVisibility(View.VISIBLE);
	            break;
	            }
        }
        Date localDate = new Date(reportItem.date);
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        localHolder.contentView.setText(reportItem.content);
        localHolder.checkBox.setChecked(reportItem.checked);
        if(reportItem.status == 1)
            localHolder.checkBox.setVisibility(View.INVISIBLE);
        else
            localHolder.checkBox.setVisibility(View.VISIBLE);
        // Enabled rows are collapsed to three lines with an ending ellipsis. The row the user
        // tapped has enabled set to false and shows its full text with no line limit; if it is the
        // last row, the list scrolls to it so the expanded text comes into view.
        if(((ReportItem2)fragment.items.get(paramInt)).enabled)
        {
            localHolder.contentView.setMaxLines(3);
            localHolder.contentView.setEllipsize(android.text.TextUtils.TruncateAt.valueOf("END"));
        } else
        {
            localHolder.contentView.setMaxLines(2147483647);
            localHolder.contentView.setEllipsize(null);
            if(paramInt == getCount() - 1)
            	fragment.listView.smoothScrollToPosition(paramInt);
        }
        boolean flag = reportItem.checked;
        // A new listener is created on each bind, because a recycled view would otherwise keep the
        // previous row's item, holder and checked value.
        localHolder.checkBox.setOnClickListener(new ReportCheckClickListener(this, localHolder, reportItem, flag));
        return paramView;
    }
}
