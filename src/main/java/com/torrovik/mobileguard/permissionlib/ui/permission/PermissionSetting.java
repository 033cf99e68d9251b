package com.torrovik.mobileguard.permissionlib.ui.permission;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.module.permission.PermissionVisitCallback;
import com.torrovik.mobileguard.support.TitleBar;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionControlConfig;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

import unnamed.PermissionCache;
import unnamed.PermissionSettingHandler;
import unnamed.RebootInitObserver;
import unnamed.SettingFinishListener;
import unnamed.SettingLoaderThread;

/**
 * 权限保护开关。开关状态存在 "permission" 文件的 permission_setting 里(PermissionSettingHandler 消息1写入)，
 * 启动时 PermissionModuleInit 读它
 */
public class PermissionSetting extends BaseActivity implements View.OnClickListener {
	public SharedPreferences preferences;
	private PermissionManager permissionSwitch;
	private ImageView switchImage;
	private Dialog dialog;
	private Handler handler = new PermissionSettingHandler(this);
	private static boolean initRunning;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_setting);
		preferences = getSharedPreferences("permission", MODE_PRIVATE);
		permissionSwitch = ManagerCreator.getManager(PermissionManager.class);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_permission_setting);
		titleBar.setTitle(getString(R.string.permission_setting_title));
		titleBar.setOnBackClickListener(new SettingFinishListener(this));
		switchImage = (ImageView) findViewById(R.id.iv_permission_switch);
		switchImage.setImageResource(permissionSwitch.isEnable() ? R.drawable.switch_on_normal : R.drawable.switch_off_normal);
		findViewById(R.id.ll_permission_switch).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dialog = ProgressDialog.show(this, null, getString(R.string.running_tip));
		new SettingLoaderThread(this).start();
	}

	/**
	 * 在线程里切换保护：关闭直接关；开启时管理器未初始化就先初始化(第2步会弹重启提示并等待回答)。
	 * 发消息 1 保存结果，2 表示初始化正在进行，3 表示开启失败
	 */
	public void loadSettings() {
		PermissionManager manager = permissionSwitch;
		if (manager.isEnable()) {
			manager.setEnable(false);
			handler.obtainMessage(1, getString(R.string.permission_setting_off)).sendToTarget();
			return;
		}
		if (!manager.isFinishInit()) {
			synchronized (PermissionSetting.class) {
				if (initRunning) {
					handler.sendEmptyMessage(2);
					return;
				}
				initRunning = true;
			}
			RebootInitObserver observer = new RebootInitObserver(getApplicationContext());
			manager.init(observer, new PermissionControlConfig(PermissionCache.getInstance().appItems, null));
			synchronized (PermissionSetting.class) {
				initRunning = false;
			}
			if (observer.getStep() != 6 || !observer.isAllowed()) {
				handler.sendEmptyMessage(0);
				handler.obtainMessage(3, getString(R.string.permission_setting_fail)).sendToTarget();
				return;
			}
			manager.setCallback(new PermissionVisitCallback());
		}
		manager.setEnable(true);
		handler.obtainMessage(1, getString(R.string.permission_setting_on)).sendToTarget();
	}

	public static Dialog getDialog(PermissionSetting s) {
		return s.dialog;
	}

	public static ImageView getSwitchImage(PermissionSetting s) {
		return s.switchImage;
	}

	public static PermissionManager getPermissionSwitch(PermissionSetting s) {
		return s.permissionSwitch;
	}
}
