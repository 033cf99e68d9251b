/*
 * Builds the rows of a list of apps flagged as carrying a virus, each showing the app's icon, name
 * and a virus detail text. getView takes the icon and label from the installed package, or, for an
 * APK path outside /system and /data, from the archive file itself, and keeps the icon in a
 * SoftReference on the entry. Tapping the arrow slides the icon strip right and back to reveal the
 * uninstall and details buttons. Details posts the entry's MD5 to a cloud service when no usable
 * detail is held, writes the reply into the entry and refreshes the list. Uninstall taps go to the
 * listener given to setAdapterListener, which must be set before any such tap.
 */
package com.torrovik.mobileguard.security;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterViewClickListener;
import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.RequestParams;
import unnamed.ServerJsonParser;

public class VirusListViewAdapter extends BaseAdapter {

    Context context;
    /**
     * Backs getCount, getItem and the uninstall callback; the constructor sets it and list_show to
     * the same list object, so a change made through either is seen by both.
     */
    List<InstallAppEntry> list;
    TranslateAnimation virus_item_icons_left;
    TranslateAnimation virus_item_icons_right;
    /**
     * Horizontal slide distance, 12/43 of the width passed to the constructor; a width of 1080
     * gives about 301.4.
     */
    private float run_width;
    private PackageManager packageManager;
    /**
     * Every icon SoftReference is registered with this queue, but nothing in this class polls it.
     */
    private ReferenceQueue<Drawable> tempSoftRefQueue;
    /**
     * One dialog shared by all rows: shown when a detail lookup starts and dismissed by each reply
     * handler.
     */
    ProgressDialog progressDialog;

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips findViewById.
     */
    class ViewHolder {
        final VirusListViewAdapter adapter;

        ViewHolder(VirusListViewAdapter adapter) {
            this.adapter = adapter;
        }

        ImageView app_icon;
        TextView name_tv;
        TextView uninstall_icon;
        TextView details_icon;
        ImageView arrow_right;
        TextView virus_info_tv;
        LinearLayout virus_item_icons;
        LinearLayout virus_descpition_below;
    }

    /**
     * getView and the click handlers read entries by position from this list.
     */
    List<InstallAppEntry> list_show;

    public VirusListViewAdapter(Context context, List<InstallAppEntry> data, int width, int height) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        this.list = data;
        // Must be set before initAnimation, because both animations are built from run_width.
        run_width = (float) (width / 43.0 * 12);
        list_show = data;
        initAnimation();
        packageManager = context.getPackageManager();
        tempSoftRefQueue = new ReferenceQueue<Drawable>();
    }

    /**
     * Builds two 500 ms linear slides: right moves the icon strip from 0 to run_width and left
     * moves it back; setFillAfter keeps each at its end position.
     */
    private void initAnimation() {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        virus_item_icons_right = new TranslateAnimation(0, run_width, 0, 0);
        virus_item_icons_right.setDuration(500);
        virus_item_icons_right.setInterpolator(linearInterpolator);
        virus_item_icons_right.setFillAfter(true);

        virus_item_icons_left = new TranslateAnimation(run_width, 0, 0, 0);
        virus_item_icons_left.setDuration(500);
        virus_item_icons_left.setInterpolator(linearInterpolator);
        virus_item_icons_left.setFillAfter(true);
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
        // The position doubles as the id, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.virus_exlist_first_item, null);
            holder.app_icon = (ImageView) convertView.findViewById(R.id.virus_item_app_icon);
            holder.name_tv = (TextView) convertView.findViewById(R.id.virus_item_app_name);
            holder.arrow_right = (ImageView) convertView.findViewById(R.id.virus_item_arrow_right);
            holder.details_icon = (TextView) convertView.findViewById(R.id.virus_item_app_details);
            holder.uninstall_icon = (TextView) convertView.findViewById(R.id.virus_item_app_uninstall);
            holder.virus_info_tv = (TextView) convertView.findViewById(R.id.virus_second_item_info);
            holder.virus_item_icons = (LinearLayout) convertView.findViewById(R.id.virus_item_icons);
            holder.virus_descpition_below = (LinearLayout) convertView.findViewById(R.id.virus_descpition_below);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final InstallAppEntry entry = list_show.get(position);
        String apkPath = entry.apkPath;

        // 常规apps扫描
        if (TextUtils.isEmpty(entry.apkPath) || entry.apkPath.startsWith("/system") || entry.apkPath.startsWith("/data")) {
            // Empty paths and paths under /system or /data count as installed apps: icon and label
            // come from the package by name, and if the package is not found the entry keeps its
            // earlier icon and name.
            try {
                PackageInfo pi = packageManager.getPackageInfo(entry.package_Name, PackageManager.GET_META_DATA);
                ApplicationInfo appInfo = pi.applicationInfo;
                entry.softDrawable = new SoftReference<Drawable>(packageManager.getApplicationIcon(entry.package_Name), tempSoftRefQueue);
                String appName = packageManager.getApplicationLabel(appInfo).toString();
                entry.app_Name = appName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Any other path is parsed as an APK file; if it cannot be read, the default activity
            // icon is set only when the entry has no icon yet, and the name is left as it was.
            PackageInfo info = packageManager.getPackageArchiveInfo(entry.apkPath, PackageManager.GET_META_DATA);
            if (info == null) {
                if (entry.softDrawable == null) {
                    entry.softDrawable = new SoftReference<Drawable>(packageManager.getDefaultActivityIcon(), tempSoftRefQueue);
                }
            } else {
                ApplicationInfo appInfo = info.applicationInfo;
                // Pointing publicSourceDir at the file lets loadIcon and getApplicationLabel read
                // resources from an archive that is not installed.
                appInfo.publicSourceDir = entry.apkPath;

                entry.softDrawable = new SoftReference<Drawable>(appInfo.loadIcon(packageManager), tempSoftRefQueue);
                String appName = String.format(context.getString(R.string.phonevirus_scan_sdcard_app_name), packageManager.getApplicationLabel(appInfo).toString());
                entry.app_Name = appName;
            }
        }

        // 更新显示信息
        holder.name_tv.setText(entry.app_Name);
        // SoftReference.get returns null once the icon has been reclaimed, which leaves the
        // ImageView without an image.
        holder.app_icon.setImageDrawable(list_show.get(position).softDrawable.get());
        holder.virus_info_tv.setText(list_show.get(position).virusDetail);
        // showMore and showVirusDetail are stored on the entry, so a recycled row is reset to its
        // own entry's state on every bind.
        if (entry.showMore) {
            holder.arrow_right.setVisibility(View.GONE);
            holder.uninstall_icon.setVisibility(View.VISIBLE);
            holder.details_icon.setVisibility(View.VISIBLE);
        } else {
            holder.arrow_right.setVisibility(View.VISIBLE);
            holder.uninstall_icon.setVisibility(View.GONE);
            holder.details_icon.setVisibility(View.GONE);
        }

        if (entry.showVirusDetail) {
            holder.virus_descpition_below.setVisibility(View.VISIBLE);
        } else {
            holder.virus_descpition_below.setVisibility(View.GONE);
        }
        // Listeners are created again on each bind, so they capture the current position, entry
        // and holder.
        holder.details_icon.setOnClickListener(new View.OnClickListener() {
            String virusDetail = "";

            @Override
            public void onClick(View v) {
                virusDetail = list_show.get(position).virusDetail;
                // A request goes out only when no detail is held or the last try stored the
                // network-error text; otherwise the stored text is just revealed.
                if (TextUtils.isEmpty(virusDetail) || "".equals(virusDetail) || "网络错误，请检查网络".equals(virusDetail)) {
                    // 发生网络请求，先显示progressbar
                    progressDialog.show();
                    CloudSyncClient m_cloudSyncClient = CloudSyncClient.getInstance();
                    Context cxt = context;
                    String md5 = list_show.get(position).virus_Md5;
                    // Each outcome writes to the entry at this position, refreshes the list and
                    // dismisses the dialog; failure stores the network-error text, so a later tap
                    // tries again.
                    HttpResponseHandler handler = new HttpResponseHandler() {

                        @Override
                        public void onFailure(Throwable arg0, String arg1) {
                            super.onFailure(arg0, arg1);
                            list_show.get(position).virusDetail = "网络错误，请检查网络";
                            virusDetail = "网络错误，请检查网络";
                            notifyDataSetChanged();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(String rawJsonResponse) {
                            super.onSuccess(rawJsonResponse);
                            try {
                                // Takes virusDetail from the first entry parsed out of the reply;
                                // any exception while parsing or reading it falls to the catch,
                                // whose not-found text does not start another request.
                                list_show.get(position).virusDetail = ((InstallAppEntry) ServerJsonParser.parseInstallAppList(rawJsonResponse).get(0)).virusDetail;
                                virusDetail = list_show.get(position).virusDetail;
                                notifyDataSetChanged();
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                list_show.get(position).virusDetail = "未查询到该病毒相关详情。";
                                notifyDataSetChanged();
                                progressDialog.dismiss();
                            }

                        }

                    };
                    try {

                        // The request carries a one-item MD5 list built by HarassRequestBuilder
                        // and sent as the jsonStringAndroid form field.
                        List<String> md5List = new ArrayList<String>();
                        md5List.add(md5);
                        String nousejsonStringAndroid = HarassRequestBuilder.buildMd5Request(cxt, md5List);// 上云的json串
                        RequestParams params = new RequestParams();
                        params.add("jsonStringAndroid", nousejsonStringAndroid);
                        m_cloudSyncClient.httpClient.post("http://safe.example:10453/CallManager2.0/Cloud/getAndroidResult", params, handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The panel opens at once, before any reply; notifyDataSetChanged later rebinds
                // the row with the fetched text.
                list_show.get(position).showVirusDetail = true;
                holder.virus_descpition_below.setVisibility(View.VISIBLE);
            }
        });
        holder.uninstall_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads from list, which is the same object as list_show, so this is the row's own
                // entry.
                listener.onAdapterViewClick(v.getId(), list.get(position));
            }
        });
        holder.arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared right animation's listener is replaced on every tap, so when it ends
                // only the last tapped row's holder is updated.
                virus_item_icons_right.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the slide ends, the arrow gives way to the two buttons and the
                        // strip slides back from run_width to 0, so the buttons appear to move
                        // into place.
                        entry.showMore = true;
                        holder.arrow_right.setVisibility(View.GONE);
                        holder.uninstall_icon.setVisibility(View.VISIBLE);
                        holder.details_icon.setVisibility(View.VISIBLE);
                        holder.virus_item_icons.startAnimation(virus_item_icons_left);
                    }
                });
                holder.virus_item_icons.startAnimation(virus_item_icons_right);
            }
        });
        return convertView;
    }

    AdapterViewClickListener listener;

    /**
     * The listener gets the uninstall button's view id and the row's entry.
     */
    public void setAdapterListener(AdapterViewClickListener listener) {
        this.listener = listener;
    }
}
