/*
 * Adapts a list of ScanLogEntry records to log rows. Each row shows a title chosen from the scan
 * type and cancel flag, a line with the virus and cleared counts, and the scan time.
 */
package com.torrovik.mobileguard.security;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;

import java.util.Date;
import java.util.List;

import unnamed.DateUtils;

public class LogAdapter extends BaseAdapter {

	private List<ScanLogEntry> mlist;
	LogAdapter(List<ScanLogEntry> mlist, Context context) {
		this.mlist = mlist;
        this.context = context;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the ScanLogEntry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView virus_log_item_rusult;
		TextView virus_log_item_title;
		TextView virus_log_item_time;
	}
    private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// The entry is read before any view work, so a position outside mlist throws here.
		ScanLogEntry logItem = mlist.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.virus_scanlog_adapter, null);
			holder.virus_log_item_rusult = (TextView) convertView
					.findViewById(R.id.virus_log_item_rusult);
			holder.virus_log_item_time = (TextView) convertView
					.findViewById(R.id.virus_log_item_time);
			holder.virus_log_item_title = (TextView) convertView
					.findViewById(R.id.virus_log_item_title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A cancelled scan gets the same cancel title for both types. A scanType matching neither
		// constant sets no title, leaving whatever text the inflated or recycled view already had.
		switch (logItem.scanType) {
		case AppScanConstant.SCAN_TYPE_OVERALL:
			if (logItem.cancelFalg) {
				holder.virus_log_item_title.setText(R.string.speed_scan_cancle);
			} else {
				holder.virus_log_item_title
						.setText(R.string.phonevirus_main_tv0);
			}
			break;
		case AppScanConstant.SCAN_TYPE_FAST:
			if (logItem.cancelFalg) {
				holder.virus_log_item_title.setText(R.string.speed_scan_cancle);
			} else {
				holder.virus_log_item_title
						.setText(R.string.phonevirus_main_tv1);
			}
			break;
		}
		String tit = context.getString(R.string.virus_log_item_rusult);
		// The format string receives virusCount as its first argument and clearCount as its
		// second.
		holder.virus_log_item_rusult.setText(String.format(tit,
				logItem.virusCount, logItem.clearCount));
		// scanDate is read as epoch milliseconds and shown as month/day with 24-hour time.
		holder.virus_log_item_time.setText(DateUtils.formatDate(new Date(
				logItem.scanDate), "MM/dd HH:mm"));

		return convertView;
	}
}
