/*
 * Shows the activity's messages as selectable report rows. The row count comes from the message
 * list, but each row's data comes from the report-item list at the same position, so the two lists
 * must match in length and order. Each row shows the number, the content and a reported icon.
 * History sources also show a block-type name. Each row has a checkbox wired to a
 * CheckChangeListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

public final class ReportAdapter extends BaseAdapter {

    final DoingsAnumberHasMuchSMS activity;

    public ReportAdapter(DoingsAnumberHasMuchSMS activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return DoingsAnumberHasMuchSMS.getSmsList(activity).size();
    }

    @Override
    public final Object getItem(int position) {
        return DoingsAnumberHasMuchSMS.getSmsList(activity).get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder viewHolder = null;

        // Views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            viewHolder = new ReportViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.activity_doings_report_alreadyblock_item, null);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.reportIcon = (ImageView) convertView.findViewById(R.id.already_report);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.blockType = (LinearLayout) convertView.findViewById(R.id.block_type);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReportViewHolder) convertView.getTag();
        }

        ReportItem item = (ReportItem) DoingsAnumberHasMuchSMS.getReportItems(activity).get(position);
        viewHolder.number.setText(item.number);
        // State 0 hides the reported icon and state 1 shows it. Other values leave the recycled
        // row's earlier visibility in place.
        switch (item.reportState) {
        case 0:
            viewHolder.reportIcon.setVisibility(View.INVISIBLE);
            break;
        case 1:
            viewHolder.reportIcon.setVisibility(View.VISIBLE);
            break;

        default:
            break;
        }
        // typeIndex must be a valid index into the activity's block-type name array. Sources other
        // than 0 hide the whole type area instead.
        if (DoingsAnumberHasMuchSMS.getSourceType(activity) == 0) {
            viewHolder.type.setText(DoingsAnumberHasMuchSMS.getBlockTypeNames(activity)[item.typeIndex]);
        } else {
            viewHolder.blockType.setVisibility(View.GONE);
        }
        viewHolder.content.setText(item.content);

        // The click listener negates this captured flag, so the row must be rebound after each
        // toggle. The notifyDataSetChanged call in the listener does this.
        boolean flag = item.checked;
        viewHolder.checkBox.setChecked(flag);
        // Reported rows hide their checkbox so they cannot be selected again.
        if (item.reportState == 1) {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // Collapsed rows clip the content to three lines with a trailing ellipsis. Expanded rows
        // show every line.
        if (((ReportItem) DoingsAnumberHasMuchSMS.getReportItems(activity).get(position)).collapsed) {
            viewHolder.content.setMaxLines(3);
            viewHolder.content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        } else {
            viewHolder.content.setMaxLines(Integer.MAX_VALUE);
            viewHolder.content.setEllipsize(null);
            // When the last row is expanded, the list scrolls to it so the extra lines come into
            // view.
            if (position == getCount() - 1) {
                DoingsAnumberHasMuchSMS.getListView(activity).smoothScrollToPosition(position);
            }
        }

        // Each bind attaches a new listener, replacing the one left by the row's previous item.
        viewHolder.checkBox.setOnClickListener(new CheckChangeListener(this, item, flag));
        return convertView;
    }

}
