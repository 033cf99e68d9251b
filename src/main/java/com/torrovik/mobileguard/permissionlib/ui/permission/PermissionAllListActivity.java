package com.torrovik.mobileguard.permissionlib.ui.permission;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;

import unnamed.AllListHandler;
import unnamed.PermissionCache;
import unnamed.PermissionListAdapter;
import unnamed.PermissionLoadThread;

/**
 * 全部软件：用户软件在前、系统软件在后，每个显示涉及几项隐私权限，点击进入该软件的权限行为
 */
public class PermissionAllListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private static ArrayList<PermissionTableItem> allItems = new ArrayList<PermissionTableItem>();
	private ArrayList<PermissionTableItem> userItems = new ArrayList<PermissionTableItem>();
	private ArrayList<PermissionTableItem> systemItems = new ArrayList<PermissionTableItem>();
	private ProgressDialog progressDialog;
	private Handler handler = new AllListHandler(this);
	private ListView listView;
	private PermissionListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_permission_list);
		titleBar.setTitle(getString(R.string.permission_all_title));
		titleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.lv_permission_list);
		progressDialog = ProgressDialog.show(this, null, getString(R.string.permission_scanning));
		new PermissionLoadThread(this).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, PermissionSoftwareBehaviorActivity.class);
		intent.putExtra("UID", allItems.get(position).mUid);
		startActivity(intent);
	}

	/** 在线程里把权限表分成用户软件和系统软件 */
	public static void loadItems(PermissionAllListActivity a) {
		ArrayList<PermissionTableItem> user = new ArrayList<PermissionTableItem>();
		ArrayList<PermissionTableItem> system = new ArrayList<PermissionTableItem>();
		PackageManager pm = a.getPackageManager();
		for (PermissionTableItem item : PermissionCache.getInstance().appItems) {
			try {
				ApplicationInfo info = pm.getApplicationInfo(item.mPackageName, 0);
				((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? system : user).add(item);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		ArrayList<PermissionTableItem> all = new ArrayList<PermissionTableItem>(user);
		all.addAll(system);
		a.userItems = user;
		a.systemItems = system;
		allItems = all;
	}

	/** 涉及的隐私权限项数(IMSI 随 IMEI 计一项) */
	public static int countPrivacyPermissions(PermissionTableItem item) {
		int count = 0;
		for (int type : PermissionHome.PRIVACY_TYPES) {
			if (item.mRids[type] != 65535) {
				count++;
			}
		}
		return count;
	}

	public static ArrayList<PermissionTableItem> getAllItems() {
		return allItems;
	}

	public static ArrayList<PermissionTableItem> getUserItems(PermissionAllListActivity a) {
		return a.userItems;
	}

	public static ArrayList<PermissionTableItem> getSystemItems(PermissionAllListActivity a) {
		return a.systemItems;
	}

	public static ProgressDialog getProgressDialog(PermissionAllListActivity a) {
		return a.progressDialog;
	}

	public static Handler getHandler(PermissionAllListActivity a) {
		return a.handler;
	}

	public static ListView getPermissionListView(PermissionAllListActivity a) {
		return a.listView;
	}

	public static PermissionListAdapter getAdapter(PermissionAllListActivity a) {
		return a.adapter;
	}

	public static void setAdapter(PermissionAllListActivity a, PermissionListAdapter adapter) {
		a.adapter = adapter;
	}
}
