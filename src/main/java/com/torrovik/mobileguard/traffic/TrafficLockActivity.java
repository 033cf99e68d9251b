package com.torrovik.mobileguard.traffic;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.traffic.entity.AppTrafficLockEntity;

import java.util.List;

import unnamed.TrafficLockCloseListener;
import unnamed.TrafficLockUsageAdapter;
import unnamed.TrafficManager;

/***
 * 锁屏期间使用流量的记录
 * */
public class TrafficLockActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_traffic_list);
		titleBar.setTitleText(getString(R.string.traffic_lock_title));
		titleBar.setOnLeftClickListener(new TrafficLockCloseListener(this));
		List<AppTrafficLockEntity> lockApps = TrafficManager.getInstance(this).getLockedApps();
		if (lockApps.isEmpty()) {
			findViewById(R.id.tv_traffic_list_empty).setVisibility(View.VISIBLE);
		}
		((ListView) findViewById(R.id.lv_traffic_list)).setAdapter(new TrafficLockUsageAdapter(lockApps, this));
	}
}
