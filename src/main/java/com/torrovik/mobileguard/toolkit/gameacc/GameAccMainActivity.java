package com.torrovik.mobileguard.toolkit.gameacc;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import unnamed.CloseClickListener2;
import unnamed.GameAccAdapter;
import unnamed.GameAccDao;
import unnamed.GameAccRemoveListener;
import unnamed.ItemClickListener;
import unnamed.LoadGameAccTask;

/**
 * 游戏加速: the games the user added; a tap offers to delete one, the add button opens the app list.
 */
public class GameAccMainActivity extends Activity {
	private GameAccDao dao;
	private ArrayList<SoftEntry> entries;
	private GameAccAdapter adapter;
	private SwipeListView listView;
	private View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_gameacc_main);
		dao = GameAccDao.getInstance(this);
		listView = (SwipeListView) findViewById(R.id.gameacc_list);
		loadingView = findViewById(R.id.gameacc_loading);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setRemoveListener(new GameAccRemoveListener(this));
		findViewById(R.id.gameacc_back).setOnClickListener(new CloseClickListener2(this));
		findViewById(R.id.gameacc_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GameAccMainActivity.this, GameAccAddActivity.class));
			}
		});
		GameAccAddActivity.addedEntries.clear();
		new LoadGameAccTask(this).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// games added on the add screen join the list when it comes back
		if (entries != null && !GameAccAddActivity.addedEntries.isEmpty()) {
			entries.addAll(GameAccAddActivity.addedEntries);
			GameAccAddActivity.addedEntries.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public static GameAccDao getDao(GameAccMainActivity a) {
		return a.dao;
	}

	public static ArrayList<SoftEntry> getEntries(GameAccMainActivity a) {
		return a.entries;
	}

	public static void setEntries(GameAccMainActivity a, ArrayList<SoftEntry> list) {
		a.entries = list;
	}

	public static GameAccAdapter getAdapter(GameAccMainActivity a) {
		return a.adapter;
	}

	public static void setAdapter(GameAccMainActivity a, GameAccAdapter adapter) {
		a.adapter = adapter;
	}

	public static SwipeListView getListView(GameAccMainActivity a) {
		return a.listView;
	}

	public static View getLoadingView(GameAccMainActivity a) {
		return a.loadingView;
	}
}
