package com.torrovik.mobileguard.safereport;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ExpandableListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.InstallRecordDal;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.List;

import unnamed.InstallRecordAdapter;
import unnamed.ProtectInstallFinishListener;
import unnamed.ProtectInstallGroupExpandListener;
import unnamed.ProtectInstallHandler;
import unnamed.ProtectInstallPackageReceiver;

/**
 * 某一天安装的程序及其权限，可从这里卸载
 */
public class ProtectInstallUI extends BaseActivity {
	private List<InstallRecordEntry> records;
	private ExpandableListView listView;
	private InstallRecordAdapter adapter;
	private View statusView;
	private Handler handler = new ProtectInstallHandler(this);
	private ProtectInstallPackageReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_launch_ui);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(getString(R.string.safereport_install_title));
		titleBar.setOnBackClickListener(new ProtectInstallFinishListener(this));
		statusView = findViewById(R.id.tv_protect_status);
		listView = (ExpandableListView) findViewById(R.id.elv_protect);
		long[] day = ProtectLaunchUI.getDay(this);
		records = InstallRecordDal.getInstance(this).getByInterval(day[0], day[1]);
		adapter = new InstallRecordAdapter(this, records);
		listView.setAdapter(adapter);
		listView.setOnGroupExpandListener(new ProtectInstallGroupExpandListener(this));
		if (records.isEmpty()) {
			handler.sendEmptyMessage(0);
		}
		receiver = new ProtectInstallPackageReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("com.torrovik.mobileguard.PACKAGE_UPDATE"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	public static List<InstallRecordEntry> getRecords(ProtectInstallUI ui) {
		return ui.records;
	}

	public static ExpandableListView getListView(ProtectInstallUI ui) {
		return ui.listView;
	}

	public static InstallRecordAdapter getAdapter(ProtectInstallUI ui) {
		return ui.adapter;
	}

	public static View getStatusView(ProtectInstallUI ui) {
		return ui.statusView;
	}
}
