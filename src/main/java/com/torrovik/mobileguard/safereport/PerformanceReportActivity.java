package com.torrovik.mobileguard.safereport;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import unnamed.PerformanceFinishListener;
import unnamed.PerformanceHandlerCallback;
import unnamed.SignalStrengthListener;
import unnamed.SystemInfo;

/**
 * 性能报告：内存和CPU占用（每3秒刷新）、信号强度、当天的加速
 */
public class PerformanceReportActivity extends BaseActivity {
	public TextView signalLevelView;
	public TextView signalValueView;
	public ProgressBar signalProgressBar;
	private TextView memoryText;
	private TextView cpuText;
	private ProgressBar memoryBar;
	private ProgressBar cpuBar;
	private TextView speedText;
	private Handler handler;
	private TelephonyManager telephonyManager;
	private SignalStrengthListener signalListener;
	private long lastCpuTotal;
	private long lastCpuIdle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.performance_report);
		((TitleBar) findViewById(R.id.tb)).setOnBackClickListener(new PerformanceFinishListener(this));
		memoryText = (TextView) findViewById(R.id.tv_memory_usage);
		memoryBar = (ProgressBar) findViewById(R.id.pb_memory_usage);
		cpuText = (TextView) findViewById(R.id.tv_cpu_usage);
		cpuBar = (ProgressBar) findViewById(R.id.pb_cpu_usage);
		speedText = (TextView) findViewById(R.id.tv_day_speed);
		signalLevelView = (TextView) findViewById(R.id.tv_signal_level);
		signalValueView = (TextView) findViewById(R.id.tv_signal_value);
		signalProgressBar = (ProgressBar) findViewById(R.id.pb_signal);
		handler = new Handler(new PerformanceHandlerCallback(this));
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		signalListener = new SignalStrengthListener(this, (byte) 0);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onDestroy() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	public static Handler getHandler(PerformanceReportActivity a) {
		return a.handler;
	}

	/** 内存和CPU占用 */
	public static void refreshUsage(PerformanceReportActivity a) {
		int memory = SystemInfo.getMemoryUsagePercent(a);
		a.memoryText.setText(a.getString(R.string.safereport_memory, memory));
		a.memoryBar.setProgress(memory);
		int cpu = a.readCpuUsage();
		a.cpuText.setText(a.getString(R.string.safereport_cpu, cpu));
		a.cpuBar.setProgress(cpu);
	}

	/** 当天的加速次数和最多释放的内存 */
	public static void refreshDetails(PerformanceReportActivity a) {
		long[] day = ProtectLaunchUI.getDay(a);
		int count = 0;
		int percentage = 0;
		for (AccelerateRecordEntry entry : AccelerateRecordDal.getInstance(a).getByInterval(day[0], day[1])) {
			count += entry.count;
			percentage = Math.max(percentage, entry.acceleratePercentage);
		}
		a.speedText.setText(a.getString(R.string.safereport_day_speed, count, percentage));
	}

	/** 由/proc/stat两次读数之差算CPU占用百分比 */
	private int readCpuUsage() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
			String[] fields = reader.readLine().trim().split("\\s+");
			reader.close();
			long total = 0;
			for (int i = 1; i < fields.length; i++) {
				total += Long.parseLong(fields[i]);
			}
			long idle = Long.parseLong(fields[4]);
			long totalDiff = total - lastCpuTotal;
			long idleDiff = idle - lastCpuIdle;
			lastCpuTotal = total;
			lastCpuIdle = idle;
			return totalDiff > 0 ? (int) (100 * (totalDiff - idleDiff) / totalDiff) : 0;
		} catch (IOException e) {
			return 0;
		}
	}
}
