package com.torrovik.mobileguard.permissionlib.ui.permission;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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
import unnamed.SingleListAdapter;
import unnamed.SingleListHandler;
import unnamed.SoftwareItem;

/**
 * 一项权限(extra "TYPE"，mRids 下标)涉及的全部软件，每个可设为允许、禁止或总是询问
 */
public class PermissionSingleListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private int permissionType;
	private PermissionManager permissionManager;
	private List<SoftwareItem> softwareItems = new ArrayList<SoftwareItem>();
	private List<PermissionTableItem> tableItems = new ArrayList<PermissionTableItem>();
	private List<SoftwareItem> userSoftwareList = new ArrayList<SoftwareItem>();
	private List<SoftwareItem> systemSoftwareList = new ArrayList<SoftwareItem>();
	private Dialog dialog;
	private Handler handler = new SingleListHandler(this);
	private ListView listView;
	private SingleListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_list);
		permissionType = getIntent().getIntExtra("TYPE", 1);
		permissionManager = ManagerCreator.getManager(PermissionManager.class);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_permission_list);
		titleBar.setTitle(PermissionHelper.getPermissionName(permissionType));
		titleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.lv_permission_list);
		dialog = ProgressDialog.show(this, null, getString(R.string.permission_scanning));
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 选择已改在表项的 mRids 里，写回 permission_record.data
		PermissionCache.getInstance().save();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SoftwareItem item = softwareItems.get(position);
		item.expanded = Boolean.valueOf(!item.expanded.booleanValue());
		adapter.notifyDataSetChanged();
	}

	/** 在线程里取出申请了这项权限的软件，用户软件在前 */
	public static void loadData(PermissionSingleListActivity a) {
		List<SoftwareItem> user = new ArrayList<SoftwareItem>();
		List<SoftwareItem> system = new ArrayList<SoftwareItem>();
		List<PermissionTableItem> userTable = new ArrayList<PermissionTableItem>();
		List<PermissionTableItem> systemTable = new ArrayList<PermissionTableItem>();
		PackageManager pm = a.getPackageManager();
		for (PermissionTableItem table : PermissionCache.getInstance().appItems) {
			if (table.mRids[a.permissionType] == 65535) {
				continue;
			}
			try {
				ApplicationInfo info = pm.getApplicationInfo(table.mPackageName, 0);
				SoftwareItem item = new SoftwareItem();
				item.icon = info.loadIcon(pm);
				item.packageName = info.loadLabel(pm).toString();
				item.permissionType = a.permissionType;
				item.permissionState = PermissionHelper.getStateName(table.mRids[a.permissionType]);
				item.expanded = Boolean.TRUE;
				boolean isSystem = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
				(isSystem ? system : user).add(item);
				(isSystem ? systemTable : userTable).add(table);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		List<SoftwareItem> items = new ArrayList<SoftwareItem>(user);
		items.addAll(system);
		userTable.addAll(systemTable);
		a.userSoftwareList = user;
		a.systemSoftwareList = system;
		a.tableItems = userTable;
		a.softwareItems = items;
	}

	public static List<SoftwareItem> getSoftwareItems(PermissionSingleListActivity a) {
		return a.softwareItems;
	}

	/** 列表显示的行，就是 getSoftwareItems 那一份 */
	public static List<SoftwareItem> getDisplayItems(PermissionSingleListActivity a) {
		return a.softwareItems;
	}

	public static List<PermissionTableItem> getTableItems(PermissionSingleListActivity a) {
		return a.tableItems;
	}

	public static List<SoftwareItem> getUserSoftwareList(PermissionSingleListActivity a) {
		return a.userSoftwareList;
	}

	public static List<SoftwareItem> getSystemSoftwareList(PermissionSingleListActivity a) {
		return a.systemSoftwareList;
	}

	public static int getPermissionType(PermissionSingleListActivity a) {
		return a.permissionType;
	}

	public static PermissionManager getPermissionManager(PermissionSingleListActivity a) {
		return a.permissionManager;
	}

	public static ListView getListView(PermissionSingleListActivity a) {
		return a.listView;
	}

	public static Dialog getDialog(PermissionSingleListActivity a) {
		return a.dialog;
	}

	public static SingleListAdapter getAdapter(PermissionSingleListActivity a) {
		return a.adapter;
	}

	public static void setAdapter(PermissionSingleListActivity a, SingleListAdapter adapter) {
		a.adapter = adapter;
	}

	public static Handler getHandler(PermissionSingleListActivity a) {
		return a.handler;
	}

	/** 每行都显示状态文字和箭头 */
	public static boolean isDetailVisible(PermissionSingleListActivity a) {
		return true;
	}
}
