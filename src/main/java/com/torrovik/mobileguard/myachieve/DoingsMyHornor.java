package com.torrovik.mobileguard.myachieve;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import unnamed.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CloudSyncClient;
import unnamed.HornorAdapter;
import unnamed.HornorCallback;
import unnamed.HornorCloseListener;
import unnamed.HornorHandler;
import unnamed.HornorItem;
import unnamed.PhoneRegionLookup;
import unnamed.ResponseCodec;

/**
 * 我的荣誉：向服务器取举报成绩，存入偏好后显示
 */
public class DoingsMyHornor extends BaseActivity {
	/** 荣誉查询的请求码（代码里没有写出，接在举报 2、3 之后） */
	public static final int UUID_HORNOR = 4;

	public HornorHandler handler = new HornorHandler(this);
	public PhoneRegionLookup locationHelper;
	private SharedPreferences preferences;
	private List<HornorItem> hornorItems = new ArrayList<HornorItem>();
	private int alreadyReport;
	private int rank;
	private int level;
	private int stillNeed;
	private HornorAdapter adapter;
	private TextView summaryText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doings_myhornor);
		preferences = getSharedPreferences("doings_hornor", Context.MODE_PRIVATE);
		locationHelper = PhoneRegionLookup.getInstance(this);
		summaryText = (TextView) findViewById(R.id.tv_hornor_summary);
		findViewById(R.id.btn_hornor_close).setOnClickListener(new HornorCloseListener(this));
		adapter = new HornorAdapter(this);
		((ListView) findViewById(R.id.lv_hornor)).setAdapter(adapter);
		handler.sendEmptyMessage(0);
		try {
			JSONObject root = new JSONObject();
			String imsi = DeviceInfo.getImsi(this);
			root.put("IMSI", imsi == null ? "" : imsi);
			root.put("IMEI", DeviceInfo.getImei(this));
			root.put("UUID", UUID_HORNOR);
			CloudSyncClient.getInstance().uploadJson(ResponseCodec.encode(root.toString(), "utf-8"), new HornorCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static List<HornorItem> getHornorItems(DoingsMyHornor a) {
		return a.hornorItems;
	}

	public static SharedPreferences getPreferences(DoingsMyHornor a) {
		return a.preferences;
	}

	public static int getAlreadyReport(DoingsMyHornor a) {
		return a.alreadyReport;
	}

	public static void setAlreadyReport(DoingsMyHornor a, int count) {
		a.alreadyReport = count;
	}

	public static void loadHornor(DoingsMyHornor a) {
		SharedPreferences sp = a.preferences;
		a.alreadyReport = sp.getInt("already_report", 0);
		a.rank = sp.getInt("rank", 0);
		a.level = sp.getInt("level", 0);
		a.stillNeed = sp.getInt("still_need", 0);
		a.hornorItems.clear();
		int length = sp.getInt("length", 0);
		for (int i = 0; i < length; i++) {
			HornorItem item = new HornorItem(a);
			item.address = sp.getString("address" + i, "");
			item.count = sp.getInt("count" + i, 0);
			item.date = sp.getString("date" + i, "");
			a.hornorItems.add(item);
		}
	}

	public static void refreshViews(DoingsMyHornor a) {
		if (a.preferences.getBoolean("hasHornor", false)) {
			a.summaryText.setText("已举报" + a.alreadyReport + "条，排名第" + a.rank + "，等级" + a.level + "，距下一级还需" + a.stillNeed + "条");
		} else {
			a.summaryText.setText("暂无荣誉");
		}
		a.adapter.notifyDataSetChanged();
	}
}
