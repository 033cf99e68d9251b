package com.torrovik.mobileguard.permissionlib.ui.permission;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;
import com.torrovik.mobileguard.tmsecure.utils.ScriptHelper;

import java.util.ArrayList;

import unnamed.FinishClickListener;
import unnamed.HomeHandler;
import unnamed.OpenSettingClickListener;
import unnamed.PermissionCache;
import unnamed.PermissionHelper;
import unnamed.PermissionScanThread;
import unnamed.SettingClickListener;

/**
 * 权限管理首页：保护状态、涉及隐私权限的软件数和访问记录数，进入设置、全部软件、各项权限和访问记录
 */
public class PermissionHome extends BaseActivity implements View.OnClickListener {
	/** 各项隐私权限(mRids 下标)，IMSI 随 IMEI 一起设置 */
	public static final int[] PRIVACY_TYPES = { 1, 4, 2, 3, 7, 12 };

	private ProgressDialog progressDialog;
	private Handler handler = new HomeHandler(this);
	/** "noroot" 没有 root，"false" 保护未开启，"true" 保护已开启 */
	private String rootState = "false";
	private int appCount;
	private int recordCount;
	private int[] typeCounts = new int[PRIVACY_TYPES.length];
	private TextView stateView;
	private TextView summaryView;
	private LinearLayout typesLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_home);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_permission_home);
		titleBar.setTitle(getString(R.string.permission_home_title));
		titleBar.setListeners(new OpenSettingClickListener(this), new FinishClickListener(this));
		stateView = (TextView) findViewById(R.id.tv_permission_state);
		stateView.setOnClickListener(new SettingClickListener(this));
		summaryView = (TextView) findViewById(R.id.tv_permission_summary);
		typesLayout = (LinearLayout) findViewById(R.id.ll_permission_types);
		findViewById(R.id.tv_permission_all).setOnClickListener(this);
		findViewById(R.id.tv_permission_log).setOnClickListener(this);
		for (int i = 0; i < PRIVACY_TYPES.length; i++) {
			TextView row = (TextView) getLayoutInflater().inflate(R.layout.permission_home_row, typesLayout, false);
			row.setTag(Integer.valueOf(PRIVACY_TYPES[i]));
			row.setOnClickListener(this);
			typesLayout.addView(row);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		progressDialog = ProgressDialog.show(this, null, getString(R.string.permission_scanning));
		new PermissionScanThread(this).start();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (v.getId() == R.id.tv_permission_all) {
			intent.setClass(this, PermissionAllListActivity.class);
		} else if (v.getId() == R.id.tv_permission_log) {
			intent.setClass(this, PermissionLogActivity.class);
		} else {
			intent.setClass(this, PermissionSingleListActivity.class);
			intent.putExtra("TYPE", ((Integer) v.getTag()).intValue());
		}
		startActivity(intent);
	}

	public static ProgressDialog getProgressDialog(PermissionHome h) {
		return h.progressDialog;
	}

	public static String getRootState(PermissionHome h) {
		return h.rootState;
	}

	public static Handler getHandler(PermissionHome h) {
		return h.handler;
	}

	/** 在线程里统计权限表，完成后发 1 刷新界面 */
	public static void scanPermissions(PermissionHome h) {
		PermissionCache cache = PermissionCache.getInstance();
		ArrayList<PermissionTableItem> items = cache.appItems;
		int[] counts = new int[PRIVACY_TYPES.length];
		for (PermissionTableItem item : items) {
			for (int i = 0; i < PRIVACY_TYPES.length; i++) {
				if (item.mRids[PRIVACY_TYPES[i]] != 65535) {
					counts[i]++;
				}
			}
		}
		h.typeCounts = counts;
		h.appCount = items.size();
		h.recordCount = cache.recordItems.size();
		boolean enabled = ManagerCreator.getManager(PermissionManager.class).isEnable();
		h.rootState = ScriptHelper.canRunAtRoot() == ScriptHelper.NO_ROOT ? "noroot" : String.valueOf(enabled);
		h.handler.sendEmptyMessage(1);
	}

	public static void refreshViews(PermissionHome h) {
		boolean enabled = ManagerCreator.getManager(PermissionManager.class).isEnable();
		h.stateView.setText(h.rootState.equals("noroot") ? R.string.permission_state_noroot
				: enabled ? R.string.permission_state_on : R.string.permission_state_off);
		h.summaryView.setText(h.getString(R.string.permission_summary, h.appCount, h.recordCount));
		for (int i = 0; i < PRIVACY_TYPES.length; i++) {
			((TextView) h.typesLayout.getChildAt(i)).setText(PermissionHelper.getPermissionName(PRIVACY_TYPES[i])
					+ "（" + h.typeCounts[i] + "个软件）");
		}
	}
}
