/*
 * Shows a flat list of InstallAppEntry records, each row with an icon, a name and an uninstall
 * control. While binding a row it fills in the entry's icon and label from the PackageManager: an
 * entry whose APK path is set and lies outside /system and /data is read from the archive file and
 * labelled through a format string, and every other entry is looked up by package name among
 * installed apps. The icon is kept on the entry behind a soft reference, and a click on the
 * uninstall control passes the view id and the entry to the listener set through
 * setAdapterListener. setUninstallVisibility decides whether that control is shown.
 */
package com.torrovik.mobileguard.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.List;

import unnamed.AdapterViewClickListener;

public class VirusFakeListViewAdapter extends BaseAdapter {
    private Context c;
    List<InstallAppEntry> list;
    private PackageManager pm;
    /**
     * Each icon's soft reference is registered with this queue, so references cleared by the
     * garbage collector are enqueued here.
     */
    private ReferenceQueue<Drawable> tempSoftRefQueue;
    AdapterViewClickListener listener;
    /**
     * Defaults to true, so uninstall controls show unless setUninstallVisibility(false) is called.
     */
    private Boolean uninstall_icon_visibility = true;

    public VirusFakeListViewAdapter(Context c, List<InstallAppEntry> list) {
        this.c = c;
        this.list = list;
        pm = c.getPackageManager();
        tempSoftRefQueue = new ReferenceQueue<Drawable>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holder pattern: a new row is inflated and its widgets looked up once, and a recycled row
        // gets its holder back from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(c).inflate(
                    com.torrovik.mobileguard.js.R.layout.virus_fake_list_item, null);

            holder.app_icon = (ImageView) convertView
                    .findViewById(com.torrovik.mobileguard.js.R.id.virus_fake_item_app_icon);
            holder.name_tv = (TextView) convertView
                    .findViewById(com.torrovik.mobileguard.js.R.id.virus_fake_item_app_name);
            holder.uninstall_icon = (TextView) convertView
            		.findViewById(com.torrovik.mobileguard.js.R.id.virus_fake_item_app_uninstall);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is changed in place, so the icon and name written below overwrite earlier
        // values on every bind.
        InstallAppEntry app = list.get(position);

        // Example: /sdcard/a.apk takes the archive branch, while /data/app/x.apk or an empty path
        // takes the installed-package branch.
        if(!TextUtils.isEmpty(app.apkPath) && !app.apkPath.startsWith("/system")
                && !app.apkPath.startsWith("/data")){
            PackageInfo packageInfo = pm.getPackageArchiveInfo(app.apkPath, PackageManager.GET_META_DATA);
            // A file that cannot be parsed yields null and leaves the entry's previous icon and
            // name untouched.
            if (packageInfo != null) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // getPackageArchiveInfo leaves the source path unset, and loadIcon and
                // getApplicationLabel need it to read resources from the archive.
                appInfo.publicSourceDir = app.apkPath;
                app.softDrawable = new SoftReference<Drawable>(appInfo.loadIcon(pm),
                        tempSoftRefQueue);
                app.app_Name = String.format(c.getString(com.torrovik.mobileguard.js.R.string.phonevirus_scan_sdcard_app_name), pm.getApplicationLabel(appInfo).toString());
            }
        } else {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(app.package_Name, PackageManager.GET_META_DATA);
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                app.softDrawable = new SoftReference<Drawable>(pm.getApplicationIcon(app.package_Name),
                        tempSoftRefQueue);
                app.app_Name = pm.getApplicationLabel(appInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }



        holder.name_tv.setText(app.app_Name);
        // The soft reference may have been cleared under memory pressure, in which case the row
        // shows no icon.
        holder.app_icon.setImageDrawable(app.softDrawable != null ? app.softDrawable.get() : null);
        if (!uninstall_icon_visibility) {
        	holder.uninstall_icon.setVisibility(View.GONE);
        } else {
	        holder.uninstall_icon.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// setAdapterListener must be called before any click, because the listener is
	            	// invoked directly.
	            	listener.onAdapterViewClick(v.getId(), list.get(position));
	            }
	        });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView app_icon;
        TextView name_tv;
        TextView uninstall_icon;

    }

    public void setAdapterListener(AdapterViewClickListener l){
        listener = l;
    }

    public void setUninstallVisibility(boolean visibility) {
    	uninstall_icon_visibility = visibility;
    }
}
