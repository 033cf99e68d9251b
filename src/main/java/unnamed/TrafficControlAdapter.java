/*
 * Supplies rows of per-app monthly traffic with optional mobile and Wi-Fi checkboxes. getView
 * reuses rows through a TrafficControlItemHolder tag and fills icon, label and version from
 * PackageManager. It shows the rx plus tx total, sets both checkboxes from the TrafficManager
 * singleton and attaches fresh toggle listeners bound to the row's position. Those listeners read
 * entries and settings through these package-private fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.List;

public final class TrafficControlAdapter extends BaseAdapter {
	/**
	 * Shared with the toggle listeners, which write access changes through it; getView reads the
	 * same store to set the boxes.
	 */
	TrafficManager settings;
	List<AppTrafficMonthEntiy> entries;
	private boolean showCheckBoxes;
	private Context context;
	private PackageManager packageManager;

	public TrafficControlAdapter(List<AppTrafficMonthEntiy> entries,
			Context context, boolean showCheckBoxes) {
		this.entries = entries;
		this.context = context;
		this.showCheckBoxes = showCheckBoxes;
		this.packageManager = context.getPackageManager();
		this.settings = TrafficManager.getInstance(context);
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
		TrafficControlItemHolder holder;
        if (convertView == null) {
        	holder = new TrafficControlItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_traffic_control_item, null);
            holder.appNameView =  (TextView) convertView.findViewById(R.id.traffic_control_item_app_name);
            holder.appTotalView =  (TextView) convertView.findViewById(R.id.traffic_control_item_app_total);
            holder.appVersionView =  (TextView) convertView.findViewById(R.id.traffic_control_item_app_version);
            holder.checkBox3G =  (CheckBox) convertView.findViewById(R.id.cb_3G);
            holder.checkBoxWifi =  (CheckBox) convertView.findViewById(R.id.cb_wifi);
            holder.appIconView =  (ImageView) convertView.findViewById(R.id.traffic_control_item_app_icon);
            convertView.setTag(holder);
        }else{
        	holder = ( TrafficControlItemHolder) convertView.getTag();
        }

		// With showCheckBoxes false, both boxes are taken out of the layout, but their checked
		// state and listeners are still set below.
		if (!showCheckBoxes) {
			holder.checkBox3G.setVisibility(View.GONE);
			holder.checkBoxWifi.setVisibility(View.GONE);
		}
		// Both lookups use the same package name. If either throws NameNotFoundException, the row
		// shows the package name, the launcher icon and version text built from "1.0".
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(entries.get(position).getPackageName(), 0);
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(entries.get(position).getPackageName(), 0);

			holder.appIconView.setImageDrawable((applicationInfo
					.loadIcon(packageManager)));
			holder.appNameView.setText((applicationInfo
					.loadLabel(packageManager)));
			holder.appVersionView.setText(String.format(
					context.getResources().getString(
							R.string.traffic_contro_version),
					packageInfo.versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			holder.appIconView.setImageResource(R.drawable.ic_launcher);
			holder.appNameView.setText(entries.get(position).getPackageName());
				holder.appVersionView.setText(String.format(
						context.getResources().getString(
								R.string.traffic_contro_version), "1.0"));

			}

		// Anything up to 10 * 1024 = 10240 shows as "<10K". For example, rx 4000 plus tx 5000 =
		// 9000 takes the else branch, 20000 is formatted, and exactly 10240 also shows "<10K".
		long size = entries.get(position).getRx() + entries.get(position).getTx();

		if (size > 10 * 1024) {
			holder.appTotalView.setText((FileSizeFormatter.formatFileSize(size)));
		}else{
			holder.appTotalView.setText("<10K");
		}
		int uid = entries.get(position).getUid();

		// Checked state is written on every bind, because a recycled row still carries the
		// previous position's boxes.
		boolean wifi = settings.isWifiAccessAllowed(uid);
		boolean mobile = settings.isMobileAccessAllowed(uid);
		if (wifi) {
			holder.checkBoxWifi.setChecked(true);
		} else {
			holder.checkBoxWifi.setChecked(false);
		}
		if (mobile) {
			holder.checkBox3G.setChecked(true);
		} else {
			holder.checkBox3G.setChecked(false);
		}

		// New listeners replace the old ones on each bind, so a recycled box toggles the uid of
		// its current position.
		holder.checkBox3G.setOnClickListener(new TrafficControl3GToggleListener(this,
				position));
		holder.checkBoxWifi.setOnClickListener(new TrafficControlWifiToggleListener(this,
				position));
		return convertView;
	}

}
