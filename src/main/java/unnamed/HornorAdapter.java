/*
 * Feeds the DoingsMyHornor activity's list of address/count/date records into a ListView. Each row
 * shows the record's address, its count in parentheses and its date. It also shows a region name
 * that the activity's locationHelper derives from the address. Rows are recycled through a view
 * holder kept in each view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.myachieve.DoingsMyHornor;

public final class HornorAdapter extends BaseAdapter {

    final DoingsMyHornor hornor;

    public HornorAdapter(DoingsMyHornor hornor) {
        this.hornor = hornor;
    }

    @Override
    public final int getCount() {
        return DoingsMyHornor.getHornorItems(hornor).size();
    }

    @Override
    public final Object getItem(int position) {
        return DoingsMyHornor.getHornorItems(hornor).get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position as the id, so ids do not stay attached to a record when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HornorViewHolder viewHolder = null;

        // Inflates the layout and looks up the four text views only for a fresh row. Recycled rows
        // take the holder back from their tag.
        if (convertView == null) {
            viewHolder = new HornorViewHolder(this);
            convertView = hornor.getLayoutInflater().inflate(R.layout.doings_hornor_item, null);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            viewHolder.count = (TextView) convertView.findViewById(R.id.count);
            viewHolder.province = (TextView) convertView.findViewById(R.id.province);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HornorViewHolder) convertView.getTag();
        }

        viewHolder.address.setText(((HornorItem) DoingsMyHornor.getHornorItems(hornor).get(position)).address);
        // Wraps the count in parentheses, so a count of 5 shows as "(5)".
        viewHolder.count.setText("(" + ((HornorItem) DoingsMyHornor.getHornorItems(hornor).get(position)).count + ")");
        viewHolder.date.setText(((HornorItem) DoingsMyHornor.getHornorItems(hornor).get(position)).date);
        viewHolder.province.setText(hornor.locationHelper.getRegion(((HornorItem) DoingsMyHornor.getHornorItems(hornor).get(position)).address));

        return convertView;
    }

}
