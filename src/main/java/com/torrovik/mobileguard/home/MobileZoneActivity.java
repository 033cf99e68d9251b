/*
 * Lists a fixed set of seven entries, each an icon, a title and a URL, through MobileZoneAdapter
 * in a ListView. onCreate binds the views, builds the items and only then creates the adapter,
 * since the adapter is given the finished list.
 */
package com.torrovik.mobileguard.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;

import unnamed.MobileZoneFinishListener;
import unnamed.MobileZoneAdapter;
import unnamed.MobileZoneItem;

public class MobileZoneActivity extends BaseActivity {

	private TitleBar tb;
	private ListView listView;
	private ArrayList<MobileZoneItem> items;
	private MobileZoneAdapter adapter;
	View.OnClickListener tbListener = new MobileZoneFinishListener(this);
	
	private void find() {
		tb = (TitleBar)findViewById(R.id.tb_mobile_zone);
		listView = (ListView)findViewById(R.id.mobile_zone_lv);
	}
	
	/**
	 * The three arrays are parallel and read at the same index. The loop is bounded by imgIds, so
	 * titles and urls need at least as many entries or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void AddDataTomList() {
		int[] imgIds = {R.drawable.with_jiangsu_mobile_icon,
				R.drawable.with_game_icon,R.drawable.news_flash_icon,
				R.drawable.with_life_icon,R.drawable.with_reading_icon,
				R.drawable.uc_icon,R.drawable.with_cloud_icon};
		String[] titles = {"掌上营业厅","和游戏",
				"冲浪快讯","和生活","和阅读","UC浏览器快讯版","和彩云"};
		String[] urls = {"http://wap.operator.example/userfiles/wapapp/hall.apk",
				"http://g.operator.example/go/gh_sjws",
				"http://go.operator.example/tools/desktop.jsp?coc=6GMRGGRH",
				"http://pic.partner.example/attms/widget_apps/apk/andlife.apk",
				"http://wap.reading.example/iread/download?version=Android&type=1",
				"http://browser.example:8081/download/android/UCBrowser_V9.8.5.442_android_pf145.apk",
				"http://cloud.operator.example:7070/portal/client.jsp?v=mCloud_840"};
		items = new ArrayList<MobileZoneItem>();
		for(int i = 0;i<imgIds.length; i++) {
			MobileZoneItem mzi = new MobileZoneItem(imgIds[i], titles[i], urls[i]);
			items.add(mzi);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobilezone);
		find();
		AddDataTomList();
		// The null goes in the first slot and the finishing listener in the second.
		tb.setListeners(null, tbListener);
		adapter = new MobileZoneAdapter(items, this);
		listView.setAdapter(adapter);
	}

}
