package com.torrovik.mobileguard.security;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.security.view.ScanResultView;
import com.torrovik.mobileguard.security.view.ScanningView;
import com.torrovik.mobileguard.support.HorizontalListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.lang.ref.ReferenceQueue;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdapterViewClickListener;
import unnamed.FileUtils3;
import unnamed.HttpPoster;

/**
 * The virus scan screen: the start page (fast scan, full scan, log, settings, library update),
 * the scanning page, the result page with its four counts and one page per list. The
 * VirusScanMainActivity$N classes act on the fields below, so they are package-private.
 * Back stack values: 1 scanning, 2 result, 3 a list page, 4 the settings screen.
 */
public class VirusScanMainActivity extends BaseActivity implements EScanListener, AdapterViewClickListener,
		View.OnClickListener {

	// 病毒库手动更新的下载地址
	static final String VIRUS_LIBRARY_URL = "http://scan.example:10453/files/newvirus";

	boolean scanningFlag;
	boolean scanFinished;
	boolean realCancelFlag;
	boolean inflateVirus;
	boolean inflateFake;
	boolean inflateWhite;
	boolean pausedFlag;
	int scanType;
	int scanCount;
	long startTime;
	long lastClickTimeStamp;
	int screenWidth;
	int screenHeight;

	EScanManager mScaner;
	VirusRecordDal safeReportDal;
	ReferenceQueue<Drawable> tempSoftRefQueue;

	List<InstallAppEntry> virus_list = new ArrayList<InstallAppEntry>();
	List<InstallAppEntry> dangerous_list = new ArrayList<InstallAppEntry>();
	List<InstallAppEntry> pseudo_list = new ArrayList<InstallAppEntry>();
	List<InstallAppEntry> white_list = new ArrayList<InstallAppEntry>();
	List<InstallAppEntry> temp_list = new ArrayList<InstallAppEntry>();
	List<InstallAppEntry> cloudScanResult;
	private List<Integer> stack = new ArrayList<Integer>();

	HorizontalListViewAdapter adapter;
	VirusListViewAdapter virus_adapter;
	VirusFakeListViewAdapter pseudo_adapter;
	VirusFakeListViewAdapter dangerous_adapter;
	VirusFakeListViewAdapter whilte_adapter;

	ListView virus_listview;
	ListView virus_fake_listview;
	ListView virus_dangerous_listview;
	ListView white_listview;
	TextView dangerousScanResultHintTv;
	Button delete_fake_all;
	Button pauseButton;

	ViewStub viewstub_virusdanger;
	ViewStub viewstub_virusfake;
	ViewStub viewstub_viruswhitelist;
	ScanResultView viewScanResult;
	ScanningView viewScanning;
	View viewScanMain;
	View rootView;
	TitleBar virus_scan_tb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_virus_scan_main);
		rootView = findViewById(R.id.virus_scan_root);
		virus_scan_tb = (TitleBar) findViewById(R.id.virus_scan_tb);
		viewScanMain = findViewById(R.id.virus_scan_main);
		viewScanning = (ScanningView) findViewById(R.id.virus_scanning_view);
		viewScanResult = (ScanResultView) findViewById(R.id.virus_scan_result_view);
		viewstub_virusdanger = (ViewStub) findViewById(R.id.viewstub_virusdanger);
		viewstub_virusfake = (ViewStub) findViewById(R.id.viewstub_virusfake);
		viewstub_viruswhitelist = (ViewStub) findViewById(R.id.viewstub_viruswhitelist);
		pauseButton = (Button) findViewById(R.id.virus_scan_pause_bt);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		adapter = new HorizontalListViewAdapter(this, screenWidth, screenHeight);
		((HorizontalListView) findViewById(R.id.virus_scanning_icons)).setAdapter(adapter);
		tempSoftRefQueue = new ReferenceQueue<Drawable>();

		mScaner = EScanManager.getInstance(getApplicationContext());
		mScaner.setScanListener(this);
		safeReportDal = VirusRecordDal.getInstance(this);

		virus_scan_tb.setOnBackClickListener(new VirusScanMainActivity$12(this));
		findViewById(R.id.virus_full_scan_bt).setOnClickListener(new VirusScanMainActivity$1(this));
		findViewById(R.id.virus_fast_scan_bt).setOnClickListener(new VirusScanMainActivity$2(this));
		findViewById(R.id.virus_setting_bt).setOnClickListener(new VirusScanMainActivity$13(this));
		findViewById(R.id.virus_result_virus).setOnClickListener(new VirusScanMainActivity$10(this));
		findViewById(R.id.virus_result_dangerous).setOnClickListener(this);
		findViewById(R.id.virus_result_pseudo).setOnClickListener(this);
		findViewById(R.id.virus_result_white).setOnClickListener(this);
		findViewById(R.id.virus_log_bt).setOnClickListener(this);
		findViewById(R.id.virus_update_bt).setOnClickListener(this);
		findViewById(R.id.virus_scan_cancel_bt).setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		((TextView) findViewById(R.id.virus_library_version)).setText(getString(R.string.virus_library_version,
				EScanConfig.getInstance().getVirusDBVersion()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the settings screen, or from a system uninstall screen.
		if (!stack.isEmpty() && stack.get(stack.size() - 1) == 4)
			popStack();
		if (whilte_adapter != null)
			runOnUiThread(new VirusScanMainActivity$24(this));
	}

	@Override
	protected void onDestroy() {
		mScaner.setScanListener(null);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.virus_result_dangerous:
			showFakePage(false);
			break;
		case R.id.virus_result_pseudo:
			showFakePage(true);
			break;
		case R.id.virus_result_white:
			showWhitePage();
			break;
		case R.id.virus_log_bt:
			startActivity(new Intent(this, VirusScanLogActivity.class));
			break;
		case R.id.virus_update_bt:
			String version = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			VirusLibraryUpdateTask task = VirusLibraryUpdateTask.getInstance(HttpPoster.serverUrl(VIRUS_LIBRARY_URL), this, version, false);
			// null while an earlier download still runs
			if (task != null)
				task.execTask(task);
			break;
		case R.id.virus_scan_cancel_bt:
			if (scanningFlag) {
				realCancelFlag = true;
				if (pausedFlag)
					mScaner.continueScan();
				mScaner.cancelScan();
			}
			break;
		case R.id.virus_scan_pause_bt:
			pausedFlag = !pausedFlag;
			if (pausedFlag)
				mScaner.pauseScan();
			else
				mScaner.continueScan();
			pauseButton.setText(pausedFlag ? R.string.virus_scan_continue : R.string.virus_scan_pause);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the pseudo (true) or dangerous (false) page; both lists live in viewstub_virusfake.
	 */
	void showFakePage(boolean pseudo) {
		if ((pseudo ? pseudo_list : dangerous_list).size() == 0)
			return;
		addStack(3);
		if (!inflateFake) {
			viewstub_virusfake.inflate();
			new VirusScanMainActivity$28(this).run();
			inflateFake = true;
		}
		setDangerousView();
		virus_fake_listview.setVisibility(pseudo ? View.VISIBLE : View.GONE);
		virus_dangerous_listview.setVisibility(pseudo ? View.GONE : View.VISIBLE);
		dangerousScanResultHintTv.setText(pseudo ? R.string.virus_fake_hint : R.string.virus_dangerous_hint);
		pseudo_adapter.notifyDataSetChanged();
		dangerous_adapter.notifyDataSetChanged();
		virus_scan_tb.showBackButton();
		viewScanResult.setVisibility(View.GONE);
		viewstub_virusdanger.setVisibility(View.GONE);
		viewstub_viruswhitelist.setVisibility(View.GONE);
		viewstub_virusfake.setVisibility(View.VISIBLE);
		ScanResultView.currentPage = 2;
	}

	void showWhitePage() {
		if (white_list.size() == 0)
			return;
		addStack(3);
		if (!inflateWhite) {
			viewstub_viruswhitelist.inflate();
			new VirusScanMainActivity$27(this).run();
			inflateWhite = true;
		}
		whilte_adapter.notifyDataSetChanged();
		virus_scan_tb.showBackButton();
		viewScanResult.setVisibility(View.GONE);
		viewstub_virusdanger.setVisibility(View.GONE);
		viewstub_virusfake.setVisibility(View.GONE);
		viewstub_viruswhitelist.setVisibility(View.VISIBLE);
		ScanResultView.currentPage = 2;
	}

	void init_virus_danger() {
		virus_listview = (ListView) findViewById(R.id.virus_listview);
		virus_adapter = new VirusListViewAdapter(this, virus_list, screenWidth, screenHeight);
		virus_adapter.setAdapterListener(this);
		virus_listview.setAdapter(virus_adapter);
		virus_listview.setOnItemClickListener(new VirusScanMainActivity$14(this));
		findViewById(R.id.virus_uninstall_all).setOnClickListener(new VirusScanMainActivity$11(this));
		setDangerousView();
	}

	void startScan() {
		startTime = System.currentTimeMillis();
		scanningFlag = true;
		scanFinished = false;
		realCancelFlag = false;
		pausedFlag = false;
		pauseButton.setText(R.string.virus_scan_pause);
		scanCount = 0;
		virus_list.clear();
		dangerous_list.clear();
		pseudo_list.clear();
		white_list.clear();
		cloudScanResult = null;
		adapter.clearItem();
		addStack(1);
		viewScanning.updateProgress(0);
		viewScanning.setScanningText("");
		viewScanning.setVisibility(View.VISIBLE);
		viewScanResult.setVisibility(View.GONE);
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(300);
		animation.setAnimationListener(new VirusScanMainActivity$25(this));
		viewScanMain.startAnimation(animation);
	}

	void stopScan() {
		viewScanResult.setVisibility(View.VISIBLE);
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(300);
		animation.setAnimationListener(new VirusScanMainActivity$26(this));
		viewScanning.startAnimation(animation);
	}

	void addStack(int page) {
		stack.add(page);
	}

	int popStack() {
		return stack.isEmpty() ? 0 : stack.remove(stack.size() - 1);
	}

	/**
	 * Leaves a list page for the result page.
	 */
	void back2ScanResult() {
		while (!stack.isEmpty() && stack.get(stack.size() - 1) == 3)
			popStack();
		viewstub_virusdanger.setVisibility(View.GONE);
		viewstub_virusfake.setVisibility(View.GONE);
		viewstub_viruswhitelist.setVisibility(View.GONE);
		viewScanResult.setVisibility(View.VISIBLE);
		ScanResultView.currentPage = 1;
		if (virus_list.size() > 0)
			setDangerousView();
		else if (dangerous_list.size() + pseudo_list.size() > 0)
			setDangerousOrangeView();
		else
			resetView();
	}

	@Override
	public void onBackPressed() {
		int top = stack.isEmpty() ? 0 : stack.get(stack.size() - 1);
		switch (top) {
		case 1:
			// back while scanning cancels; the finishing step then shows the result
			realCancelFlag = true;
			if (pausedFlag)
				mScaner.continueScan();
			mScaner.cancelScan();
			break;
		case 3:
			back2ScanResult();
			break;
		case 2:
			popStack();
			viewScanResult.setVisibility(View.GONE);
			viewScanMain.setVisibility(View.VISIBLE);
			resetView();
			break;
		default:
			super.onBackPressed();
			break;
		}
	}

	void setDangerousView() {
		rootView.setBackgroundColor(getResources().getColor(R.color.virus_danger_color));
	}

	void setDangerousOrangeView() {
		rootView.setBackgroundColor(getResources().getColor(R.color.virus_warning_color));
	}

	void resetView() {
		rootView.setBackgroundColor(getResources().getColor(R.color.virus_safe_color));
	}

	/**
	 * Records each virus found under the scan record just stored, for the safe report.
	 */
	void add2SafeReport() {
		VirusScanRecordEntry record = safeReportDal.getLastScanRecord();
		for (InstallAppEntry entry : virus_list) {
			VirusRecordEntry virusEntry = new VirusRecordEntry();
			virusEntry.timestamp = startTime;
			virusEntry.appName = entry.app_Name;
			virusEntry.packageName = entry.package_Name;
			virusEntry.path = entry.apkPath;
			virusEntry.description = entry.virusDetail;
			virusEntry.virus_scan_record_id = record.id;
			safeReportDal.insertVirusRecord(virusEntry);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == VirusLibraryUpdateTask.DIALOG_UPDATEING_ID) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage(getString(R.string.virus_library_updating));
			return dialog;
		}
		return super.onCreateDialog(id);
	}

	/**
	 * Uninstall (installed app) or delete (APK file) of one row, as VirusScanMainActivity$11 does
	 * for the whole virus list.
	 */
	@Override
	public void onAdapterViewClick(int viewType, Object bean) {
		InstallAppEntry entry = (InstallAppEntry) bean;
		boolean file = !TextUtils.isEmpty(entry.apkPath) && !entry.apkPath.startsWith("/system")
				&& !entry.apkPath.startsWith("/data");
		if (file) {
			FileUtils3.deleteFile(entry.apkPath);
		} else {
			Intent intent = new Intent("android.intent.action.DELETE");
			intent.setData(Uri.parse("package:" + entry.package_Name));
			intent.setPackage("com.android.packageinstaller");
			if (intent.resolveActivity(getPackageManager()) == null)
				intent.setPackage(null);
			startActivity(intent);
		}
		if (file || !mScaner.checkPackageExists(entry.package_Name)) {
			virus_list.remove(entry);
			dangerous_list.remove(entry);
			pseudo_list.remove(entry);
			white_list.remove(entry);
		}
		if (virus_adapter != null)
			virus_adapter.notifyDataSetChanged();
		if (pseudo_adapter != null) {
			pseudo_adapter.notifyDataSetChanged();
			dangerous_adapter.notifyDataSetChanged();
		}
		viewScanResult.setVirusCount(virus_list.size());
		viewScanResult.setDangerousCount(dangerous_list.size());
		viewScanResult.setPseudoCount(pseudo_list.size());
	}

	private void classify(InstallAppEntry app) {
		switch (app.virus_Flag) {
		case AppScanConstant.SCAN_RESULT_WHITE:
			white_list.add(app);
			break;
		case AppScanConstant.SCAN_RESULT_PSEUDO:
			pseudo_list.add(app);
			break;
		case AppScanConstant.SCAN_RESULT_VIRUS:
			virus_list.add(app);
			break;
		case AppScanConstant.SCAN_RESULT_DANGEROUS:
			dangerous_list.add(app);
			break;
		default:
			break;
		}
		scanCount++;
		adapter.addItem(app.softDrawable == null ? null : app.softDrawable.get());
	}

	@Override
	public void onInitialize() {
		runOnUiThread(new VirusScanMainActivity$15(this));
	}

	@Override
	public void onPackageScanProgress(int percent, InstallAppEntry app) {
		classify(app);
		if (whilte_adapter != null)
			runOnUiThread(new VirusScanMainActivity$16(this));
		runOnUiThread(new VirusScanMainActivity$17(this, app, percent));
	}

	@Override
	public void onSDCardScan() {
		runOnUiThread(new VirusScanMainActivity$19(this));
	}

	@Override
	public void onSdcardScanProgress(InstallAppEntry app) {
		classify(app);
		if (whilte_adapter != null)
			runOnUiThread(new VirusScanMainActivity$20(this));
		runOnUiThread(new VirusScanMainActivity$21(this, app));
	}

	@Override
	public void onCloudScan() {
		runOnUiThread(new VirusScanMainActivity$22(this));
	}

	@Override
	public void onCloudScanError(int type, String msg) {
		runOnUiThread(new VirusScanMainActivity$23(this, type, msg));
	}

	@Override
	public void onScanFinished(boolean bVirus, List<InstallAppEntry> virusInfo) {
		cloudScanResult = virusInfo;
		runOnUiThread(new VirusScanMainActivity$18(this, bVirus));
	}
}
