package com.torrovik.mobileguard.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.CancelDialogClickListener;
import unnamed.DateDismissClickListener;
import unnamed.FactoryDialog;
import unnamed.FileSizeFormatter;
import unnamed.LimitDismissClickListener;
import unnamed.LimitSaveClickListener;
import unnamed.MonthLimitClickListener;
import unnamed.ResetClickListener;
import unnamed.SelectFirstModeClickListener;
import unnamed.SelectSecondModeClickListener;
import unnamed.SettlementDateClickListener;
import unnamed.TrafficConfig;
import unnamed.TrafficManager;
import unnamed.TrafficSettingFinishListener;
import unnamed.TrafficSettingSeekBarListener;

/***
 * 流量设置：月套餐、每日限额、提醒开关与比例、结算日、锁屏流量监控、清空数据
 * */
public class TrafficSettingActivity extends BaseActivity implements View.OnClickListener {
	private TrafficManager trafficManager;
	private long monthTotal;// 月套餐(字节)
	private int percent;// 提醒比例
	private CheckBoxPreference statusItem, monthItem, dayItem, dayWarnItem, monthWarnItem, limitItem, settlementItem, lockItem;
	private FactoryDialog monthDialog, limitDialog, dateDialog, dayDialog;
	private RadioButton firstDayButton, lastDayButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_setting);
		trafficManager = TrafficManager.getInstance(this);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb_traffic_setting);
		titleBar.setTitleText(getString(R.string.traffic_setting_title));
		titleBar.setOnLeftClickListener(new TrafficSettingFinishListener(this));
		statusItem = item(R.id.cp_traffic_status, true);
		monthItem = item(R.id.cp_traffic_month, false);
		dayItem = item(R.id.cp_traffic_day, false);
		dayWarnItem = item(R.id.cp_traffic_day_warn, true);
		monthWarnItem = item(R.id.cp_traffic_month_warn, true);
		limitItem = item(R.id.cp_traffic_limit, false);
		settlementItem = item(R.id.cp_traffic_settlement, false);
		lockItem = item(R.id.cp_traffic_lock, true);
		findViewById(R.id.btn_traffic_reset).setOnClickListener(new ResetClickListener(this));
		statusItem.setChecked(trafficManager.isTrafficEnabled());
		dayWarnItem.setChecked(trafficManager.isDayWarnStatusOn());
		TrafficConfig config = new TrafficConfig(this);
		monthWarnItem.setChecked(config.isWarnStatus());
		lockItem.setChecked(trafficManager.isLockEnabled());
		monthTotal = trafficManager.getMonthTotal();
		percent = config.getMonthWarn();
		showSummaries();
	}

	/** A row of the screen; value rows hide their check box. */
	private CheckBoxPreference item(int id, boolean isSwitch) {
		CheckBoxPreference item = (CheckBoxPreference) findViewById(id);
		item.setOnClickListener(this);
		if (!isSwitch) {
			item.findViewById(R.id.cbp_checkbox).setVisibility(View.GONE);
		}
		return item;
	}

	private void showSummaries() {
		monthItem.setSummary(monthTotal > 0L ? String.format(getString(R.string.traffic_month_package_descpition),
				FileSizeFormatter.formatFileSize(monthTotal)) : getString(R.string.traffic_month_null));
		long day = getDayLimit(this) > 0L ? getDayLimit(this) : Math.max(monthTotal, 0L) / 30L;
		dayItem.setSummary(String.format(getString(R.string.traffic_inform_day_use_descpition), FileSizeFormatter.formatFileSize(day)));
		limitItem.setSummary(getString(R.string.traffic_inform_limit_descpiton, percent + "%"));
		settlementItem.setSummary(getString(R.string.traffic_month_settlement_date_descpition,
				Integer.valueOf(trafficManager.getSettlementDay())));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cp_traffic_status) {
			statusItem.toggle();
			trafficManager.setTrafficEnabled(statusItem.isChecked());
			// 通知服务开关流量监控并刷新通知栏
			sendBroadcast(new Intent("com.mobile.guard.trafficstatusreceiver").putExtra("trafficststus", statusItem.isChecked()));
		} else if (id == R.id.cp_traffic_day_warn) {
			dayWarnItem.toggle();
			trafficManager.setDayWarnEnabled(dayWarnItem.isChecked());
		} else if (id == R.id.cp_traffic_month_warn) {
			monthWarnItem.toggle();
			trafficManager.setWarnEnabled(monthWarnItem.isChecked());
		} else if (id == R.id.cp_traffic_lock) {
			lockItem.toggle();
			trafficManager.setLockEnabled(lockItem.isChecked());
		} else if (id == R.id.cp_traffic_month) {
			monthDialog = new FactoryDialog(this);
			monthDialog.addView(R.layout.dialog);
			monthDialog.setTitle(R.string.taocan_set);
			monthDialog.setButtonText(R.id.btn_left, R.string.button_ok);
			EditText input = (EditText) monthDialog.findViewById(R.id.et_trans_plan);
			monthDialog.findViewById(R.id.btn_left).setOnClickListener(new MonthLimitClickListener(this, input));
			monthDialog.findViewById(R.id.btn_middle).setOnClickListener(new CancelDialogClickListener(this));
			monthDialog.show();
		} else if (id == R.id.cp_traffic_day) {
			showDayDialog();
		} else if (id == R.id.cp_traffic_limit) {
			limitDialog = new FactoryDialog(this);
			limitDialog.addView(R.layout.dialog_traffic_limit);
			limitDialog.setTitle(R.string.traffic_setting_limit);
			limitDialog.setButtonText(R.id.btn_left, R.string.button_ok);
			TextView percentText = (TextView) limitDialog.findViewById(R.id.tv_traffic_limit_percent);
			percentText.setText(percent + "%");
			SeekBar seekBar = (SeekBar) limitDialog.findViewById(R.id.sb_traffic_limit);
			seekBar.setProgress(percent);
			seekBar.setOnSeekBarChangeListener(new TrafficSettingSeekBarListener(this, percentText));
			limitDialog.findViewById(R.id.btn_left).setOnClickListener(new LimitSaveClickListener(this));
			limitDialog.findViewById(R.id.btn_middle).setOnClickListener(new LimitDismissClickListener(this));
			limitDialog.show();
		} else if (id == R.id.cp_traffic_settlement) {
			dateDialog = new FactoryDialog(this);
			dateDialog.addView(R.layout.dialog_traffic_settlement);
			dateDialog.setTitle(R.string.traffic_setting_settlement);
			dateDialog.setButtonText(R.id.btn_left, R.string.button_ok);
			firstDayButton = (RadioButton) dateDialog.findViewById(R.id.rb_traffic_settlement_first);
			lastDayButton = (RadioButton) dateDialog.findViewById(R.id.rb_traffic_settlement_last);
			firstDayButton.setChecked(trafficManager.getSettlementDay() == 1);
			lastDayButton.setChecked(trafficManager.getSettlementDay() != 1);
			firstDayButton.setOnClickListener(new SelectFirstModeClickListener(this));
			lastDayButton.setOnClickListener(new SelectSecondModeClickListener(this));
			String[] days = new String[31];
			for (int i = 0; i < days.length; i++) {
				days[i] = String.valueOf(i + 1);
			}
			dateDialog.findViewById(R.id.btn_left).setOnClickListener(new SettlementDateClickListener(this, days));
			dateDialog.findViewById(R.id.btn_middle).setOnClickListener(new DateDismissClickListener(this));
			dateDialog.show();
		}
	}

	/** 每日限额(MB)，空或0表示按月套餐/30 */
	private void showDayDialog() {
		dayDialog = new FactoryDialog(this);
		dayDialog.addView(R.layout.dialog);
		dayDialog.setTitle(R.string.traffic_setting_day_input);
		dayDialog.setButtonText(R.id.btn_left, R.string.button_ok);
		final EditText input = (EditText) dayDialog.findViewById(R.id.et_trans_plan);
		dayDialog.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String value = input.getText().toString().trim();
				trafficManager.setDayWarnValue(TextUtils.isEmpty(value) || Long.parseLong(value) <= 0L
						? -1L : Long.parseLong(value) * 1024L * 1024L);
				showSummaries();
				dayDialog.dismiss();
			}
		});
		dayDialog.findViewById(R.id.btn_middle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dayDialog.dismiss();
			}
		});
		dayDialog.show();
	}

	public static TrafficManager getTrafficManager(TrafficSettingActivity activity) {
		return activity.trafficManager;
	}

	public static void setMonthTotal(TrafficSettingActivity activity, long total) {
		activity.monthTotal = total;
	}

	public static long getMonthTotal(TrafficSettingActivity activity) {
		return activity.monthTotal;
	}

	/** 每日限额，未设为-1 */
	public static long getDayLimit(TrafficSettingActivity activity) {
		return activity.trafficManager.getDayUsed();
	}

	public static CheckBoxPreference getDayItem(TrafficSettingActivity activity) {
		return activity.dayItem;
	}

	public static CheckBoxPreference getLimitItem(TrafficSettingActivity activity) {
		return activity.limitItem;
	}

	public static CheckBoxPreference getMonthItem(TrafficSettingActivity activity) {
		return activity.monthItem;
	}

	public static CheckBoxPreference getSettlementItem(TrafficSettingActivity activity) {
		return activity.settlementItem;
	}

	public static int getPercent(TrafficSettingActivity activity) {
		return activity.percent;
	}

	public static void setPercent(TrafficSettingActivity activity, int percent) {
		activity.percent = percent;
	}

	public static FactoryDialog getLimitDialog(TrafficSettingActivity activity) {
		return activity.limitDialog;
	}

	public static FactoryDialog getMonthDialog(TrafficSettingActivity activity) {
		return activity.monthDialog;
	}

	public static FactoryDialog getDateDialog(TrafficSettingActivity activity) {
		return activity.dateDialog;
	}

	public static RadioButton getFirstDayButton(TrafficSettingActivity activity) {
		return activity.firstDayButton;
	}

	public static RadioButton getLastDayButton(TrafficSettingActivity activity) {
		return activity.lastDayButton;
	}

	/** 清空本月流量数据 */
	public static void clearTrafficData(TrafficSettingActivity activity) {
		activity.trafficManager.clearTrafficData();
		Toast.makeText(activity, R.string.traffic_setting_reset_done, Toast.LENGTH_SHORT).show();
	}
}
