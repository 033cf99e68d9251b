package com.torrovik.mobileguard.safereport;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ExpandableListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;
import com.torrovik.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.ProtectLaunchExpandableAdapter;
import unnamed.ProtectLaunchFinishListener;
import unnamed.ProtectLaunchGroupExpandListener;
import unnamed.ProtectLaunchHandler;
import unnamed.ProtectLaunchLoadTask;
import unnamed.ProtectLaunchPackageReceiver;

/**
 * 某一天启动过的程序及其权限，可从这里卸载
 */
public class ProtectLaunchUI extends BaseActivity {
	private List<RunningRecordEntry> records = new ArrayList<RunningRecordEntry>();
	private List<ArrayList<String>> permissions = new ArrayList<ArrayList<String>>();
	private SimpleDateFormat format = new SimpleDateFormat("HH:mm");
	private ExpandableListView listView;
	private View statusView;
	private ProtectLaunchExpandableAdapter adapter;
	private Handler handler = new ProtectLaunchHandler(this);
	private ProtectLaunchPackageReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiver = new ProtectLaunchPackageReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("com.torrovik.mobileguard.PACKAGE_UPDATE"));
		new ProtectLaunchLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** 报告里选中那一天的起止时间 */
	static long[] getDay(Context context) {
		long start = DateUtils.getDayStart(context.getSharedPreferences("timepicker", 0).getLong("time", System.currentTimeMillis())).getTimeInMillis();
		return new long[] { start, start + 86400000L - 1 };
	}

	/** 读当天的启动记录（后台线程） */
	public static void loadRecords(ProtectLaunchUI ui) {
		long[] day = getDay(ui);
		List<RunningRecordEntry> list = RunningRecordDal.getInstance(ui).getByInterval(day[0], day[1]);
		List<ArrayList<String>> children = new ArrayList<ArrayList<String>>();
		for (RunningRecordEntry entry : list) {
			children.add(splitText(entry.permissions, "\\。"));
		}
		ui.records = list;
		ui.permissions = children;
	}

	/** 布局已设置，绑定列表 */
	public static void bindList(ProtectLaunchUI ui) {
		TitleBar titleBar = (TitleBar) ui.findViewById(R.id.tb);
		titleBar.setTitle(ui.getString(R.string.safereport_launch_title));
		titleBar.setOnBackClickListener(new ProtectLaunchFinishListener(ui));
		ui.statusView = ui.findViewById(R.id.tv_protect_status);
		ui.listView = (ExpandableListView) ui.findViewById(R.id.elv_protect);
		ui.adapter = new ProtectLaunchExpandableAdapter(ui);
		ui.listView.setAdapter(ui.adapter);
		ui.listView.setOnGroupExpandListener(new ProtectLaunchGroupExpandListener(ui));
		if (ui.records.isEmpty()) {
			ui.handler.sendEmptyMessage(0);
		}
	}

	public static List<RunningRecordEntry> getRecords(ProtectLaunchUI ui) {
		return ui.records;
	}

	public static List<ArrayList<String>> getPermissions(ProtectLaunchUI ui) {
		return ui.permissions;
	}

	public static SimpleDateFormat getTimeFormat(ProtectLaunchUI ui) {
		return ui.format;
	}

	public static ExpandableListView getListView(ProtectLaunchUI ui) {
		return ui.listView;
	}

	public static View getStatusView(ProtectLaunchUI ui) {
		return ui.statusView;
	}

	public static ProtectLaunchExpandableAdapter getAdapter(ProtectLaunchUI ui) {
		return ui.adapter;
	}

	/** 按regex拆分文字，去掉空段；null得到空表 */
	public static ArrayList<String> splitText(String text, String regex) {
		ArrayList<String> list = new ArrayList<String>();
		if (text != null) {
			for (String s : text.split(regex)) {
				if (s.trim().length() > 0) {
					list.add(s);
				}
			}
		}
		return list;
	}

	/** 打开系统卸载界面 */
	public static void uninstallApp(Context context, String packageName) {
		context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
	}
}
