package com.torrovik.mobileguard.safereport;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.dal.InstallRecordDal;
import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;
import com.torrovik.mobileguard.safereport.widget.SafeReportChartView;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils;
import unnamed.LoadMoreListView;
import unnamed.SafeReportAdapter;
import unnamed.SafeReportFinishListener;
import unnamed.SafeReportRefreshListener;
import unnamed.SafereAppTrafficRecordManager;
import unnamed.SampleRecord;

/**
 * 安全报告：每天一行（流量、加速、扫描、病毒、安装、启动），每页七天，上拉加载更早的七天
 */
public class SafeReportMainActivity extends BaseActivity {
	private static final long DAY = 86400000L;
	private boolean isRefresh;
	private int days;
	/** 已加载的全部日记录，最近的一天在前 */
	private List<SampleRecord> dayRecords = new ArrayList<SampleRecord>();
	/** 本次要交给列表的七天 */
	private List<SampleRecord> pageRecords = new ArrayList<SampleRecord>();
	/** 列表显示的行 */
	private List<SampleRecord> rows = new ArrayList<SampleRecord>();
	private TextView daysText;
	private SafeReportChartView chartView;
	private ViewGroup chartLayout;
	private SafeReportAdapter adapter;
	private LoadMoreListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_report_main);
		((TitleBar) findViewById(R.id.tb)).setOnBackClickListener(new SafeReportFinishListener(this));
		daysText = (TextView) findViewById(R.id.tv_protect_days);
		chartLayout = (ViewGroup) findViewById(R.id.ll_chart);
		chartView = new SafeReportChartView(this);
		adapter = new SafeReportAdapter(this, rows);
		listView = new LoadMoreListView(this, false, true);
		ListView list = (ListView) listView.getRefreshableView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);
		((FrameLayout) findViewById(R.id.fl_report_list)).addView(listView);
		SafeReportRefreshListener refreshListener = new SafeReportRefreshListener(this);
		listView.setOnRefreshListener(refreshListener);
		// 首次加载：天数从0加到7
		refreshListener.onLoadMore();
	}

	/**
	 * 按天统计[start, end]内的记录，从end所在的一天往前，每天一条（没有记录的天也有一条）
	 */
	private List<SampleRecord> loadDays(long start, long end) {
		List<SampleRecord> list = new ArrayList<SampleRecord>();
		for (long day = DateUtils.getDayStart(end).getTimeInMillis(); day > start; day = DateUtils.getDayStart(day - 1).getTimeInMillis()) {
			long dayEnd = day + DAY - 1;
			SampleRecord record = new SampleRecord();
			record.time = new Date(day);
			for (SafereAppTrafficRecordEntity traffic : SafereAppTrafficRecordManager.getInstance(this).dal.getByInterval(day, dayEnd)) {
				record.traffic += traffic.getRx() + traffic.getTx();
			}
			for (AccelerateRecordEntry accelerate : AccelerateRecordDal.getInstance(this).getByInterval(day, dayEnd)) {
				record.accelerateCount += accelerate.count;
			}
			VirusRecordDal virusDal = VirusRecordDal.getInstance(this);
			record.scanCount = virusDal.getScanRecordByInterval(day, dayEnd).size();
			record.virusCount = virusDal.getVirusRecordByInterval(day, dayEnd).size() + virusDal.getVirusRecordByInterval(day, dayEnd, true).size();
			record.installCount = InstallRecordDal.getInstance(this).getByInterval(day, dayEnd).size();
			record.launchCount = RunningRecordDal.getInstance(this).getByInterval(day, dayEnd).size();
			list.add(record);
		}
		return list;
	}

	/** 自安装以来的天数 */
	private int installedDays() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			return (int) ((System.currentTimeMillis() - info.firstInstallTime) / DAY) + 1;
		} catch (PackageManager.NameNotFoundException e) {
			return Integer.MAX_VALUE;
		}
	}

	public static boolean isRefresh(SafeReportMainActivity act) {
		return act.isRefresh;
	}

	public static void setRefresh(SafeReportMainActivity act, boolean refresh) {
		act.isRefresh = refresh;
	}

	public static int getDays(SafeReportMainActivity act) {
		return act.days;
	}

	public static void setDays(SafeReportMainActivity act, int days) {
		act.days = days;
	}

	public static List<SampleRecord> loadDays(SafeReportMainActivity act, long start, long end) {
		return act.loadDays(start, end);
	}

	public static void setDayRecords(SafeReportMainActivity act, List<SampleRecord> list) {
		act.dayRecords = list;
	}

	public static List<SampleRecord> getDayRecords(SafeReportMainActivity act) {
		return act.dayRecords;
	}

	public static List<SampleRecord> getPageRecords(SafeReportMainActivity act) {
		return act.pageRecords;
	}

	/** 把一页日记录加到列表后面 */
	public static void addRows(SafeReportMainActivity act, List<SampleRecord> list) {
		act.rows.addAll(list);
	}

	public static void showProtectDays(SafeReportMainActivity act, int protectDays) {
		act.daysText.setText(act.getString(R.string.safereport_protect_days, protectDays));
	}

	/** 没有更早的数据 */
	public static Toast showNoMore(SafeReportMainActivity act) {
		Toast toast = Toast.makeText(act, R.string.safereport_no_more, Toast.LENGTH_SHORT);
		toast.show();
		return toast;
	}

	public static int getInstalledDays(SafeReportMainActivity act) {
		return act.installedDays();
	}

	public static SafeReportChartView getChartView(SafeReportMainActivity act) {
		return act.chartView;
	}

	public static ViewGroup getChartLayout(SafeReportMainActivity act) {
		return act.chartLayout;
	}

	public static BaseAdapter getAdapter(SafeReportMainActivity act) {
		return act.adapter;
	}

	public static LoadMoreListView getListView(SafeReportMainActivity act) {
		return act.listView;
	}
}
