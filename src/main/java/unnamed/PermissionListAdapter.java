/*
 * Feeds the all-apps permission list. Each row shows an app's icon, its label and a count of
 * privacy permissions, and a row that starts the user or system section also shows a header with
 * that section's size. The count and item lookups read the activity's static full list, while row
 * contents read the list given to the constructor; AllListHandler passes that same full list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionAllListActivity;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;

public final class PermissionListAdapter extends BaseAdapter {
    final PermissionAllListActivity activity;
    private Context context;
    private ArrayList<PermissionTableItem> items;

    public PermissionListAdapter(PermissionAllListActivity activity, Context context, ArrayList<PermissionTableItem> arrayList) {
        this.activity = activity;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return PermissionAllListActivity.getAllItems().size();
    }

    @Override
    public final Object getItem(int position) {
        return PermissionAllListActivity.getAllItems().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        // A row is inflated and its child views cached in a ListItemHolder tag only when no
        // recycled view is given; recycled rows reuse the stored holder.
        if (convertView == null) {
            holder = new ListItemHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.permission_detail_item, null);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.softtitle);
            holder.softName = (TextView) convertView.findViewById(R.id.softname);
            holder.softNumber = (TextView) convertView.findViewById(R.id.softnumber);
            holder.appName = (TextView) convertView.findViewById(R.id.packagename);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }
        else {
            holder = (ListItemHolder)convertView.getTag();
        }
        // Header visibility is set on every bind because a recycled row may keep the previous
        // row's state: 0 shows it and 8 hides it.
        if (position == 0) {
            holder.titleLayout.setVisibility(0);
            holder.softName.setText(this.activity.getResources().getString(R.string.permission_protection_usersoft));
            holder.softNumber.setText("(" + PermissionAllListActivity.getUserItems(this.activity).size() + ")");
        }
        else if (position == PermissionAllListActivity.getUserItems(this.activity).size()) {
            holder.titleLayout.setVisibility(0);
            holder.softName.setText(this.activity.getResources().getString(R.string.permission_protection_systemsoft));
            holder.softNumber.setText("(" + PermissionAllListActivity.getSystemItems(this.activity).size() + ")");
        }
        else {
            holder.titleLayout.setVisibility(8);
        }
        // The icon and label are fetched from the package manager on every bind, and either may be
        // null if the package is not found.
        holder.icon.setImageDrawable(PermissionHelper.getAppIcon(this.items.get(position).mPackageName, activity));
        holder.appName.setText(PermissionHelper.getAppLabel(this.items.get(position).mPackageName, activity));
        holder.detail.setText("涉及" + PermissionAllListActivity.countPrivacyPermissions(this.items.get(position)) + "项隐私权限");
        return convertView;
    }
}
