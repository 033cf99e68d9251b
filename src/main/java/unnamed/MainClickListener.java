/*
 * Dispatches clicks on the home screen's tiles and buttons by view id. Most branches open a
 * feature screen, the optimize button starts an app scan whose callbacks go to the activity's
 * optimize listener, and the toolbox tile opens the toolbox dialog. Clicks arrive through
 * onSafeClick of DebouncedClickListener rather than onClick. Several branches also record feature
 * usage, some of them on a new background thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.harass.HarassFastReportActivity;
import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.home.MobileZoneActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionHome;
import com.torrovik.mobileguard.phonesteal.PhoneLoginActivity;
import com.torrovik.mobileguard.phonesteal.SettingLostpswActivity;
import com.torrovik.mobileguard.privacy.PrivacyGuideActivity;
import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;
import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;
import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;
import com.torrovik.mobileguard.security.VirusScanMainActivity;
import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class MainClickListener extends DebouncedClickListener {
	
	final MainActivity activity;
	
	public MainClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSafeClick(final View v) {
		Intent it = null;
		switch (v.getId()) {
		case R.id.iv_speed_report:// 快速举报
			it = new Intent(activity, HarassFastReportActivity.class);
			activity.startActivity(it);
			break;
		case R.id.btn_mainactivity_more:// 设置界面
			it = new Intent(activity, MainSetActivity.class);
			activity.startActivity(it);
			break;
		case R.id.btn_main_optimize:// 一键优化
			FunctionUsageStats usageStatsOpt = FunctionUsageStats.getInstance(activity.getApplicationContext());
			// Usage is written on a new thread, so this click handler does not wait for it.
			new Thread(new ErrorUsageWriter(usageStatsOpt)).start();
			
			// Passes the activity's current harass list and the root status that RootCheckRunnable
			// stores; OptimizeListener receives the items and lists as the scan reports them.
			ScanExecutor.getInstance().scanApps(activity.getApplicationContext(), activity.optimizeListener, MainActivity.getHarassList(activity),SecurityApplication.rootStatus);
			break;

		case R.id.ll_harass_intercept:// 骚扰拦截的界面
			it = new Intent(activity, HarassMainActivity.class);
			activity.startActivity(it);
			// Besides opening the intercept screen, this branch sets MainActivity's resume flag
			// and redraws its badge view.
			MainActivity.setResumeFlag();
			MainActivity.getBadgeView(activity).invalidate();
			break;
		case R.id.ll_perimission:// 权限管理界面
			activity.startActivity(new Intent(activity, PermissionHome.class));
			break;
		case R.id.ll_traffic_warm:// 流量警报界面
			it = new Intent(activity, TrafficWarmActivity.class);
			activity.startActivity(it);
			break;
		case R.id.ll_rubbish_clear:// 手机清理界面
			FunctionUsageStats usageStats = FunctionUsageStats.getInstance(activity.getApplicationContext());
			// Unlike the optimize and anti-theft branches, this usage call runs directly on the
			// click thread.
			usageStats.recordAction();
			it = new Intent(activity, RubbishClearMainActivity.class);
			activity.startActivity(it);
			break;
		case R.id.ll_phone_lost:// 手机防盗界面
			FunctionUsageStats usageStats109 = FunctionUsageStats.getInstance(activity.getApplicationContext());
			new Thread(new TimedCode109Writer(usageStats109)).start();
			if (MainActivity.getScanEngine(activity).hasPassword()) {// 判断用户是否设置防盗密码
				it = new Intent(activity, PhoneLoginActivity.class);// 登陆界面
				activity.startActivity(it);
			} else {
				it = new Intent(activity, SettingLostpswActivity.class);// 设置界面
				activity.startActivity(it);
			}
			break;
		case R.id.ll_virus_scan:// 病毒扫描的界面
			it = new Intent(activity, VirusScanMainActivity.class);
			activity.startActivity(it);
			break;

		case R.id.ll_privacy_room:// 隐私空间
			// The stored priva_open flag, false by default, is copied into the activity's unlocked
			// state before a screen is chosen.
			MainActivity.setUnlocked(activity,MainActivity.getPasswordPrefs(activity).getBoolean("priva_open", false));
			// 旧版文字密码用户（已迁来密码、还没有手势 "DiffYUser"）先到核对密码界面，可用文字密码登录后改设手势
			if (!"DiffYUser".equals(MainActivity.getPasswordPrefs(activity).getString("DiffYUser", "")) && !"".equals(DbUtils.getEncodedPassword(activity))) {
				it = new Intent(activity, PrivacyRemainPsdActivity.class);
				activity.startActivity(it);
			} else if (MainActivity.isUnlocked(activity)) {
				it = new Intent(activity, UnlockGesturePasswordActivity.class);
				activity.startActivity(it);
			} else {
				it = new Intent(activity, PrivacyGuideActivity.class);
				activity.startActivity(it);
			}
			break;
		case R.id.ll_mobile_guard:// 手机卫士
			it = new Intent(activity, MobileZoneActivity.class);
			activity.startActivity(it);
			break;
		case R.id.ll_mobile_toolkit:// 启动工具箱
			// The toolbox listeners in this package each dismiss activity.toolKitDialog after
			// starting their screen.
			MainActivity.showToolKitDialog(activity);
			break;
		}
	}
}
