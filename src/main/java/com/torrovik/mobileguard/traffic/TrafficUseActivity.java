package com.torrovik.mobileguard.traffic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrafficManager;
import unnamed.TrafficMonthUsageAdapter;
import unnamed.TrafficUseCloseListener;
import unnamed.TrafficUseHandler;
import unnamed.TrafficUseLoadTask;

/***
 * 本月各应用流量排行
 * */
public class TrafficUseActivity extends BaseActivity {
	public View emptyView;// 无数据时的提示
	private ListView listView;
	private List<AppTrafficMonthEntiy> entries = new ArrayList<AppTrafficMonthEntiy>();
	private TrafficMonthUsageAdapter adapter;
	private TrafficManager trafficManager;
	private Handler handler = new TrafficUseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_traffic_list);
		titleBar.setTitleText(getString(R.string.traffic_use_title));
		titleBar.setOnLeftClickListener(new TrafficUseCloseListener(this));
		emptyView = findViewById(R.id.tv_traffic_list_empty);
		listView = (ListView) findViewById(R.id.lv_traffic_list);
		trafficManager = TrafficManager.getInstance(this);
		// 后台读取各应用流量，读完由handler刷新列表
		new Thread(new TrafficUseLoadTask(this)).start();
	}

	public static List<AppTrafficMonthEntiy> getEntries(TrafficUseActivity a) {
		return a.entries;
	}

	public static void setEntries(TrafficUseActivity a, List<AppTrafficMonthEntiy> entries) {
		a.entries = entries;
	}

	public static ListView getListView(TrafficUseActivity a) {
		return a.listView;
	}

	public static TrafficMonthUsageAdapter getAdapter(TrafficUseActivity a) {
		return a.adapter;
	}

	public static void setAdapter(TrafficUseActivity a, TrafficMonthUsageAdapter adapter) {
		a.adapter = adapter;
	}

	public static TrafficManager getTrafficManager(TrafficUseActivity a) {
		return a.trafficManager;
	}

	public static Handler getHandler(TrafficUseActivity a) {
		return a.handler;
	}

	public static void refreshData(TrafficUseActivity a) {
		if (a.adapter != null) {
			a.adapter.notifyDataSetChanged();
		}
	}
}
