/*
 * Lists VirusRecordEntry items as rows with an app name, icon, time and uninstall button, and
 * styles each row by whether its package is currently installed. getView probes the package with
 * createPackageContext and getApplicationIcon, falling back to a warning color and a default icon.
 * The button's VirusUninstallClickListener calls back into uninstallApp or notifyDataSetChanged
 * here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class VirusRecordAdapter extends BaseAdapter {
    private Context context;
    private List<VirusRecordEntry> records;
    private LayoutInflater inflater;
    private PackageManager packageManager;
    private SimpleDateFormat timeFormat;
    /**
     * Text colors of the name view, taken from the first inflated row. They undo the warning color
     * on rows whose package is installed.
     */
    private ColorStateList defaultNameColors;

    public VirusRecordAdapter(Context context, List<VirusRecordEntry> records) {
        this.timeFormat = new SimpleDateFormat("HH:mm:ss");
        this.context = context;
        this.records = records;
        packageManager = context.getPackageManager();
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final void uninstallApp(String packageName) {
        // Starts the system ACTION_DELETE uninstall screen for a package: URI such as
        // "package:com.example.app"; the user confirms the removal in that screen.
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent("android.intent.action.DELETE", uri);
        context.startActivity(intent);
    }

    @Override
    public final int getCount() {
        return records.size();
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
    public final View getView(int position, View view, ViewGroup parent) {
        Context installedContext = null;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder(this);
            view = inflater.inflate(R.layout.safe_insatll_virus_adapter, null);
            holder.appName = (TextView) view.findViewById(R.id.tv_appname);
            if (defaultNameColors == null) {
                defaultNameColors = holder.appName.getTextColors();
            }
            holder.timeText = (TextView) view.findViewById(R.id.tv_virus_time);
            holder.statusText = (TextView) view.findViewById(R.id.virusstatus);
            holder.icon = (ImageView) view.findViewById(R.id.iv_app_icon);
            holder.unvirusButton = (Button) view.findViewById(R.id.unvirus);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        VirusRecordEntry entry = records.get(position);
        holder.appName.setText(entry.appName);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        // createPackageContext serves only as an installed check. For a missing package it throws
        // NameNotFoundException, which leaves installedContext null.
        try {
            installedContext = context.createPackageContext(entry.packageName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Each branch resets the visibility of the status and button views and the name color,
        // since recycled views keep the state of the row they showed before.
        if (installedContext == null) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.appName.setTextColor(context.getResources().getColor(R.color.main_size_fu));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.main_size_fu));
            holder.unvirusButton.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.GONE);
            if (defaultNameColors != null) {
                holder.appName.setTextColor(defaultNameColors);
            }
            holder.unvirusButton.setVisibility(View.VISIBLE);
        }

        try {
            // The loaded icon is also stored on the entry; a package that is not found falls back
            // to default_icon.
            entry.drawable = packageManager.getApplicationIcon(entry.packageName);
            holder.icon.setBackgroundDrawable(entry.drawable);
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setBackgroundResource(R.drawable.default_icon);
        }

        // timestamp is in epoch milliseconds and is shown as a 24-hour hour and minute, e.g.
        // "14:05", after a fixed label.
        String time = format.format(new Date(entry.timestamp));
        holder.timeText.setText("安装时间：" + time);
        // A new listener is bound on each call so that the button acts on the entry now shown, not
        // on one from a recycled row.
        holder.unvirusButton.setOnClickListener(new VirusUninstallClickListener(this, entry));
        return view;
    }
}
