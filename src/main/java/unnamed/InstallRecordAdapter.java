/*
 * Backs an expandable list where each install record is a group and the pieces of its permissions
 * text are that group's children. The constructor splits every record once into permissionLists,
 * so index i in both lists describes the same record. Group rows ask PackageManager whether the
 * package is still installed to choose the icon, the label and whether an uninstall click is
 * wired.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;
import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 安装显示数据记录数据的适配器
 * Install the display data record data adapter
 *
 */
public final class InstallRecordAdapter extends BaseExpandableListAdapter {
	/**
	 * Indexed in parallel with permissionLists, which is built from it only in the constructor, so
	 * its size must not change afterwards.
	 */
	private List<InstallRecordEntry> records;
	private List<ArrayList<String>> permissionLists;
	Context context;
	private LayoutInflater inflater;
	private PackageManager packageManager;

	public InstallRecordAdapter(Context context,List<InstallRecordEntry> records) {
		this.records = records;
		this.context = context;
		packageManager = context.getPackageManager();
		permissionLists = new ArrayList<ArrayList<String>>();
		for(InstallRecordEntry entry : this.records){
			// The separator is a regex matching the full-width full stop 。, escaped with a
			// backslash.
			permissionLists.add(ProtectLaunchUI.splitText(entry.permissions, "\\。"));
		}
		inflater = LayoutInflater.from(context);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return permissionLists.get(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are just positions within a group, so ids repeat across groups; hasStableIds
		// returns false accordingly.
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = null;
		// A new row is inflated on each call, and convertView is not reused.
		view = inflater.inflate(R.layout.safe_install_protect_child, null);
		String permission = permissionLists.get(groupPosition).get(childPosition);
		TextView permissionDetail =(TextView) view.findViewById(R.id.permission_detail);
		permissionDetail.setText(permission);
		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return permissionLists.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return records.get(groupPosition);
	}

	public int getGroupCount() {
		return records.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = null;
		view = inflater.inflate(R.layout.safe_install_protect_adapter, null);

        view.findViewById(R.id.ll_all);
		TextView tv_install_appname = (TextView) view.findViewById(R.id.tv_install_appname);
		ImageView iv_app_icon = (ImageView) view.findViewById(R.id.iv_app_icon);
		TextView tv_app_versions = (TextView)view.findViewById(R.id.tv_app_versions);
		TextView count = (TextView)view.findViewById(R.id.count);
		ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
		TextView tv_app_time = (TextView) view.findViewById(R.id.tv_app_time);
		
		// HH:mm shows only the 24-hour time of day, such as 14:05, with no date.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		InstallRecordEntry entry = records.get(groupPosition);
		String s = format.format(entry.timestamp);
		tv_install_appname.setText(entry.appName);
		tv_app_time.setText(s);
		// The label string and versionName are joined with no separator added here.
		tv_app_versions.setText(context.getString(R.string.protect_version_name).toString()+entry.versionName);
		
		TextView installoruninstall = (TextView) view.findViewById(R.id.installoruninstall);
		ImageView rubbish = (ImageView) view.findViewById(R.id.rubbish);
		LinearLayout ll_uninstall = (LinearLayout) view.findViewById(R.id.ll_uninstall);
		//如果应用程序已安装，获得图标并允许卸载；如果应用程序没有安装，显示默认图标。
		//If the application is installed, get its icon and allow uninstalling; otherwise show the default icon
		try {
			// Throws NameNotFoundException when the package is not installed, which selects the
			// uninstalled branch.
			Drawable drawable = packageManager.getApplicationIcon(entry.packageName);
			// Caching the icon on the entry lets the final setImageDrawable reuse it.
			entry.appicon = drawable;
			iv_app_icon.setImageDrawable(entry.appicon);
			installoruninstall.setText("卸载");
			installoruninstall.setTextColor(Color.parseColor("#465369"));
			// Only the installed branch attaches an uninstall listener and shows the trash icon.
			ll_uninstall.setOnClickListener(new UninstallClickListener(this, entry));
			rubbish.setVisibility(View.VISIBLE);
		} catch (PackageManager.NameNotFoundException e) {
			iv_app_icon.setBackgroundResource(R.drawable.default_icon);
			installoruninstall.setText("已卸载");
			installoruninstall.setTextColor(Color.parseColor("#ef6800"));
			rubbish.setVisibility(View.GONE);
		}
		if (isExpanded) {
			arrow.setImageResource(R.drawable.arrow_up);
			view.setBackgroundColor(Color.parseColor("#f7faff"));
		}else{
			arrow.setImageResource(R.drawable.arrow_down);
			view.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		// Shows the child count in parentheses, e.g. (3) for three permission pieces.
		count.setText("("+permissionLists.get(groupPosition).size()+")");
		// Runs for both branches; for an uninstalled package it shows the icon cached by an
		// earlier draw, or clears the image if none was cached.
		iv_app_icon.setImageDrawable(entry.appicon);	
		return view;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
