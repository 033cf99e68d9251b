/*
 * List adapter that shows app entries as rows with an icon, name, version text, size and checkbox,
 * and that tracks which entries are selected. It shares state with two click listeners.
 * SoftItemClickListener toggles one entry and syncs selectedEntries, the select-all box and
 * allSelected. SelectAllClickListener toggles all entries at once. Each entry's checked flag, not
 * the row view, drives the checkbox, so recycled rows show the right state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;
import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagersActivity;

import java.util.ArrayList;
import java.util.List;

public final class SoftEntryAdapter extends BaseAdapter {
    private Context context;
    private int displayMode;
    ArrayList<SoftEntry> entries;
    private LayoutInflater inflater;
    private PackageManager packageManager;
    /**
     * Holds the entries whose checked flag is set, and starts empty.
     */
    public List<SoftEntry> selectedEntries;
    CheckBox selectAllBox;
    /**
     * Tracks whether the select-all box is on, and is flipped by both click listeners.
     */
    Boolean allSelected = false;

    public SoftEntryAdapter(final Context context, final ArrayList<SoftEntry> entries, final int displayMode, CheckBox selectAllBox) {
        this.entries = entries;
        this.packageManager = context.getPackageManager();
        this.context = context;
        this.displayMode = displayMode;
        this.inflater = LayoutInflater.from(context);
        this.selectedEntries = new ArrayList();
        this.selectAllBox = selectAllBox;
    }

    /**
     * Only the list reference is swapped. The view is not refreshed and selectedEntries is kept,
     * so the caller decides when to notify the list.
     */
    public final void setEntries(final ArrayList<SoftEntry> entries) {
        this.entries = entries;
    }

    public final int getCount() {
        return this.entries.size();
    }

    /**
     * Returns the position boxed as an Integer, not the entry at that position.
     */
    public final Object getItem(final int position) {
        return position;
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        SoftViewHolder holder;
        // The context must be a SoftManagersActivity or this cast throws. While it is closing, the
        // backing list is emptied, the list is told, and a blank row is returned.
        if (((SoftManagersActivity) this.context).closing){
            view = new View(this.context);
            this.entries.clear();
            notifyDataSetChanged();
        } else {
            // A new row is inflated, and its child views are cached in a SoftViewHolder tag, only
            // when no recycled view is offered.
            if (view == null) {
                holder = new SoftViewHolder();
                view = this.inflater.inflate(R.layout.layout_softmanageritems, null);
                holder.appNameView = ((TextView) view.findViewById(R.id.appname));
                holder.packageNameView = ((TextView) view.findViewById(R.id.packagename));
                holder.sizeView = ((TextView) view.findViewById(R.id.appsize));
                holder.iconView = ((ImageView) view.findViewById(R.id.icon));
                holder.checkBox = ((CheckBox) view.findViewById(R.id.check));
                view.setTag(holder);
            } else {
                holder = (SoftViewHolder) view.getTag();
            }
            final SoftEntry entry = this.entries.get(position);
            // When appName is null, the icon and text views keep whatever a recycled row last
            // showed. The size and checkbox are always set.
            if (entry.appName != null) {
                // In mode 1, the package-name view ends up showing the version text, because that
                // text is set after the description.
                if (this.displayMode == 1) {
                    holder.iconView.setImageDrawable(entry.icon);
                    holder.packageNameView.setText(entry.description);
                    holder.packageNameView.setText(this.context.getString(R.string.soft_version) + entry.versionName);
                    holder.appNameView.setText(entry.appName);
                } else {
                    holder.iconView.setImageDrawable(entry.icon);
                    holder.appNameView.setText(entry.appName);
                    holder.packageNameView.setText(this.context.getString(R.string.soft_version) + entry.versionName);
                }
            }
            holder.sizeView.setText(Formatter.formatFileSize(this.context, entry.size));
            holder.checkBox.setChecked(entry.checked);
            // A new listener is attached on each bind, so a recycled row acts on the entry it now
            // shows.
            view.setOnClickListener(new SoftItemClickListener(this, entry));
            // The select-all listener is replaced on every bind. Each replacement wraps this same
            // adapter, so the behaviour does not change.
            this.selectAllBox.setOnClickListener(new SelectAllClickListener(this));
        }
        return view;
    }
}
