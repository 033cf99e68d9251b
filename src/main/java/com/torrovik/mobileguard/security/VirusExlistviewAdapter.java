/*
 * Binds a list of VirusInfoEntry records to an ExpandableListView, with one group row per entry
 * showing its name and a single child row under it showing the entry's description. Rows of both
 * kinds are inflated once and then reused through holders stored as view tags, so a recycled row
 * keeps its looked-up widgets and only has its text rebound. Tapping a group's arrow plays a short
 * horizontal slide animation that the constructor builds once and every group row shares.
 */
package com.torrovik.mobileguard.security;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class VirusExlistviewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private int mHeight;
    private int mWidth;
    private ExpandableListView listView;
    /**
     * Group positions index straight into this list on every call, so the list must not shrink
     * while the view still holds old positions.
     */
    private List<VirusInfoEntry> list;
    TranslateAnimation arrow_right_run;

    public VirusExlistviewAdapter(Context context, List<VirusInfoEntry> list, ExpandableListView listView, int width, int height) {
        this.context = context;
        this.list = list;
        this.listView = listView;
        this.mWidth = width;
        this.mHeight = height;
        LinearInterpolator lin = new LinearInterpolator();
        // Moves right by a 41st of the given width with no vertical movement; for a width of 820
        // pixels that is 20 pixels, played linearly over half a second.
        arrow_right_run = new TranslateAnimation(0, (float) (mWidth / 41.0), 0, 0);
        arrow_right_run.setDuration(500);
        arrow_right_run.setInterpolator(lin);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because each group has exactly one child, and that child's data
        // is the entry's description string.
        return this.list.get(groupPosition).virus_descpition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The group position doubles as the child id, which is unique only because every group has
        // one child.
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // Holder pattern: a fresh row is inflated and its text view looked up once, while a
        // recycled row brings its holder back from the tag.
        ViewHolderChild holder = null;
        if (convertView == null) {
            holder = new ViewHolderChild();

            convertView = LayoutInflater.from(context).inflate(
                    com.torrovik.mobileguard.js.R.layout.virus_exlist_second_item, null);

            holder.virus_info_tv = (TextView) convertView
                    .findViewById(com.torrovik.mobileguard.js.R.id.virus_second_item_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        // Reads the description from the entry directly, giving the same text as getChild.
        holder.virus_info_tv.setText(list.get(groupPosition).virus_descpition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one so every group expands to exactly its description row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // Same holder pattern as the child rows, with the group holder caching five widgets.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    com.torrovik.mobileguard.js.R.layout.virus_exlist_first_item, null);


            holder.app_icon = (ImageView) convertView
                    .findViewById(com.torrovik.mobileguard.js.R.id.virus_item_app_icon);
            holder.name_tv = (TextView) convertView
                    .findViewById(com.torrovik.mobileguard.js.R.id.virus_item_app_name);
            holder.arrow_right = (TextView) convertView
                    .findViewById(com.torrovik.mobileguard.js.R.id.virus_item_arrow_right);
            holder.ignore_icon = (TextView) convertView
            		.findViewById(com.torrovik.mobileguard.js.R.id.virus_item_app_details);
            holder.uninstall_icon = (TextView) convertView
            		.findViewById(com.torrovik.mobileguard.js.R.id.virus_item_app_uninstall);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebound on every call because a recycled row may have shown a different entry before.
        holder.name_tv.setText(list.get(groupPosition).name);

        // A final copy lets the anonymous listener capture the holder.
        final ViewHolder holder1 = holder;
        // Replaced on each bind, so a recycled row never keeps a listener from its earlier use.
        holder.arrow_right.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                holder1.arrow_right.startAnimation(arrow_right_run);
            }

        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions, which shift whenever entries are added or removed.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Widgets of one group row, looked up once after inflation and kept as that row's tag.
     */
    class ViewHolder {
        ImageView app_icon;
        TextView name_tv;
        TextView arrow_right;
        TextView ignore_icon;
        TextView uninstall_icon;
    }

    class ViewHolderChild {
        TextView virus_info_tv;
    }
}
