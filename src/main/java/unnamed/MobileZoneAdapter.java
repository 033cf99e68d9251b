/*
 * Lists MobileZoneItem entries using the view-holder pattern. getView inflates a row only when no
 * recycled view is offered, and caches its child views in a MobileZoneViewHolder stored as the
 * row's tag. Each time a row is bound it sets the icon and name and attaches a fresh download
 * click listener tied to that row's item. getItem and getItemId both return the position, not the
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;

public final class MobileZoneAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is kept as-is; getCount reads its size on each call.
     */
    private ArrayList<MobileZoneItem> items;

    public MobileZoneAdapter(ArrayList<MobileZoneItem> list, Context context) {
        this.context = context;
        this.items = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Returns the boxed position, so callers get an Integer rather than the MobileZoneItem.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        MobileZoneViewHolder holder;
        // Only new rows are inflated and have their views looked up; recycled rows reuse the
        // holder from their tag, which skips repeated findViewById calls.
        if (convertView == null) {
            holder = new MobileZoneViewHolder(this);
            // Inflates with a null parent, so the row is not attached here; the ListView attaches
            // it after getView returns.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_mobile_zone_item, (ViewGroup) null);
            holder.nameView = (TextView) convertView.findViewById(R.id.mobile_zone_item_app_name);
            holder.versionView = (TextView) convertView.findViewById(R.id.mobile_zone_item_app_version);
            holder.sizeView = (TextView) convertView.findViewById(R.id.mobile_zone_item_app_size);
            holder.downloadView = (TextView) convertView.findViewById(R.id.mobile_zone_item_app_download);
            holder.iconView = (ImageView) convertView.findViewById(R.id.mobile_zone_item_app_icon);
            convertView.setTag(holder);
        } else {
            holder = (MobileZoneViewHolder) convertView.getTag();
        }
        MobileZoneItem item = this.items.get(position);
        holder.iconView.setImageResource(item.iconResId);
        holder.nameView.setText(item.name);
        // A new listener is set on every bind because a recycled row's button would otherwise
        // still point at the item it showed before.
        holder.downloadView.setOnClickListener(new MobileZoneDownloadClickListener(this, item));
        return convertView;
    }
}
