package com.torrovik.mobileguard.traffic;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import java.util.ArrayList;
import java.util.List;

import unnamed.TitleBarTip;
import unnamed.TrafficControlAdapter;
import unnamed.TrafficControlCloseListener;
import unnamed.TrafficControlHandler;
import unnamed.TrafficDataLoader;
import unnamed.TrafficManager;

/***
 * 联网控制：每个应用一个移动网络、一个Wi-Fi开关，防火墙可用时才显示
 * */
public class TrafficControlActivity extends BaseActivity {
	private TrafficManager controller;
	private List<AppTrafficMonthEntiy> apps = new ArrayList<AppTrafficMonthEntiy>();
	private TrafficControlHandler handler = new TrafficControlHandler(this);
	private TrafficControlAdapter adapter;
	private boolean showCheckBoxes = false;// 防火墙检测成功后才显示开关
	private ListView appListView;
	private TitleBarTip tipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_traffic_list);
		titleBar.setTitleText(getString(R.string.traffic_control_title));
		titleBar.setOnLeftClickListener(new TrafficControlCloseListener(this));
		tipView = new TitleBarTip(titleBar, this);
		((LinearLayout) findViewById(R.id.ll_traffic_list)).addView(tipView, 1);
		appListView = (ListView) findViewById(R.id.lv_traffic_list);
		controller = TrafficManager.getInstance(this);
		new Thread(new TrafficDataLoader(this)).start();
	}

	public static TrafficManager getController(TrafficControlActivity a) {
		return a.controller;
	}

	public static void setApps(TrafficControlActivity a, List<AppTrafficMonthEntiy> apps) {
		a.apps = apps;
	}

	public static List<AppTrafficMonthEntiy> getApps(TrafficControlActivity a) {
		return a.apps;
	}

	public static TrafficControlHandler getHandler(TrafficControlActivity a) {
		return a.handler;
	}

	public static void onRootAvailable(TrafficControlActivity a) {
		a.showCheckBoxes = true;
	}

	public static boolean getAdapterSettings(TrafficControlActivity a) {
		return a.showCheckBoxes;
	}

	public static void setAdapter(TrafficControlActivity a, TrafficControlAdapter adapter) {
		a.adapter = adapter;
	}

	public static TrafficControlAdapter getAdapter(TrafficControlActivity a) {
		return a.adapter;
	}

	public static ListView getAppListView(TrafficControlActivity a) {
		return a.appListView;
	}

	public static TitleBarTip getTipView(TrafficControlActivity a) {
		return a.tipView;
	}

	public static void onListReady(TrafficControlActivity a) {
		a.adapter.notifyDataSetChanged();
	}
}
