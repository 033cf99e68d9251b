/*
 * Supplies rows for the list of apps and their permission behavior. Data comes from the activity's
 * static accessors: the count, the software list and the detail-shown flag. Each row shows the app
 * icon, name and permission state, an expandable area, and three choice layouts. The row's current
 * state is highlighted, and the choices report clicks to the activity's shared listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSoftwareBehaviorActivity;

public final class PermissionSoftwareAdapter extends BaseAdapter {
    
    public PermissionSoftwareAdapter(PermissionSoftwareBehaviorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count comes from the activity's own count accessor, so it must agree with the size
        // of the software list or get() in getView will fail.
        return PermissionSoftwareBehaviorActivity.getSoftwareCount(activity);
    }

    @Override
    public final Object getItem(int position) {
        return PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Item ids are simply positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
       ItemViewHolder viewHolder = null;
       // A new row is inflated and its child views are cached in a holder only when there is no
       // view to recycle.
       if (convertView == null)
        {
            viewHolder = new ItemViewHolder(this);
            convertView = PermissionSoftwareAdapter.this.activity.getLayoutInflater().inflate(
                    R.layout.permission_softbehavior_item, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.itemImage = (ImageView) convertView.findViewById(R.id.item_imageview);
            viewHolder.allowLayout = (LinearLayout) convertView.findViewById(R.id.allow_layout);
            viewHolder.forbitLayout = (LinearLayout) convertView.findViewById(R.id.forbit_layout);
            viewHolder.querryLayout = (LinearLayout) convertView.findViewById(R.id.querry_layout);
            viewHolder.hideLayout = (LinearLayout) convertView.findViewById(R.id.hideLayout);
            viewHolder.packageName = (TextView) convertView.findViewById(R.id.packagename);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(viewHolder);
        }
        else
        {
            // A recycled row reuses the holder stored in its tag, so every per-item property below
            // must be set again each time.
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        viewHolder.icon.setImageDrawable(((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).icon);
        viewHolder.packageName.setText(((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).packageName);
        viewHolder.detail.setText(((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).permissionState);
        
        
        // When expanded is true the extra area is hidden with a down arrow; when false it is shown
        // with an up arrow.
        if (((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).expanded)
        {
            viewHolder.hideLayout.setVisibility(View.GONE);
            viewHolder.itemImage.setImageResource(R.drawable.arrow_down);
        }
        else
        {
            viewHolder.hideLayout.setVisibility(View.VISIBLE);
            viewHolder.itemImage.setImageResource(R.drawable.arrow_up);
            // When the area is shown on the last visible row or on the last item, the list scrolls
            // smoothly to that position so the area can come into view.
            if (position == PermissionSoftwareBehaviorActivity.getBehaviorListView(activity).getLastVisiblePosition() || position == getCount() - 1)
            {
                PermissionSoftwareBehaviorActivity.getBehaviorListView(activity).smoothScrollToPosition(position);
            }
        }
        
        // INVISIBLE is used instead of GONE, so the arrow and detail keep their space and the row
        // layout does not shift.
        if (PermissionSoftwareBehaviorActivity.isDetailShown(activity)) {
            viewHolder.itemImage.setVisibility(View.VISIBLE);
            viewHolder.detail.setVisibility(View.VISIBLE);

        } else {
            viewHolder.itemImage.setVisibility(View.INVISIBLE);
            viewHolder.detail.setVisibility(View.INVISIBLE);
        }
        
        
        
        // Each choice layout carries its row position as a tag so the one shared click listener
        // can tell which item was clicked.
        viewHolder.allowLayout.setTag(Integer.valueOf(position));
        viewHolder.forbitLayout.setTag(Integer.valueOf(position));
        viewHolder.querryLayout.setTag(Integer.valueOf(position));
        // The state is matched against localized resource strings: allow highlights the allow
        // layout, always-query highlights the query layout, and forbid highlights the forbid
        // layout. Each case also sets its own detail text color.
        if (((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).permissionState.equals(activity.getResources()
                .getString(R.string.permission_allow)))
        {
            viewHolder.detail.setTextColor(activity.getResources().getColor(R.color.permission_allow));
            viewHolder.allowLayout.setBackgroundColor(activity.getResources().getColor(R.color.black_red));
            viewHolder.forbitLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
            viewHolder.querryLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
        }
        else if (((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).permissionState.equals(activity
                .getResources().getString(R.string.permission_alwaysquerry)))
        {
            viewHolder.detail.setTextColor(activity.getResources().getColor(R.color.permission_alwaysquerry));
            viewHolder.allowLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
            viewHolder.forbitLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
            viewHolder.querryLayout.setBackgroundColor(activity.getResources().getColor(R.color.black_red));
        }
        else if (((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getSoftwareList(activity).get(position)).permissionState.equals(activity
                .getResources().getString(R.string.permission_forbit)))
        {
            viewHolder.detail.setTextColor(activity.getResources().getColor(R.color.permission_forbit));
            viewHolder.allowLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
            viewHolder.forbitLayout.setBackgroundColor(activity.getResources().getColor(R.color.black_red));
            viewHolder.querryLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
        }
        // The same activity listener is attached to all three choices on every bind.
        viewHolder.allowLayout.setOnClickListener(activity.itemClickListener);
        viewHolder.forbitLayout.setOnClickListener(activity.itemClickListener);
        viewHolder.querryLayout.setOnClickListener(activity.itemClickListener);
        return convertView;
    }
    
    final PermissionSoftwareBehaviorActivity activity;
}
