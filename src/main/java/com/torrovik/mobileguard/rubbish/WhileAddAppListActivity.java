package com.torrovik.mobileguard.rubbish;

import android.os.Bundle;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddAppItemTask;
import unnamed.AddAppListInitTask;
import unnamed.AppItem;
import unnamed.AppScanListener;
import unnamed.AppUtils;
import unnamed.WhileAppAdapter;

/**
 * 添加白名单：列出不在白名单中的用户应用，点击添加
 */
public class WhileAddAppListActivity extends BaseActivity implements AppScanListener {
	private AppUtils appUtils;
	private List<AppItem> addedItems;
	private WhileAppAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_while_add_app_list);
		listView = (ListView) findViewById(R.id.while_add_app_list);
		new Thread(new AddAppListInitTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adapter != null) {
			AppUtils.appendWhiteList(adapter.getRemovedPackages(), this);
			adapter.getRemovedPackages().clear();
		}
	}

	@Override
	public void onAppFound(AppItem appInfo) {
		runOnUiThread(new AddAppItemTask(this, appInfo));
	}

	@Override
	public void onScanFinished() {
	}

	public static void setAppUtils(WhileAddAppListActivity a, AppUtils utils) {
		a.appUtils = utils;
	}

	public static void initAppList(final WhileAddAppListActivity a) {
		a.addedItems = new ArrayList<AppItem>();
		a.adapter = new WhileAppAdapter(a, a.addedItems);
		final WhileAppAdapter adapter = a.adapter;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				a.listView.setAdapter(adapter);
			}
		});
	}

	public static List<AppItem> getAddedItems(WhileAddAppListActivity a) {
		return a.addedItems;
	}

	public static WhileAppAdapter getAdapter(WhileAddAppListActivity a) {
		return a.adapter;
	}
}
