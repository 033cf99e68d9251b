package com.torrovik.mobileguard.safereport;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileSizeFormatter;
import unnamed.FinishClickListener3;
import unnamed.SafereAppTrafficRecordManager;
import unnamed.TrafficManager;
import unnamed.TrafficRecordComparator;

/**
 * 某一天各程序的流量，按接收加发送从多到少排列；今天的流量还没存入记录，直接取当前统计
 */
public class SafereTrafficMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safere_traffic_main);
		((TitleBar) findViewById(R.id.tb)).setOnBackClickListener(new FinishClickListener3(this));
		List<SafereAppTrafficRecordEntity> records;
		if (getIntent().getBooleanExtra("today", false)) {
			records = TrafficManager.getInstance(this).getTrafficRanking(this, false);
		} else {
			long[] day = ProtectLaunchUI.getDay(this);
			records = SafereAppTrafficRecordManager.getInstance(this).dal.getByInterval(day[0], day[1]);
		}
		Collections.sort(records, new TrafficRecordComparator(this));
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (SafereAppTrafficRecordEntity record : records) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", record.getAppName());
			row.put("bytes", getString(R.string.safereport_traffic_item, FileSizeFormatter.formatFileSize(record.getRx()), FileSizeFormatter.formatFileSize(record.getTx())));
			rows.add(row);
		}
		ListView listView = (ListView) findViewById(R.id.lv_app_traffic);
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "name", "bytes" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		findViewById(R.id.tv_traffic_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
