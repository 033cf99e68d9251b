/*
 * Backs the rubbish expandable list: group rows show RubbishCategory headers, and child rows show
 * AppItems from a parallel list of lists. Both kinds of row reuse recycled views through holders
 * stored as view tags, so each bind resets the state it shows. Selection lives in checkedFiles and
 * checkedPackages. These are filled by the first child render and by RubbishChildClickListener,
 * which also updates the activity's selected size and the two size labels passed in. The flags
 * showArrows and finished are set from outside and change how group rows look on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list adapter for rubbish categories (Memory, Cache, APK, Large Files).
 */
public final class RubbishGroupAdapter extends BaseExpandableListAdapter {
    /**
     * Used to format sizes, here and in RubbishChildClickListener, and to create the inflater.
     */
    Context context;
    private List<RubbishCategory> groups;
    /**
     * Indexed by group position in getChildrenCount, getChild and getChildView, so it needs one
     * entry for every group, in the same order.
     */
    private List<List<AppItem>> children;
    /** Tracks selected items for cleanup */
    List<AppItem> checkedFiles;
    /**
     * Items that have a path and were ticked by a tap. Pathless clearable items go to
     * checkedFiles, along with the selected clearable items of group 0, added on the first child
     * render.
     */
    List<AppItem> checkedPackages;
    private LayoutInflater inflater;
    TextView sizeNumberText;
    TextView sizeUnitText;
    RubbishClearMainActivity activity;
    /**
     * Set on the first child render so the group 0 pass runs once per adapter.
     */
    private Boolean childrenLoaded = false;
    /**
     * Set to true by ScanCompleteRunnable; group rows then swap their progress bar for an expand
     * arrow.
     */
    private Boolean showArrows = false;
    /**
     * Set to true by CleanFinishUpdater; group rows then show the done icon instead of the arrow.
     */
    private Boolean finished = false;
    private SharedPreferences prefs = null;
    /**
     * Holder of the row currently being bound; cleared and reassigned on every getChildView call.
     */
    private RubbishChildViewHolder currentChildHolder;

    public RubbishGroupAdapter(Context context, List<RubbishCategory> groups,
                               List<List<AppItem>> children, RubbishClearMainActivity activity,
                               TextView sizeNumberText, TextView sizeUnitText) {
        this.groups = groups;
        this.context = context;
        this.children = children;
        prefs = context.getSharedPreferences("buttonISOVER", Context.MODE_PRIVATE);
        checkedFiles = new ArrayList<AppItem>();
        checkedPackages = new ArrayList<AppItem>();
        this.activity = activity;
        this.sizeNumberText = sizeNumberText;
        this.sizeUnitText = sizeUnitText;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, so callers see and can change the adapter's selection.
     */
    public final List<AppItem> getCheckedFiles() {
        return checkedFiles;
    }

    public final void setFinished(Boolean b) {
        finished = b;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List<AppItem> getCheckedPackages() {
        return checkedPackages;
    }

    public final void setShowArrows(Boolean show) {
        showArrows = show;
    }

    // ExpandableListAdapter implementation
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, and hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        currentChildHolder = null;

        // With no recycled row, the layout is inflated and its views are looked up once, then kept
        // in a holder stored as the view's tag.
        if (null == convertView) {
            currentChildHolder = new RubbishChildViewHolder(this);
            convertView = inflater.inflate(R.layout.rubbish_child_adapter, null);
            currentChildHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_bitmap);
            currentChildHolder.nameText = (TextView) convertView.findViewById(R.id.tv_appname);
            currentChildHolder.sizeText = (TextView) convertView.findViewById(R.id.tv_size);
            currentChildHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cd_select);
            currentChildHolder.detailText = (TextView) convertView.findViewById(R.id.tv_virtion);
            currentChildHolder.versionText = (TextView) convertView.findViewById(R.id.tv_version_name);
            convertView.setTag(currentChildHolder);
        } else {
            // A recycled row reuses the holder stored with it.
            currentChildHolder = (RubbishChildViewHolder) convertView.getTag();
        }

        AppItem item = children.get(groupPosition).get(childPosition);

        // The first child render adds the selected clearable items of group 0. This needs at
        // least one group to exist.
        if (!childrenLoaded) {
            childrenLoaded = true;
            for (AppItem groupItem : children.get(0)) {
                if (groupItem.selected && groupItem.canClear) {
                    checkedFiles.add(groupItem);
                }
            }
        }

        currentChildHolder.iconView.setBackgroundDrawable(item.image);
        currentChildHolder.nameText.setText(item.name);
        currentChildHolder.sizeText.setText(Formatter.formatFileSize(context, item.size));

        // apkType 4 rows show the summary and version views; all other rows hide both, which also
        // clears them on recycled rows.
        if (item.apkType == 4) {
            currentChildHolder.detailText.setText(item.summary);
            currentChildHolder.detailText.setVisibility(View.VISIBLE);
            currentChildHolder.versionText.setVisibility(View.VISIBLE);
        } else {
            currentChildHolder.detailText.setVisibility(View.GONE);
            currentChildHolder.versionText.setVisibility(View.GONE);
        }

        // Set on every bind, because a recycled row still shows the previous item's checked state.
        currentChildHolder.checkBox.setChecked(item.selected);

        // Items that cannot be cleared get no checkbox, but clicks still reach the listener below.
        if (!item.canClear) {
            currentChildHolder.checkBox.setVisibility(View.GONE);
        } else {
            currentChildHolder.checkBox.setVisibility(View.VISIBLE);
        }

        // A new listener on every bind ties clicks to this item, since the row may have shown
        // another item before.
        convertView.setOnClickListener(new RubbishChildClickListener(this, item));

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        RubbishGroupViewHolder holder;

        if (null == convertView) {
            holder = new RubbishGroupViewHolder(this);
            convertView = inflater.inflate(R.layout.rubbish_group_adapter, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_memory);
            holder.doneIcon = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.imageView2);
            convertView.setTag(holder);
        } else {
            holder = (RubbishGroupViewHolder) convertView.getTag();
        }

        // Nothing turns this state back, so once showArrows is set, every group row keeps its
        // progress bar hidden.
        if (showArrows) {
            holder.progressBar.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.arrowIcon.setImageResource(R.drawable.arrow_up);
            } else {
                holder.arrowIcon.setImageResource(R.drawable.arrow_down);
            }
        }

        // Applied after the arrow step, so finished wins: the arrow made visible above is hidden
        // again.
        if (finished) {
            holder.arrowIcon.setVisibility(View.GONE);
            holder.doneIcon.setVisibility(View.VISIBLE);
        }

        // Any type outside 0 to 3 leaves the title unset, so a recycled view keeps the title it
        // last showed.
        switch (groups.get(groupPosition).type) {
            case 0:
                holder.titleText.setText("内存");
                break;
            case 1:
                holder.titleText.setText("缓存");
                break;
            case 2:
                holder.titleText.setText("安装包");
                break;
            case 3:
                holder.titleText.setText("大文件");
                break;
        }

        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
