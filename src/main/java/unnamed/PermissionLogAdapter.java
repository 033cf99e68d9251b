/*
 * List adapter for the permission log screen. It takes its rows from the activity's record list on
 * each call. Each row shows the app icon, the package name with an age string, and the permission
 * type and name. Tapping a row opens the behaviour screen for that record's uid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.module.permission.RecordItem;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionLogActivity;

public final class PermissionLogAdapter extends BaseAdapter {
    final PermissionLogActivity activity;
    public PermissionLogAdapter(PermissionLogActivity paramPermissionLogActivity) {
        this.activity=paramPermissionLogActivity;
    }

    /**
     * The count and items are read from the activity's record list on each call. Replacing or
     * changing that list takes effect at the next notifyDataSetChanged.
     */
    public final int getCount() {
        return PermissionLogActivity.getRecordList(this.activity).size();
    }

    public final Object getItem(int paramInt) {
        return PermissionLogActivity.getRecordList(this.activity).get(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Rows are inflated only when the list offers no view to recycle. A recycled view keeps its
     * RecordViewHolder in its tag, so findViewById runs once per row view.
     */
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        RecordViewHolder localRecordViewHolder;
        RecordItem localRecordItem;
        if (paramView == null)
        {
            localRecordViewHolder = new RecordViewHolder(this);
            paramView = LayoutInflater.from(
                    this.activity).inflate(
                    R.layout.permission_record_item,
                    null);
            localRecordViewHolder.icon = ((ImageView)paramView
                    .findViewById(R.id.icon));
            localRecordViewHolder.packageName = ((TextView)paramView
                    .findViewById(R.id.packagename));
            localRecordViewHolder.detail = ((TextView)paramView
                    .findViewById(R.id.detail));
            paramView.setTag(localRecordViewHolder);
        }
        else
        {
            // This cast relies on every recycled view coming from this adapter, because only this
            // adapter stores a RecordViewHolder in the tag.
            localRecordViewHolder =(RecordViewHolder) paramView.getTag();
        }
        localRecordItem = (RecordItem) PermissionLogActivity.getRecordList(
                this.activity).get(paramInt);
        localRecordViewHolder.icon.setImageDrawable(localRecordItem.icon);
        // The age passed on is the time elapsed in milliseconds. For example, a record with time
        // 90,000 ms before now passes 90000 to formatTimeAgo, and its text is appended after two
        // spaces.
        localRecordViewHolder.packageName.setText(localRecordItem.packageName
                + "  "
                + PermissionHelper
                .formatTimeAgo(System.currentTimeMillis()
                        - localRecordItem.time));
        localRecordViewHolder.detail
                .setText(localRecordItem.permissionType
                        + "  " + localRecordItem.permissionName);
        // A new listener is attached on every bind, so a recycled row always opens the record it
        // now shows, not the one it showed before.
        paramView.setOnClickListener(new RecordClickListener(this, localRecordItem));
        return paramView;
    }

}
