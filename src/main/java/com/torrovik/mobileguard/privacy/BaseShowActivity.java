package com.torrovik.mobileguard.privacy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.DocumentItem;
import unnamed.MediaCountCallback;
import unnamed.MediaItemClickListener;
import unnamed.MediaListHandler;
import unnamed.MediaListManager;

/**
 * 隐藏的照片、视频、文档列表的共同部分：加载（MediaListHandler）、点一项弹出 查看/还原/删除、添加时打开选择界面
 */
public abstract class BaseShowActivity extends BaseActivity {
	public List<DocumentItem> items = new ArrayList<DocumentItem>();
	public List<DocumentItem> openedItems = new ArrayList<DocumentItem>();
	public MediaListManager manager;
	public int type;
	public ProgressDialog progressDialog;
	public boolean dialogShowing = false;
	public MediaListHandler handler;
	protected GridView grid;
	private View emptyView;

	/** 类型（0 照片、1 视频、2 文档）、标题、列表适配器、选择界面的类名 */
	protected abstract int mediaType();

	protected abstract int titleRes();

	protected abstract BaseAdapter createAdapter();

	protected abstract String pickerClass();

	protected abstract View.OnClickListener closeListener();

	/** 列表加载完（主线程） */
	protected void onItemsLoaded() {
		((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
	}

	/** 选择界面返回（要隐藏的文件） */
	protected abstract void onPicked(Intent data);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_show_media);
		type = mediaType();
		manager = new MediaListManager(this);
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_show_titlebar);
		titleBar.setTitle(getString(titleRes()));
		titleBar.setLeftButton("", closeListener());
		emptyView = findViewById(R.id.privacy_show_empty);
		grid = (GridView) findViewById(R.id.privacy_show_grid);
		grid.setAdapter(createAdapter());
		grid.setOnItemClickListener(new MediaItemClickListener(this, type));
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.waiting));
		progressDialog.setCancelable(false);
		handler = new MediaListHandler(this);
		handler.setCallback(new MediaCountCallback() {
			public void onCountLoaded(int count) {
				emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
				onItemsLoaded();
			}
		});
		findViewById(R.id.privacy_show_add).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent().setClassName(BaseShowActivity.this, pickerClass()), 0);
			}
		});
		progressDialog.show();
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			progressDialog.show();
			onPicked(data);
		}
	}

	/** 回到本界面时重新加载 */
	@Override
	protected void onRestart() {
		super.onRestart();
		progressDialog.show();
		handler.sendEmptyMessage(1);
	}

	/** 离开时把查看过的文件重新加密藏好 */
	@Override
	protected void onStop() {
		for (DocumentItem item : openedItems) {
			MediaListManager.removeItem(item);
		}
		openedItems.clear();
		super.onStop();
	}
}
