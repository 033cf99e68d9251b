/*
 * Feeds an expandable list of past scans held by ProtectVirusActiviy. getScans gives one
 * VirusScanRecordEntry per group, and getScanViruses gives, at the same index, the
 * VirusRecordEntry children found by that scan. Unlike the launch adapter, both group and child
 * rows are inflated fresh on every call and convertView is ignored. A child row with a null path
 * is treated as an installed app and checked through PackageManager; one with a path is checked
 * for the file's existence. Each child's action view gets a ProtectVirusDeleteListener, which uses
 * the same null-path rule to uninstall or delete.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.safereport.ProtectVirusActiviy;

import java.io.File;
import java.text.SimpleDateFormat;

public final class ProtectVirusExpandableAdapter extends BaseExpandableListAdapter {
    final ProtectVirusActiviy activity;
    private Context context;
    private LayoutInflater inflater;

    public ProtectVirusExpandableAdapter(ProtectVirusActiviy activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ProtectVirusActiviy.getScanViruses(this.activity).get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        VirusChildHolder holder;
        // A new holder and view are built on every call, so nothing carries over from an earlier
        // row; the holder is never set as a tag here.
        holder = new VirusChildHolder(this);
        convertView = this.inflater.inflate(R.layout.safereport_virus_two_adapter, null);
        holder.nameView = (TextView) convertView.findViewById(R.id.virusname);
        holder.statusView = (TextView) convertView.findViewById(R.id.virusstatus);
        holder.timeView = (TextView) convertView.findViewById(R.id.virustime);
        holder.unvirusView = (TextView) convertView.findViewById(R.id.unvirus);
        holder.dotView = (ImageView) convertView.findViewById(R.id.dian);
        // Children are indexed like groups, so getScanViruses must hold a list for every scan that
        // getScans returns.
        final VirusRecordEntry info = ProtectVirusActiviy.getScanViruses(this.activity).get(groupPosition).get(childPosition);
        convertView.setBackgroundColor(this.context.getResources().getColor(R.color.safe_all_list_bg));
        holder.nameView.setText(info.appName);
        // Child rows show only the calendar day as yyyy-MM-dd, while group rows show hours and
        // minutes.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(info.timestamp);
        if (info.path == null) {
            // Installed app: check whether it is still present
            holder.timeView.setText("感染时间：" + time);
            PackageManager pm = this.context.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so only
                // a still-installed app reaches the orange dot. An absent one falls to the catch,
                // which shows the status text, colors the name main_size_fu and hides the action.
                pm.getPackageInfo(info.packageName, 64);
                holder.dotView.setBackgroundResource(R.drawable.point_orange);
            } catch (PackageManager.NameNotFoundException e) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setTextColor(this.context.getResources().getColor(R.color.main_size_fu));
                holder.nameView.setTextColor(this.context.getResources().getColor(R.color.main_size_fu));
                holder.unvirusView.setVisibility(View.GONE);
            }
        } else if (new File(info.path).exists()) {
            holder.unvirusView.setText("删除");
            holder.dotView.setBackgroundResource(R.drawable.point_orange);
        } else {
            holder.unvirusView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.main_size_fu));
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.main_size_fu));
        }
        // The listener is attached in every branch, even when the action view has just been
        // hidden.
        holder.unvirusView.setOnClickListener(new ProtectVirusDeleteListener(this, info));
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ProtectVirusActiviy.getScanViruses(this.activity).get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return ProtectVirusActiviy.getScans(this.activity).get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        // The group count is the number of scans, and the expand listener uses the same count when
        // it collapses the other groups.
        return ProtectVirusActiviy.getScans(this.activity).size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows are also inflated fresh on each call. The holder is set as the tag but is not
        // read back in this adapter.
        VirusGroupHolder holder = new VirusGroupHolder(this);
        convertView = this.inflater.inflate(R.layout.safereport_virus_one_adapter, null);
        holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
        holder.countView = (TextView) convertView.findViewById(R.id.bugcount);
        holder.iconView = (ImageView) convertView.findViewById(R.id.icon_title);
        convertView.setTag(holder);
        VirusScanRecordEntry info = ProtectVirusActiviy.getScans(this.activity).get(groupPosition);
        // The title shows only the scan's time of day as HH:mm, for example 14:05.
        String time = new SimpleDateFormat("HH:mm").format(info.timestamp);
        holder.titleView.setText(time);

        // With virus_count 0 the row shows the no-virus text and hides the icon. Otherwise the
        // count goes inside an HTML font tag, so only the number is colored #ef6800; a count of 3,
        // for example, colors just the 3.
        if (info.virus_count == 0) {
            holder.countView.setText("未发现病毒");
            holder.iconView.setVisibility(View.GONE);
        } else {
            int count = info.virus_count;
            CharSequence virusCount = Html.fromHtml("发现<font color=#ef6800>" + count + "</font>个病毒");
            holder.countView.setText(virusCount);
            // Only expanded groups that have viruses get the list background and the up arrow.
            // Collapsed rows keep the inflated layout's defaults, and this works because every
            // call inflates a new view.
            if (isExpanded) {
                convertView.setBackgroundColor(this.context.getResources().getColor(R.color.safe_all_list_bg));
                holder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.arrow_up));
            }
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
