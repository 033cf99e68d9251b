package com.torrovik.mobileguard.rubbish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddAppRunnable;
import unnamed.AppItem;
import unnamed.AppScanListener;
import unnamed.AppUtils;
import unnamed.EmptyStateRunnable;
import unnamed.RubbishAppAdapter;
import unnamed.WhiteListLoadTask;

/**
 * 白名单：列出白名单中的应用，点击删除
 */
public class WhileAppListActivity extends BaseActivity implements AppScanListener, View.OnClickListener {
	private AppUtils appUtils;
	private List<AppItem> apps;
	private RubbishAppAdapter adapter;
	private ListView listView;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_while_app_list);
		listView = (ListView) findViewById(R.id.while_app_list);
		emptyView = (TextView) findViewById(R.id.while_app_empty);
		findViewById(R.id.while_app_add).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次回到界面都重新读取白名单（添加界面可能加了应用）
		new Thread(new WhiteListLoadTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adapter != null) {
			AppUtils.removeFromWhiteList(adapter.getRemovedPackages(), this);
			adapter.getRemovedPackages().clear();
		}
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, WhileAddAppListActivity.class));
	}

	@Override
	public void onAppFound(AppItem appInfo) {
		runOnUiThread(new AddAppRunnable(this, appInfo));
	}

	@Override
	public void onScanFinished() {
		runOnUiThread(new EmptyStateRunnable(this));
	}

	public static void setAppUtils(WhileAppListActivity a, AppUtils utils) {
		a.appUtils = utils;
	}

	public static void initAppList(final WhileAppListActivity a) {
		a.apps = new ArrayList<AppItem>();
		a.adapter = new RubbishAppAdapter(a, a.apps, a.emptyView, a.listView);
		final RubbishAppAdapter adapter = a.adapter;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				a.emptyView.setVisibility(View.GONE);
				a.listView.setVisibility(View.VISIBLE);
				a.listView.setAdapter(adapter);
			}
		});
	}

	public static List<AppItem> getApps(WhileAppListActivity a) {
		return a.apps;
	}

	public static RubbishAppAdapter getAdapter(WhileAppListActivity a) {
		return a.adapter;
	}

	public static ListView getListView(WhileAppListActivity a) {
		return a.listView;
	}

	public static TextView getEmptyView(WhileAppListActivity a) {
		return a.emptyView;
	}
}
