/*
 * Lets the user view, add and delete keyword entries held by KeywordsDal. Each onResume starts an
 * AsyncTask that reads every entry off the main thread, then builds a fresh KeywordsAdapter over
 * the loaded list. While that load runs, the static HarassMainActivity.CanQuit flag is true, which
 * blocks the add dialog and the back key here. The add dialog validates input, inserts through the
 * DAL, prepends to the shared items list and posts message 0 to mHandler, which updates the
 * empty-state icon and redraws the list. The adapter's delete path posts the same message after
 * removing an entry.
 */
package com.torrovik.mobileguard.harass;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.TAActivity;
import com.torrovik.mobileguard.harass.dal.KeywordsDal;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.FactoryDialog;

/**
 * 关键字设置activity
 */
public class HarassKeyWordsActivity extends TAActivity implements OnClickListener {
	private TitleBar tb;

	ListView mListView;
	LinearLayout mIcon;
	KeywordsAdapter mAdapter;
	EditText keywords;
	FactoryDialog mDialog;
	private FrameLayout mAdd;
	/**
	 * The adapter holds this same list by reference, so any add or removal here must be followed
	 * by a redraw, which message 0 provides.
	 */
	List<KeyWordEntity> items = new ArrayList<KeyWordEntity>();
	KeywordsDal mKeywordsDal;

	/**
	 * Only message 0 is handled: it hides the empty-state icon when any keyword exists, shows it
	 * otherwise, and redraws the list, so other classes can refresh the screen just by posting it.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				if (items.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}

				mAdapter.notifyDataSetChanged();
				break;
			}
		}

	};

	/**
	 * 初始化数据
	 */
	private void initData() {

		// The DAL read runs on a worker thread; building the adapter and touching views wait for
		// onPostExecute on the main thread.
		new AsyncTask<String, String, String>() {
			protected void onPreExecute() {
				HarassMainActivity.CanQuit = true;
				super.onPreExecute();
			};

			@Override
			protected String doInBackground(String... arg0) {
				// Replaces the list reference rather than filling it, so a new adapter has to be
				// built over it below.
				items = mKeywordsDal.getAll();
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				mAdapter = new KeywordsAdapter(HarassKeyWordsActivity.this, items);
				mAdapter.setData(items);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				if (items.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}

				// Clearing the flag re-enables the add button and the back key.
				HarassMainActivity.CanQuit = false;
				super.onPostExecute(result);
			};
		}.execute("");
	}

	/**
	 * 初始化控件
	 */
	private void initUI() {

		tb = (TitleBar) findViewById(R.id.keywords_tb);
		mListView = (ListView) findViewById(R.id.lv_keywords_list);
		mIcon = (LinearLayout) findViewById(R.id.keywords_icon);
		mAdd = (FrameLayout) findViewById(R.id.add_keywords);


		tb.setOnBackClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		tb.setup();
		// 添加按钮
		mAdd.setOnClickListener(this);

	}

	@Override
	public void onClick(View buttonview) {

		switch (buttonview.getId()) {
		case R.id.add_keywords:// 添加条目

			// Taps are ignored while the list is still loading.
			if (!HarassMainActivity.CanQuit) {
				// The Activity caches the dialog created for id 0, so later calls reuse the same
				// dialog and EditText.
				showDialog(0);
			}

			break;

		default:
			break;
		}

	}

	/**
	 * 点击物理按键操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// While loading (CanQuit true) the back key returns false and the activity stays open;
		// otherwise it finishes. Every other key gets the default handling.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!HarassMainActivity.CanQuit) {
				HarassMainActivity.CanQuit = false;
				finish();
				flag= super.onKeyDown(keyCode, event);

			}

		}else {
	
			flag= super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_keywords_list);
		mKeywordsDal = KeywordsDal.getInstance(this);
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the whole list from the DAL on every resume and replaces the adapter.
		initData();
	}

	/**
	 * 判断关键字是否已在列表中
	 */
	private boolean containsKeyword(String words) {
		// Exact, case-sensitive match against the loaded entries only; an empty list yields false.
		for (KeyWordEntity entity : items) {
			if (words.equals(entity.getKeyword())) {
				return true;
			}
		}
		return false;
	}

	protected Dialog onCreateDialog(int id) {

		mDialog = new FactoryDialog(this, R.string.add_keywords);

		View view = getLayoutInflater().inflate(R.layout.layout_add_keywords_dialog, null);
		keywords = (EditText) view.findViewById(R.id.et_keywords);
		mDialog.mBtnOK.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String words = keywords.getText().toString();
				// Checks run in order: any space, empty, more than six characters, then duplicate.
				// For example "spam ad" fails on the space and a seven-letter word on the length;
				// these three failures share one message.
				if (words.indexOf(" ") != -1) {
					Toast.makeText(getApplicationContext(), R.string.keywords_not_is_allowed, Toast.LENGTH_SHORT).show();
				} else if (words.length() == 0) {
					Toast.makeText(getApplicationContext(), R.string.keywords_not_is_allowed, Toast.LENGTH_SHORT).show();
				} else if (words.length() > 6) {
					Toast.makeText(getApplicationContext(), R.string.keywords_not_is_allowed, Toast.LENGTH_SHORT).show();
				} else if (containsKeyword(words)) {
					Toast.makeText(getApplicationContext(), R.string.keywords_already_exist, Toast.LENGTH_SHORT).show();
				} else {

					KeyWordEntity keyWordsEntity = new KeyWordEntity();
					keyWordsEntity.setKeyword(words);
					// The new entry goes to the DAL and to the front of the in-memory list, so it
					// shows first without a reload.
					mKeywordsDal.insert(keyWordsEntity);
					// The field is cleared because the same dialog instance is shown again on the
					// next add.
					keywords.setText("");
					items.add(0, keyWordsEntity);
					mHandler.sendEmptyMessage(0);

					if (mDialog.isShowing()) {
						mDialog.dismiss();
					}
				}
			}
		});

		mDialog.mBtnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mDialog.isShowing()) {
					keywords.setText("");
					mDialog.dismiss();
				}

			}
		});

		// The layout's own commit and cancel buttons are hidden; the dialog's mBtnOK and
		// mBtnCancel act instead.
		view.findViewById(R.id.btn_add_keywords_commit).setVisibility(View.GONE);
		view.findViewById(R.id.btn_add_keywords_cancel).setVisibility(View.GONE);
		mDialog.addView(view);
		// The dialog closes only through its buttons, not by a tap outside.
		mDialog.setCanceledOnTouchOutside(false);

		return mDialog;
	}

}
