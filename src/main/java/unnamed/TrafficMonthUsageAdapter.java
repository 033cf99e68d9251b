/*
 * Lists per-app monthly traffic from AppTrafficMonthEntiy items, using the same row layout as the
 * lock lists. Each getView call reuses a row through the TrafficMonthUsageHolder in its tag and
 * resolves name and icon through PackageManager by package name. It prints tx as up, rx as down
 * and their sum as total. TrafficUseHandler builds this adapter once the loaded month entries are
 * non-empty.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.List;

public final class TrafficMonthUsageAdapter extends BaseAdapter {
	private Context context;
	private List<AppTrafficMonthEntiy> entries;
	/**
	 * Obtained in the constructor and used for both label and icon lookups.
	 */
	private PackageManager packageManager;

	public TrafficMonthUsageAdapter(List<AppTrafficMonthEntiy> entries,
			Context context) {
		this.entries = entries;
		this.context = context;
		this.packageManager = context.getPackageManager();
	}

	@Override
	public final int getCount() {
		return entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TrafficMonthUsageHolder holder;
		// A fresh row is inflated and its views cached only when convertView is null; otherwise
		// the cached holder is reused as it is.
		if (convertView == null) {
			holder = new TrafficMonthUsageHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_traffic_use_item, null);
			holder.sizeView = (TextView) convertView
					.findViewById(R.id.traffic_size_tv);
			holder.appNameView = (TextView) convertView
					.findViewById(R.id.traffic_use_item_app_name);
			holder.upView = (TextView) convertView
					.findViewById(R.id.traffic_use_up_tv);
			holder.downView = (TextView) convertView
					.findViewById(R.id.traffic_use_down_tv);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.traffic_use_item_app_icon);
			convertView.setTag(holder);
		} else {
			holder = (TrafficMonthUsageHolder) convertView.getTag();
		}
		// On NameNotFoundException the package name and launcher icon are shown, and the traffic
		// lines below are still written.
		try {
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(
							entries.get(position).getPackageName(), 0);
			Drawable drawable = applicationInfo.loadIcon(packageManager);

			holder.appNameView.setText(applicationInfo
					.loadLabel(packageManager));

			// A null icon is replaced with the launcher drawable, so every path sets the icon and
			// a recycled row never keeps its old one.
			if (drawable != null) {
				holder.iconView.setImageDrawable(drawable);
			} else {
				holder.iconView.setImageResource(R.drawable.ic_launcher);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			holder.appNameView.setText(entries.get(position).getPackageName());
			holder.iconView.setImageResource(R.drawable.ic_launcher);
		}

		// tx feeds the up line and rx the down line. For example, rx 1024 with tx 0 gives up text
		// for 0 and down text for 1024.
		holder.upView.setText(String.format(context.getResources().getString(
				R.string.traffic_app_used_up), FileSizeFormatter
				.formatFileSize((entries.get(position).getTx() ))));
		holder.downView.setText(String.format(context.getResources().getString(
				R.string.traffic_app_used_down), FileSizeFormatter
				.formatFileSize((entries.get(position).getRx() ))));

		// Total is their sum, 1024 here.
		holder.sizeView.setText(FileSizeFormatter.formatFileSize((entries
				.get(position).getRx() + entries.get(position).getTx())));
		return convertView;
	}

}
