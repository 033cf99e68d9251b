/*
 * Builds the traffic monitoring home screen: onCreate binds the views and click listeners, fetches
 * the TrafficManager singleton and then calls setTrafficText. setTrafficText reads the monthly
 * figures, turns them into a remaining fraction that drives two animated WaveView layers, and
 * writes the daily-used text and the remaining or over-limit text. The same redraw runs again on
 * every onResume, so the screen is rebuilt whenever it comes back to the front. The static helpers
 * give outside listener classes access to the private dialog, the total and the refresh logic; the
 * plan dialog is built by MonthPlanShow, and its EditText can later be read through getDialog.
 */
package com.torrovik.mobileguard.traffic;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.math.BigDecimal;

import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.FileSizeFormatter;
import unnamed.TrafficManager;
import unnamed.TrafficMonthSaveListener;
import unnamed.TrafficWarmCloseListener;
import unnamed.TrafficWarmDismissListener;
import unnamed.TrafficWarmNavigationListener;
import unnamed.TrafficWarmRefreshListener;
import unnamed.TrafficWarmSettingListener;
import unnamed.WaveView;

/***
 * 流量监控主页
 * */
public class TrafficWarmActivity extends BaseActivity {
	TitleBar titleBar;// 顶部标题栏
	LinearLayout useRankLayout;// 卡流量使用排行界面
	LinearLayout lockLayout;//流量使用排行，需要加锁界面
	LinearLayout useRankNotLayout;//非卡流量使用排行界面
	LinearLayout useRankContentLayout;//无流量使用排行界面
	LinearLayout networkControlLayout;// 流量网络控制界面
	LinearLayout waterLineFirst;// 水波
	LinearLayout waterLineSecond;
	RelativeLayout liquidLayout;// 底部流量画面layout
	ImageView liquidTopImage;// 流量上方波动图
	ImageView liquidBottomImage;// 流量下方波动图
	ImageView liquidLight1Image;// 波动光效1
	ImageView liquidLight2Image;// 波动光效2
	TextView dayUsedText;// 日使用流量文本
	TextView surplusText;// 剩余流量文本
	/**
	 * Must be assigned before setTrafficText runs; onCreate sets it just before the first call.
	 */
	public TrafficManager trafficInfo;// 流量管理类
	/**
	 * A negative totalTraffic is treated by setTrafficText as the unset state, which shows a
	 * tappable prompt instead of an amount.
	 */
	private long totalTraffic, usedTraffic;// 流量总数，流量使用数量
	private long dayUsed, surplusTraffic;// 日使用流量，剩余流量
	private FactoryDialog dialog;
	/**
	 * Holds the value returned by DeviceInfo.getScreenHeight in onCreate. It is compared against
	 * 800 to hide the liquid layout and against 500 to shrink the wave amplitude.
	 */
	int screenWidth;// 屏幕尺寸

	// 各功能入口点击监听器
	View.OnClickListener rankClickListener = new TrafficWarmNavigationListener(this);
	// 标题栏返回事件监听器
	View.OnClickListener titleBarListener = new TrafficWarmCloseListener(this);
	// 标题栏右侧按钮监听器
	View.OnClickListener titleBarRightListener = new TrafficWarmSettingListener(this);

	/***
	 * 显示套餐流量设置dialog
	 * */
	private void MonthPlanShow() {
		// Returns early while a dialog is on screen, so repeated taps do not stack dialogs. A
		// dismissed dialog is replaced by a new one, which also changes what getDialog returns.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		dialog = new FactoryDialog(this);
		dialog.addView(R.layout.dialog);
		dialog.setTitle(R.string.taocan_set);
		dialog.setButtonText(R.id.btn_left, R.string.button_ok);
		EditText editText = (EditText) dialog.findViewById(R.id.et_trans_plan);
		Button saveButton = (Button) dialog.findViewById(R.id.btn_left);
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_middle);
		cancelButton.setOnClickListener(new TrafficWarmDismissListener(this));
		// The save listener receives the EditText directly; other listeners reach the same dialog
		// through getDialog.
		saveButton.setOnClickListener(new TrafficMonthSaveListener(TrafficWarmActivity.this, editText));
		dialog.show();
	}

	/***
	 * 设置流量界面
	 * */
	private void setTrafficText() {
		// 获取月流量总数、已用流量和日使用流量
		totalTraffic = trafficInfo.getMonthTotal();
		// The used amount comes from getLastResetTime and the daily figure from getMonthRemaining.
		// Both are clamped to zero below, so negative readings show as 0.
		usedTraffic = trafficInfo.getLastResetTime();
		dayUsed = trafficInfo.getMonthRemaining();
		if (dayUsed < 0) {
			dayUsed = 0;
		}
		if (usedTraffic < 0) {
			usedTraffic = 0;
		}
		float percent = 0.0f;
		// Computed after usedTraffic is clamped, so a total of 1000 with a used reading of -5
		// gives a surplus of 1000, not 1005.
		surplusTraffic = totalTraffic - usedTraffic;
		// A negative total means no plan is set; the -1 is then forced to 0 by the check after
		// this block, giving an empty wave.
		if (totalTraffic < 0) {
			percent = -1.0f;
		} else {
			// 先按整数换算成KB，再计算已用比例
			float ptotal = totalTraffic / 1024;
			// Both divisions are integer long divisions, so any amount under 1024 becomes 0, and a
			// total under 1024 yields a used fraction of 1.0. Example: a total of 2097152 and a
			// used amount of 524288 give 2048 and 512, a used fraction of 0.25.
			float punused = usedTraffic / 1024;
			percent = ptotal > 0 ? punused / ptotal : 1.0f;
			BigDecimal b = new BigDecimal(percent);
			// Rounds half-up to two decimals and clamps to the range 0..1. The stored percent is
			// the remaining share, so the 0.25 example becomes 0.75 and an overused plan becomes
			// 0.
			float result = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			if (result >= 1) {
				result = 1;
			}
			if (result <= 0) {
				result = 0;
			}
			percent = 1 - result;
		}
		if (percent <= 0) {
			percent = 0;
		}
		// 设置水波动画
		WaveView waterLine1 = new WaveView(this.getApplicationContext());
		WaveView waterLine2 = new WaveView(this.getApplicationContext());
		waterLine1.setColors(0xff54a4d4, 0xff54a4d4, 0xff54a4d4);
		waterLine1.setAmplitude(9);
		waterLine1.setSpeed(0.02f);
		waterLine1.setTarget(percent);
		waterLine2.setColors(0xff2d90c9, 0xff2d90c9, 0xff2d90c9);
		waterLine2.setAmplitude(9);
		waterLine2.setSpeed(0.04f);
		waterLine2.setTarget(percent);
		// 小屏幕降低水波振幅
		if (screenWidth <= 500) {
			// Applied after the other wave settings, so on widths of 500 or less both waves use
			// amplitude 4 instead of 9.
			waterLine2.setAmplitude(4);
			waterLine1.setAmplitude(4);
		}
		// Clearing first matters because this method runs on every onResume; without it, each
		// resume would add two more wave layers.
		waterLineFirst.removeAllViews();
		waterLineSecond.removeAllViews();
		// The faster wave (speed 0.04) goes into the first container and the slower one (speed
		// 0.02) into the second.
		waterLineFirst.addView(waterLine2);
		waterLineSecond.addView(waterLine1);
		// 设置背景图流量液体移动动画
		TranslateAnimation present = new TranslateAnimation(0.1f, 0.1f, 0.1f, 260.0f);
		// Slides the top image vertically from 0.1 to 260 pixels over 2600 ms and restarts from
		// the top each cycle; a repeat count of -1 makes it endless.
		present.setDuration(2600);
		present.setRepeatCount(-1);
		present.setRepeatMode(Animation.RESTART);
		liquidTopImage.setAnimation(present);
		// 设置背景图流量液体光效
		startAlphaAnimation(liquidBottomImage);
		startAlphaAnimation(liquidLight1Image);
		startAlphaAnimation(liquidLight2Image);
		dayUsedText.setText(String.format(getResources().getString(R.string.traffic_main_day_used),
				FileSizeFormatter.formatFileSize(dayUsed)));
		// An unset total turns the remaining text into a tappable prompt that triggers a refresh.
		// Otherwise clicking is switched off again, since an earlier call may have enabled it.
		if (totalTraffic < 0) {
			surplusText.setText(this.getString(R.string.traffic_month_null));
			surplusText.setClickable(true);
			surplusText.setOnClickListener(new TrafficWarmRefreshListener(this));

		} else {
			surplusText.setClickable(false);
			if (surplusTraffic > 0) {
				surplusText.setText(String.format(getResources().getString(R.string.traffic_main_surplus),
						FileSizeFormatter.formatFileSize(surplusTraffic)));
				surplusText.setTextColor(0xffffffff);
			} else {
				// A zero or negative surplus is shown in red as the absolute overuse; for example,
				// a surplus of -1048576 is displayed as the formatted size of 1048576.
				surplusText.setTextColor(0xffff0000);
				surplusText.setText(String.format(getResources().getString(R.string.traffic_main_surplus_more),
						FileSizeFormatter.formatFileSize(Math.abs(surplusTraffic))));
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trafficwarm);
		waterLineFirst = (LinearLayout) findViewById(R.id.ll_water_line_first);
		waterLineSecond = (LinearLayout) findViewById(R.id.ll_water_line_second);
		useRankLayout = (LinearLayout) findViewById(R.id.traffic_use_rank_ll);
		lockLayout = (LinearLayout) findViewById(R.id.traffic_lock_ll);
		useRankNotLayout = (LinearLayout) findViewById(R.id.traffic_use_rank_ll_not);
		useRankContentLayout = (LinearLayout) findViewById(R.id.traffic_use_rank_ll_content);
		networkControlLayout = (LinearLayout) findViewById(R.id.traffic_network_control_ll);
		titleBar = (TitleBar) findViewById(R.id.tb_traffic_main);
		liquidTopImage = (ImageView) findViewById(R.id.image_liquid_top);
		liquidBottomImage = (ImageView) findViewById(R.id.image_liquid_bottom);
		liquidLight1Image = (ImageView) findViewById(R.id.image_liquid_light1);
		liquidLight2Image = (ImageView) findViewById(R.id.image_liquid_light2);
		dayUsedText = (TextView) findViewById(R.id.tv_traffic_day_used);
		surplusText = (TextView) findViewById(R.id.tv_traffic_surplus);
		liquidLayout = (RelativeLayout) findViewById(R.id.rl_liquid);
		titleBar.setTitleText(this.getResources().getString(R.string.traffic_main_tip));
		titleBar.setOnLeftClickListener(titleBarListener);
		titleBar.setRightButton(null, titleBarRightListener);
		useRankLayout.setOnClickListener(rankClickListener);// 流量使用排行点击监听器
		networkControlLayout.setOnClickListener(rankClickListener);
		lockLayout.setOnClickListener(rankClickListener);
		useRankNotLayout.setOnClickListener(rankClickListener);// 流量使用排行点击监听器
		// 屏幕尺寸不大于800时隐藏底部液体流量画面
		screenWidth = DeviceInfo.getScreenHeight(this.getApplicationContext());
		if (screenWidth <= 800) {
			liquidLayout.setVisibility(RelativeLayout.GONE);
		}
		Log.d("jdoe", "手机信息Product Model: " + Build.MODEL + "," + Build.VERSION.SDK + ","
				+ Build.VERSION.RELEASE);
		// On one specific device model, the rank entry is hidden and the alternative rank content
		// layout is shown instead.
		if (android.os.Build.MODEL.equals("HUAWEI MT1-T00")) {// 根据手机型号屏蔽一些功能
			useRankLayout.setVisibility(LinearLayout.GONE);
			useRankContentLayout.setVisibility(LinearLayout.VISIBLE);
		}
		// 初始化流量类
		trafficInfo = TrafficManager.getInstance(this);
		// Runs after trafficInfo and screenWidth are set. Because onResume follows onCreate, the
		// screen is computed twice on first launch.
		setTrafficText();

	}

	@Override
	protected void onResume() {
		super.onResume();
		setTrafficText();
	}

	/***
	 * 设置流量画面底部波动动画
	 * */
	private static void startAlphaAnimation(ImageView imageView) {
		// Fades the image from opaque to transparent over 1500 ms and, in REVERSE mode, back
		// again, without end.
		Animation mAlphaAnimation = new AlphaAnimation(1, 0);
		// 设置插入器
		mAlphaAnimation.setInterpolator(new LinearInterpolator());
		// 执行时间
		mAlphaAnimation.setDuration(1500L);
		// 无限重复
		mAlphaAnimation.setRepeatCount(-1);
		// 设置动画重复模式，这里设置为逆向
		mAlphaAnimation.setRepeatMode(Animation.REVERSE);
		// 设置动画
		imageView.setAnimation(mAlphaAnimation);
	}

	/***
	 * 显示流量设置界面
	 * */
	public static void showMonthPlan(TrafficWarmActivity trafficWarmActivity) {
		trafficWarmActivity.MonthPlanShow();
	}

	/***
	 * 设置流量总数
	 * */
	public static void setTotalTraffic(TrafficWarmActivity checkTrafficWarmActivity, long totals) {
		// Only changes the field; the next setTrafficText call overwrites it with
		// trafficInfo.getMonthTotal().
		checkTrafficWarmActivity.totalTraffic = totals;
	}

	/***
	 * 获取流量设置dialog，可以对EditText控件取值
	 * */
	public static FactoryDialog getDialog(TrafficWarmActivity checkTrafficWarmActivity) {
		// Null until MonthPlanShow first runs.
		return checkTrafficWarmActivity.dialog;
	}

	/***
	 * 获取流量总数
	 * */
	public static long getTotalTraffic(TrafficWarmActivity checkTrafficWarmActivity) {
		return checkTrafficWarmActivity.totalTraffic;
	}

	/***
	 * 更新流量文字信息
	 * */
	public static void refreshTrafficText(TrafficWarmActivity checkTrafficWarmActivity) {
		// Recomputes everything, including new WaveView layers, not just the texts.
		checkTrafficWarmActivity.setTrafficText();
	}
}
