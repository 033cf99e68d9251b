package com.torrovik.mobileguard.traffic;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.traffic.entity.LockAppEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileSizeFormatter;
import unnamed.LockAppUsageAdapter;
import unnamed.TrafficLockScreenCloseListener;

/***
 * 锁屏流量通知打开的界面：这次锁屏期间用了流量的应用
 * */
public class TrafficLockScreenActivity extends BaseActivity {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_traffic_list);
		titleBar.setTitleText(getString(R.string.traffic_lock_screen_title));
		titleBar.setOnLeftClickListener(new TrafficLockScreenCloseListener(this));
		List<LockAppEntity> lockApps = (List<LockAppEntity>) getIntent().getSerializableExtra("lock");
		if (lockApps == null) {
			lockApps = new ArrayList<LockAppEntity>();
		}
		TextView totalText = (TextView) findViewById(R.id.tv_traffic_list_head);
		totalText.setText(getString(R.string.traffic_lock_screen_total,
				FileSizeFormatter.formatFileSize(getIntent().getLongExtra("total", 0L))));
		totalText.setVisibility(View.VISIBLE);
		((ListView) findViewById(R.id.lv_traffic_list)).setAdapter(new LockAppUsageAdapter(lockApps, this));
	}
}
