/*
 * Binds a list of SampleRecord rows to safe_rank_items views that show a date, a traffic amount
 * and five counts, and attaches per-area click listeners that open detail screens. Each listener
 * gets the "timepicker" preferences and the row position, and reads items and context back from
 * this adapter. A row's enabled flag decides whether those listeners are attached. onItemClick
 * flips the flags so that the tapped enabled row loses its listeners and every other row regains
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.List;

public final class SafeReportAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Holds the row currently being bound. getView reassigns it on every call, so it is only
     * meaningful during that call.
     */
    SafeRankViewHolder holder;
    Context context;
    /**
     * Backing rows, shared with the click listeners, which index into it with their stored
     * position.
     */
    List<SampleRecord> items;
    private LayoutInflater inflater;

    public SafeReportAdapter(Context context, List<SampleRecord> items) {
        this.holder = null;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the SampleRecord.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Formats as month and day, so a row dated 5 March shows "03.05".
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        SampleRecord item = items.get(position);
        // A newly inflated row caches its child lookups in a holder stored as the view tag; a
        // recycled view reuses that tag instead.
        if (view == null) {
            holder = new SafeRankViewHolder();
            view = inflater.inflate(R.layout.safe_rank_items, null);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.speedLayout = (LinearLayout) view.findViewById(R.id.ll_speed);
            holder.virusLayout = (LinearLayout) view.findViewById(R.id.ll_virus);
            holder.startLayout = (LinearLayout) view.findViewById(R.id.ll_start);
            holder.installLayout = (LinearLayout) view.findViewById(R.id.ll_install);
            holder.trafficLayout = (LinearLayout) view.findViewById(R.id.ll_traffic);
            holder.virusText = (TextView) view.findViewById(R.id.tv_virus);
            holder.scanVirusText = (TextView) view.findViewById(R.id.tv_scan_virus);
            holder.trafficText = (TextView) view.findViewById(R.id.tv_traffic);
            holder.speedText = (TextView) view.findViewById(R.id.tv_speed);
            holder.startText = (TextView) view.findViewById(R.id.tv_start);
            holder.installText = (TextView) view.findViewById(R.id.tv_install);
            view.setTag(holder);
        } else {
            holder = (SafeRankViewHolder) view.getTag();
        }

        String time = format.format(items.get(position).time);
        holder.timeText.setText(time);
        // Mode 0 is private mode. The same preferences object is handed to every listener created
        // below.
        SharedPreferences preferences = context.getSharedPreferences("timepicker", 0);
        // Traffic is size-formatted. The accelerate, scan, virus, install and launch counts are
        // cast to int before formatting.
        holder.trafficText.setText(String.format(context.getResources().getString(R.string.safereport_traffic_day), FileSizeFormatter.formatFileSize(items.get(position).traffic)));
        holder.speedText.setText(String.format(context.getResources().getString(R.string.safereport_speed_count), (int) items.get(position).accelerateCount));
        holder.scanVirusText.setText(String.format(context.getResources().getString(R.string.safereport_scan_virus), (int) items.get(position).scanCount));
        holder.virusText.setText(String.format(context.getResources().getString(R.string.safereport_virus_count), (int) items.get(position).virusCount));
        holder.installText.setText(String.format(context.getResources().getString(R.string.safereport_instal_count), (int) items.get(position).installCount));
        holder.startText.setText(String.format(context.getResources().getString(R.string.safereport_start_count), (int) items.get(position).launchCount));

        // Listeners are cleared on disabled rows because a recycled view would otherwise keep the
        // listeners of the row it last showed.
        if (item.enabled) {
            holder.virusLayout.setOnClickListener(new ProtectVirusClickListener(this, preferences, position));
            holder.speedLayout.setOnClickListener(new PerformanceReportClickListener(this, preferences, position));
            holder.startLayout.setOnClickListener(new ProtectLaunchClickListener(this, preferences, position));
            holder.installLayout.setOnClickListener(new ProtectInstallClickListener(this, preferences, position));
            holder.trafficLayout.setOnClickListener(new TrafficClickListener(this, preferences, position));
        } else {
            holder.virusLayout.setOnClickListener(null);
            holder.speedLayout.setOnClickListener(null);
            holder.startLayout.setOnClickListener(null);
            holder.installLayout.setOnClickListener(null);
            holder.trafficLayout.setOnClickListener(null);
        }
        return view;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int i;
        // Example with three enabled rows: tapping row 1 disables it and leaves rows 0 and 2
        // enabled. Tapping row 1 again, now disabled, sets all three back to enabled.
        if (items.get(position).enabled) {
            items.get(position).enabled = false;
            // Nothing here calls notifyDataSetChanged, so the attached listeners only change when
            // getView next binds each row.
            for (i = 0; i < items.size(); ++i) {
                if (i != position) {
                    items.get(i).enabled = true;
                }
            }
        } else {
            for (i = 0; i < items.size(); ++i) {
                items.get(i).enabled = true;
            }
        }
    }
}
