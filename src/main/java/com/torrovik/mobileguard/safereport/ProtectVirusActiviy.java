package com.torrovik.mobileguard.safereport;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProtectVirusExpandableAdapter;
import unnamed.ProtectVirusFinishListener;
import unnamed.ProtectVirusGroupExpandListener;
import unnamed.ProtectVirusPackageReceiver;
import unnamed.ProtectVirusScanListener;
import unnamed.VirusRecordAdapter;

/**
 * 某一天的病毒扫描（每次扫描一组，组内是查出的病毒）和安装监控发现的病毒
 */
public class ProtectVirusActiviy extends BaseActivity {
	private List<VirusScanRecordEntry> scans;
	private List<List<VirusRecordEntry>> scanViruses = new ArrayList<List<VirusRecordEntry>>();
	private ExpandableListView scanListView;
	private ProtectVirusExpandableAdapter scanAdapter;
	private VirusRecordAdapter installAdapter;
	private ProtectVirusPackageReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_virus_ui);
		((TitleBar) findViewById(R.id.tb)).setOnBackClickListener(new ProtectVirusFinishListener(this));
		findViewById(R.id.btn_scan_now).setOnClickListener(new ProtectVirusScanListener(this));
		long[] day = ProtectLaunchUI.getDay(this);
		VirusRecordDal dal = VirusRecordDal.getInstance(this);
		scans = dal.getScanRecordByInterval(day[0], day[1]);
		for (VirusScanRecordEntry scan : scans) {
			scanViruses.add(dal.getVirusRecordListByScanId(scan.id));
		}
		scanListView = (ExpandableListView) findViewById(R.id.elv_virus_scan);
		scanAdapter = new ProtectVirusExpandableAdapter(this, this);
		scanListView.setAdapter(scanAdapter);
		scanListView.setOnGroupExpandListener(new ProtectVirusGroupExpandListener(this));
		installAdapter = new VirusRecordAdapter(this, dal.getVirusRecordByInterval(day[0], day[1], true));
		((ListView) findViewById(R.id.lv_install_virus)).setAdapter(installAdapter);
		receiver = new ProtectVirusPackageReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("com.torrovik.mobileguard.PACKAGE_UPDATE"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	public static ProtectVirusExpandableAdapter getScanAdapter(ProtectVirusActiviy act) {
		return act.scanAdapter;
	}

	public static VirusRecordAdapter getInstallAdapter(ProtectVirusActiviy act) {
		return act.installAdapter;
	}

	public static List<VirusScanRecordEntry> getScans(ProtectVirusActiviy act) {
		return act.scans;
	}

	public static List<List<VirusRecordEntry>> getScanViruses(ProtectVirusActiviy act) {
		return act.scanViruses;
	}

	public static ExpandableListView getScanListView(ProtectVirusActiviy act) {
		return act.scanListView;
	}
}
