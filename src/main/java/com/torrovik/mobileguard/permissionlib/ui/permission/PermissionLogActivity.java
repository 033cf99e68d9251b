package com.torrovik.mobileguard.permissionlib.ui.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.module.permission.RecordItem;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;

import unnamed.ClearLogClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.LogDismissListener;
import unnamed.MessageDialog;
import unnamed.PermissionCache;
import unnamed.PermissionLogAdapter;

/**
 * 权限访问记录，新的在前；标题栏右键清空记录
 */
public class PermissionLogActivity extends BaseActivity implements View.OnClickListener {
	/** 正在显示的记录界面，reloadRecords 刷新它 */
	private static PermissionLogActivity current;
	private ArrayList<RecordItem> records;
	private PermissionLogAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_permission_list);
		titleBar.setTitle(getString(R.string.permission_log_title));
		titleBar.setRightButton(getString(R.string.permission_log_clear), this);
		titleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		records = getCache(this).recordItems;
		adapter = new PermissionLogAdapter(this);
		ListView listView = (ListView) findViewById(R.id.lv_permission_list);
		listView.setEmptyView(findViewById(R.id.tv_permission_list_empty));
		listView.setAdapter(adapter);
		current = this;
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}

	/** 标题栏右键：确认后清空记录 */
	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(this, getString(R.string.permission_log_clear), getString(R.string.permission_log_clear_msg));
		dialog.setButtonListener(R.id.btn_left, new ClearLogClickListener(this, dialog));
		dialog.setButtonListener(R.id.btn_middle, new DialogDismissClickListener(this, dialog));
		dialog.rightButton.setVisibility(View.GONE);
		dialog.setOnDismissListener(new LogDismissListener(this));
		dialog.show();
	}

	public static ArrayList<RecordItem> getRecordList(PermissionLogActivity a) {
		return a.records;
	}

	public static void setRecords(PermissionLogActivity a, ArrayList<RecordItem> records) {
		a.records = records;
	}

	public static PermissionCache getCache(PermissionLogActivity a) {
		return PermissionCache.getInstance();
	}

	public static PermissionLogAdapter getAdapter(PermissionLogActivity a) {
		return a.adapter;
	}

	public static void reloadRecords() {
		if (current != null) {
			current.records = PermissionCache.getInstance().recordItems;
			current.adapter.notifyDataSetChanged();
		}
	}
}
