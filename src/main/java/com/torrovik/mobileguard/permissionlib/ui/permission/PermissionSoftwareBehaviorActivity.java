package com.torrovik.mobileguard.permissionlib.ui.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCache;
import unnamed.PermissionHelper;
import unnamed.PermissionSoftwareAdapter;
import unnamed.SoftwareBehaviorClickListener;
import unnamed.SoftwareBehaviorItem;

/**
 * 一个软件(extra "UID")的隐私权限，每项可设为允许、禁止或总是询问
 */
public class PermissionSoftwareBehaviorActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	public View.OnClickListener itemClickListener = new SoftwareBehaviorClickListener(this);
	private PermissionTableItem tableItem;
	private PermissionManager manager;
	private List<SoftwareBehaviorItem> softwareList = new ArrayList<SoftwareBehaviorItem>();
	private ListView behaviorListView;
	private PermissionSoftwareAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_list);
		manager = ManagerCreator.getManager(PermissionManager.class);
		tableItem = PermissionCache.getInstance().findAppItem(getIntent().getIntExtra("UID", -1));
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_permission_list);
		titleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (tableItem != null) {
			titleBar.setTitle(PermissionHelper.getAppLabel(tableItem.mPackageName, this));
			for (int type : PermissionHome.PRIVACY_TYPES) {
				if (tableItem.mRids[type] != 65535) {
					SoftwareBehaviorItem item = new SoftwareBehaviorItem();
					item.packageName = PermissionHelper.getPermissionName(type);
					item.permissionType = type;
					item.permissionState = PermissionHelper.getStateName(tableItem.mRids[type]);
					item.expanded = Boolean.TRUE;
					softwareList.add(item);
				}
			}
		}
		behaviorListView = (ListView) findViewById(R.id.lv_permission_list);
		adapter = new PermissionSoftwareAdapter(this);
		behaviorListView.setAdapter(adapter);
		behaviorListView.setOnItemClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PermissionCache.getInstance().save();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SoftwareBehaviorItem item = softwareList.get(position);
		item.expanded = Boolean.valueOf(!item.expanded.booleanValue());
		adapter.notifyDataSetChanged();
	}

	public static List<SoftwareBehaviorItem> getSoftwareList(PermissionSoftwareBehaviorActivity a) {
		return a.softwareList;
	}

	/** 与 getSoftwareList 是同一份，点击改的行就是显示的行 */
	public static List<SoftwareBehaviorItem> getItems(PermissionSoftwareBehaviorActivity a) {
		return a.softwareList;
	}

	public static int getSoftwareCount(PermissionSoftwareBehaviorActivity a) {
		return a.softwareList.size();
	}

	public static PermissionTableItem getTableItem(PermissionSoftwareBehaviorActivity a) {
		return a.tableItem;
	}

	public static PermissionManager getManager(PermissionSoftwareBehaviorActivity a) {
		return a.manager;
	}

	public static ListView getBehaviorListView(PermissionSoftwareBehaviorActivity a) {
		return a.behaviorListView;
	}

	/** 每行都显示状态文字和箭头 */
	public static boolean isDetailShown(PermissionSoftwareBehaviorActivity a) {
		return true;
	}

	public static PermissionSoftwareAdapter getAdapter(PermissionSoftwareBehaviorActivity a) {
		return a.adapter;
	}
}
