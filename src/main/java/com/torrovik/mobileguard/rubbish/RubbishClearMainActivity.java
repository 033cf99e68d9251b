package com.torrovik.mobileguard.rubbish;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApkDirScanTask;
import unnamed.ApkScanner;
import unnamed.AppItem;
import unnamed.AppListManager;
import unnamed.OpenAppListClickListener;
import unnamed.ProgressCounter;
import unnamed.RubbishCategory;
import unnamed.RubbishCleanBridge;
import unnamed.RubbishClearHandler;
import unnamed.RubbishGroupAdapter;
import unnamed.RubbishScanBridge;
import unnamed.RunningAppModel;
import unnamed.ScanAndCacheTask;
import unnamed.ScanCompleteRunnable;
import unnamed.ScanExecutor;

/**
 * 手机清理：扫描内存、缓存、安装包、大文件四组垃圾，一键清理
 */
public class RubbishClearMainActivity extends BaseActivity implements View.OnClickListener {
	/** 界面上显示的垃圾大小的数字部分 */
	public String sizeNumberValue;

	private Long totalSize = 0L;
	private Long cleanedBytes = 0L;
	private Long selectedSize = 0L;
	private int scanCount;
	private int scanProgress;
	private Boolean scanComplete = false;
	private boolean cleaning;

	/** 内存（正在运行的应用） */
	private List<AppItem> installedAppList = Collections.synchronizedList(new ArrayList<AppItem>());
	/** 缓存 */
	private List<AppItem> runningAppList = Collections.synchronizedList(new ArrayList<AppItem>());
	/** 安装包 */
	private List<AppItem> junkList = Collections.synchronizedList(new ArrayList<AppItem>());
	/** 大文件 */
	private List<AppItem> brokenAppList = Collections.synchronizedList(new ArrayList<AppItem>());
	private List<AppItem> selectedItems = Collections.synchronizedList(new ArrayList<AppItem>());
	private List<List<AppItem>> childLists = new ArrayList<List<AppItem>>();

	private Handler handler;
	private RubbishGroupAdapter groupAdapter;
	private ExpandableListView expandableList;
	private ProgressBar progressBar;
	private TextView statusText, sizeNumberText, sizeUnitText, resultText;
	private Button actionButton;
	private View resultLayout, bottomBar, headerLeft, headerMiddle, headerRight, headerBottom;
	private ImageView headerLine;
	private ApkScanner apkScanner;
	private RubbishScanBridge scanBridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rubbish_clear);
		expandableList = (ExpandableListView) findViewById(R.id.rubbish_list);
		progressBar = (ProgressBar) findViewById(R.id.rubbish_progress);
		statusText = (TextView) findViewById(R.id.rubbish_status);
		sizeNumberText = (TextView) findViewById(R.id.rubbish_size_number);
		sizeUnitText = (TextView) findViewById(R.id.rubbish_size_unit);
		resultText = (TextView) findViewById(R.id.rubbish_result);
		actionButton = (Button) findViewById(R.id.rubbish_action);
		resultLayout = findViewById(R.id.rubbish_result_layout);
		bottomBar = findViewById(R.id.rubbish_bottom_bar);
		headerLeft = findViewById(R.id.rubbish_header_left);
		headerMiddle = findViewById(R.id.rubbish_header_middle);
		headerRight = findViewById(R.id.rubbish_header_right);
		headerBottom = findViewById(R.id.rubbish_header_bottom);
		headerLine = (ImageView) findViewById(R.id.rubbish_header_line);
		findViewById(R.id.rubbish_white_list).setOnClickListener(new OpenAppListClickListener(this));
		actionButton.setOnClickListener(this);

		List<RubbishCategory> groups = new ArrayList<RubbishCategory>();
		String[] titles = { "内存", "缓存", "安装包", "大文件" };
		for (int i = 0; i < 4; i++) {
			groups.add(new RubbishCategory(this, titles[i], i));
			childLists.add(new ArrayList<AppItem>());
		}
		groupAdapter = new RubbishGroupAdapter(this, groups, childLists, this, sizeNumberText, sizeUnitText);
		expandableList.setAdapter(groupAdapter);
		handler = new RubbishClearHandler(this);

		RubbishScanBridge bridge = new RubbishScanBridge(this);
		scanBridge = bridge;
		AppListManager appListManager = AppListManager.getInstance(getApplicationContext());
		appListManager.callback = bridge;
		appListManager.brokenApps = new ArrayList<AppItem>();
		appListManager.installedApks = new ArrayList<AppItem>();
		new RunningAppModel(this).startRunningScan(bridge);

		ScanExecutor executor = ScanExecutor.getInstance();
		apkScanner = new ApkScanner();
		executor.cacheManager = apkScanner;
		ScanExecutor.executor.submit(new ApkDirScanTask(executor, Environment.getExternalStorageDirectory(), appListManager, this));
	}

	@Override
	protected void onDestroy() {
		AppListManager appListManager = AppListManager.getInstance(getApplicationContext());
		if (appListManager.callback == scanBridge) {
			appListManager.callback = null;
		}
		scanBridge = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// 扫描完成后才可清理，且只清理一次
		if (!scanComplete || cleaning) {
			return;
		}
		cleaning = true;
		List<AppItem> checkedFiles = groupAdapter.getCheckedFiles();
		List<AppItem> checkedPackages = groupAdapter.getCheckedPackages();
		// 默认选中的项（运行的应用、破损包）尚未点过也要清理
		for (List<AppItem> children : childLists) {
			for (AppItem item : children) {
				if (item.selected && item.canClear) {
					List<AppItem> target = item.path == null ? checkedFiles : checkedPackages;
					if (!target.contains(item)) {
						target.add(item);
					}
				}
			}
		}
		ProgressCounter counter = new ProgressCounter();
		counter.listener = new RubbishCleanBridge(this);
		int mode = getSharedPreferences("hasRoot", MODE_PRIVATE).getInt("hasRoot", 0);
		ScanExecutor executor = ScanExecutor.getInstance();
		ScanExecutor.executor.submit(new ScanAndCacheTask(executor, new RuningAppImple(this), this,
				checkedFiles, counter, mode, apkScanner, checkedPackages));
	}

	public long getSelectedSize() {
		return selectedSize;
	}

	public void setSelectedSize(Long size) {
		selectedSize = size;
	}

	/**
	 * 把四组结果放进列表的子项，再检查扫描是否已全部完成
	 */
	public static void updateScanView(final RubbishClearMainActivity a) {
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				List<List<AppItem>> sources = new ArrayList<List<AppItem>>();
				sources.add(a.installedAppList);
				sources.add(a.runningAppList);
				sources.add(a.junkList);
				sources.add(a.brokenAppList);
				for (int i = 0; i < 4; i++) {
					List<AppItem> child = a.childLists.get(i);
					child.clear();
					synchronized (sources.get(i)) {
						child.addAll(sources.get(i));
					}
				}
				a.groupAdapter.notifyDataSetChanged();
			}
		});
		a.runOnUiThread(new ScanCompleteRunnable(a));
	}

	public static Long getTotalSize(RubbishClearMainActivity a) {
		return a.totalSize;
	}

	public static void setTotalSize(RubbishClearMainActivity a, Long size) {
		a.totalSize = size;
	}

	public static long getScannedSize(RubbishClearMainActivity a) {
		return a.totalSize;
	}

	public static Long getCleanedBytes(RubbishClearMainActivity a) {
		return a.cleanedBytes;
	}

	public static void setCleanedBytes(RubbishClearMainActivity a, Long bytes) {
		a.cleanedBytes = bytes;
	}

	public static int getScanCount(RubbishClearMainActivity a) {
		return a.scanCount;
	}

	public static void setScanCount(RubbishClearMainActivity a, int count) {
		a.scanCount = count;
	}

	public static int getScanProgress(RubbishClearMainActivity a) {
		return a.scanProgress;
	}

	public static void setScanProgress(RubbishClearMainActivity a, int progress) {
		a.scanProgress = progress;
	}

	public static void setScanComplete(RubbishClearMainActivity a, Boolean complete) {
		a.scanComplete = complete;
	}

	public static List<AppItem> getJunkList(RubbishClearMainActivity a) {
		return a.junkList;
	}

	public static List<AppItem> getBrokenAppList(RubbishClearMainActivity a) {
		return a.brokenAppList;
	}

	public static List<AppItem> getRunningAppList(RubbishClearMainActivity a) {
		return a.runningAppList;
	}

	public static List<AppItem> getInstalledAppList(RubbishClearMainActivity a) {
		return a.installedAppList;
	}

	public static List<AppItem> getSelectedItems(RubbishClearMainActivity a) {
		return a.selectedItems;
	}

	public static List<List<AppItem>> getChildLists(RubbishClearMainActivity a) {
		return a.childLists;
	}

	public static Handler getHandler(RubbishClearMainActivity a) {
		return a.handler;
	}

	public static RubbishGroupAdapter getGroupAdapter(RubbishClearMainActivity a) {
		return a.groupAdapter;
	}

	public static ExpandableListView getExpandableList(RubbishClearMainActivity a) {
		return a.expandableList;
	}

	public static ProgressBar getProgressBar(RubbishClearMainActivity a) {
		return a.progressBar;
	}

	public static TextView getStatusText(RubbishClearMainActivity a) {
		return a.statusText;
	}

	public static TextView getSizeNumberText(RubbishClearMainActivity a) {
		return a.sizeNumberText;
	}

	public static TextView getSizeUnitText(RubbishClearMainActivity a) {
		return a.sizeUnitText;
	}

	public static TextView getResultText(RubbishClearMainActivity a) {
		return a.resultText;
	}

	public static Button getActionButton(RubbishClearMainActivity a) {
		return a.actionButton;
	}

	public static View getResultLayout(RubbishClearMainActivity a) {
		return a.resultLayout;
	}

	public static View getBottomBar(RubbishClearMainActivity a) {
		return a.bottomBar;
	}

	public static View getHeaderLeft(RubbishClearMainActivity a) {
		return a.headerLeft;
	}

	public static View getHeaderMiddle(RubbishClearMainActivity a) {
		return a.headerMiddle;
	}

	public static View getHeaderRight(RubbishClearMainActivity a) {
		return a.headerRight;
	}

	public static View getHeaderBottom(RubbishClearMainActivity a) {
		return a.headerBottom;
	}

	public static ImageView getHeaderLine(RubbishClearMainActivity a) {
		return a.headerLine;
	}

	public static SharedPreferences getPrefs(RubbishClearMainActivity a) {
		return a.getSharedPreferences("buttonISOVER", Context.MODE_PRIVATE);
	}
}
