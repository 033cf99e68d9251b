package com.torrovik.mobileguard.toolkit.gameacc;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import unnamed.AddEntryRunnable;
import unnamed.FinishClickListener5;
import unnamed.GameAccAdapter;
import unnamed.GameAccDao;
import unnamed.InitAdapterRunnable;
import unnamed.LoadSoftTask;
import unnamed.SoftEntryCallback;

/**
 * Installed apps with an "添加" button each; an added app is stored as a game.
 */
public class GameAccAddActivity extends Activity implements SoftEntryCallback {
	/** added on this screen, taken by GameAccMainActivity on its return */
	public static List<SoftEntry> addedEntries = new ArrayList<SoftEntry>();
	private List<String> addedPackNames;
	private ArrayList<SoftEntry> entries = new ArrayList<SoftEntry>();
	private GameAccAdapter adapter;
	private GameAccDao dao;
	private ListView listView;
	private View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_gameacc_add);
		dao = GameAccDao.getInstance(this);
		addedPackNames = dao.getPackNames();
		listView = (ListView) findViewById(R.id.gameacc_add_list);
		loadingView = findViewById(R.id.gameacc_add_loading);
		findViewById(R.id.gameacc_add_back).setOnClickListener(new FinishClickListener5(this));
		new LoadSoftTask(this).execute();
	}

	@Override
	public void onEntryAdded(SoftEntry entry) {
		runOnUiThread(new AddEntryRunnable(this, entry));
	}

	@Override
	public void onReset() {
		runOnUiThread(new InitAdapterRunnable(this));
	}

	public static List<String> getAddedPackNames(GameAccAddActivity a) {
		return a.addedPackNames;
	}

	public static ArrayList<SoftEntry> getEntries(GameAccAddActivity a) {
		return a.entries;
	}

	public static void setAdapter(GameAccAddActivity a, GameAccAdapter adapter) {
		a.adapter = adapter;
	}

	public static GameAccAdapter getAdapter(GameAccAddActivity a) {
		return a.adapter;
	}

	public static GameAccDao getDao(GameAccAddActivity a) {
		return a.dao;
	}

	public static ListView getListView(GameAccAddActivity a) {
		return a.listView;
	}

	public static View getLoadingView(GameAccAddActivity a) {
		return a.loadingView;
	}
}
