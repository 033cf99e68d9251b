/*
 * Feeds an expandable list from two parallel lists held by ProtectLaunchUI. getRecords gives one
 * RunningRecordEntry per group, and getPermissions gives, at the same group index, the permission
 * strings shown as that group's children. Each row view is inflated once; its child views are
 * cached in a holder stored as the view tag, and later binds reuse it. When a group is bound,
 * PackageManager is asked whether the recorded package is still installed. If it is, the row's
 * uninstall area is wired to a ProtectLaunchUninstallListener that calls
 * ProtectLaunchUI.uninstallApp.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;
import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

import java.util.Date;

public final class ProtectLaunchExpandableAdapter extends BaseExpandableListAdapter {
    final ProtectLaunchUI ui;

    public ProtectLaunchExpandableAdapter(ProtectLaunchUI ui) {
        this.ui = ui;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Group indexes come from getGroupCount, which counts getRecords, so getPermissions must
        // hold at least as many lists as there are records.
        return ProtectLaunchUI.getPermissions(this.ui).get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions inside a group, so they repeat across groups and shift when the
        // data changes. hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProtectLaunchChildHolder holder;
        // A null convertView means there is no recycled row to reuse. Otherwise the holder that
        // was set as its tag on first inflation is fetched back.
        if (convertView == null) {
            holder = new ProtectLaunchChildHolder(this);
            convertView = LayoutInflater.from(this.ui).inflate(R.layout.safe_install_protect_child, null);
            holder.detailText = (TextView) convertView.findViewById(R.id.permission_detail);
            convertView.setTag(holder);
        } else {
            holder = (ProtectLaunchChildHolder) convertView.getTag();
        }
        // The text is rebound on every call, including for reused rows, because a recycled view
        // may still show another child's permission.
        String detailPermission = ProtectLaunchUI.getPermissions(this.ui).get(groupPosition).get(childPosition);
        holder.detailText.setText(detailPermission);
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ProtectLaunchUI.getPermissions(this.ui).get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return ProtectLaunchUI.getRecords(this.ui).get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return ProtectLaunchUI.getRecords(this.ui).size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ProtectLaunchGroupHolder holder;
        if (convertView == null) {
            holder = new ProtectLaunchGroupHolder(this);
            convertView = LayoutInflater.from(this.ui).inflate(R.layout.safe_install_protect_adapter, null);
            convertView.setTag(holder);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_app_icon);
            holder.appNameView = (TextView) convertView.findViewById(R.id.tv_install_appname);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_app_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.installoruninstall);
            holder.versionView = (TextView) convertView.findViewById(R.id.tv_app_versions);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            holder.rubbishView = (ImageView) convertView.findViewById(R.id.rubbish);
            holder.uninstallLayout = (LinearLayout) convertView.findViewById(R.id.ll_uninstall);
        } else {
            holder = (ProtectLaunchGroupHolder) convertView.getTag();
        }
        // The record and the permission lists are read from ProtectLaunchUI on every bind, so a
        // change to those lists appears after the next redraw.
        RunningRecordEntry info = ProtectLaunchUI.getRecords(this.ui).get(groupPosition);
        holder.appNameView.setText(info.appName);
        // startTime is wrapped in a Date as epoch milliseconds and formatted with the formatter
        // that ProtectLaunchUI exposes through getTimeFormat.
        holder.timeView.setText(ProtectLaunchUI.getTimeFormat(this.ui).format(new Date(info.startTime)));
        holder.versionView.setText("版本号：" + info.versionName);
        // getApplicationIcon throws NameNotFoundException when the package is absent, so this try
        // also serves as the installed check. Success shows the real icon and an active uninstall
        // control; failure shows the default icon and the uninstalled styling.
        try {
            PackageManager pm = this.ui.getPackageManager();
            Drawable icon = pm.getApplicationIcon(info.pacageName);
            holder.iconView.setImageDrawable(icon);
            holder.statusView.setText("卸载");
            holder.statusView.setTextColor(Color.parseColor("#465369"));
            holder.rubbishView.setVisibility(View.VISIBLE);
            // A new listener is made on every bind, so a reused row always targets the package of
            // the record it now shows.
            holder.uninstallLayout.setOnClickListener(new ProtectLaunchUninstallListener(this, info));
        } catch (PackageManager.NameNotFoundException e) {
            // App is no longer installed
            holder.iconView.setImageResource(R.drawable.default_icon);
            holder.statusView.setText("已卸载");
            holder.statusView.setTextColor(Color.parseColor("#ef6800"));
            holder.rubbishView.setVisibility(View.GONE);
            // Clearing the listener matters because a recycled row may still hold the uninstall
            // listener from an installed app it showed before.
            holder.uninstallLayout.setOnClickListener(null);
        }

        // The count in parentheses is the number of permission children. For example, a group with
        // 3 permissions shows (3).
        int childCount = getChildrenCount(groupPosition);
        holder.countView.setText("(" + childCount + ")");
        // Arrow and background are set in both branches, so a recycled row never keeps the
        // expanded look of another group.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.arrow_up);
            convertView.setBackgroundColor(Color.parseColor("#f7faff"));
        } else {
            holder.arrowView.setImageResource(R.drawable.arrow_down);
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
