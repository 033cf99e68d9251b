package com.torrovik.mobileguard.deskfloating;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppItem;
import unnamed.CleanListener;
import unnamed.ExitHandler;
import unnamed.ProgressListener;
import unnamed.RunningAppModel;
import unnamed.ScanListener2;
import unnamed.SystemInfo;
import unnamed.WaveView;

/**
 * 桌面一键加速：扫描运行中的程序并清理，显示结果后 3.5 秒关闭
 */
public class DeskFloatingActivity extends BaseActivity {

	public static boolean isCleaning;
	public static boolean resetLevel;
	public static float resultPercent;
	private static final int EXIT_WHAT = 0x10;

	public TextView statusText;
	public TextView availableText;
	public TextView percentText;
	public TextView countText;
	public View cleanButton;
	public long cleanedSize;
	public ProgressListener cleanListener = new CleanListener(this);

	private TextView resultText;
	private WaveView progressView;
	private Handler exitHandler = new ExitHandler(this);
	private int appCount;
	private List<AppItem> appList = new ArrayList<AppItem>();
	private List<AppItem> installedAppList;
	private float usedPercent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desk_floating);
		statusText = (TextView) findViewById(R.id.tv_desk_status);
		availableText = (TextView) findViewById(R.id.tv_desk_available);
		percentText = (TextView) findViewById(R.id.tv_desk_percent);
		countText = (TextView) findViewById(R.id.tv_desk_count);
		resultText = (TextView) findViewById(R.id.tv_desk_result);
		cleanButton = findViewById(R.id.btn_desk_clean);
		usedPercent = SystemInfo.getMemoryUsagePercent(this);
		percentText.setText(String.valueOf((int) usedPercent));
		progressView = new WaveView(this);
		progressView.setTarget(usedPercent / 100.0F);
		((FrameLayout) findViewById(R.id.fl_desk_wave)).addView(progressView);
		isCleaning = true;
		new RunningAppModel(getApplicationContext()).startInstalledScan(new ScanListener2(this));
	}

	/** 显示释放的内存并像首页一键优化一样记录本次加速 */
	public final void showCleanResult(long size) {
		resultText.setText("已释放" + Formatter.formatFileSize(this, size));
		MemoryFloatingView.getInstance(getApplicationContext()).recordMemoryUsage(size);
	}

	public static int getAppCount(DeskFloatingActivity activity) {
		return activity.appCount;
	}

	public static void setAppCount(DeskFloatingActivity activity, int count) {
		activity.appCount = count;
	}

	public static List<AppItem> getAppList(DeskFloatingActivity activity) {
		return activity.appList;
	}

	public static void setAppList(DeskFloatingActivity activity, List<AppItem> list) {
		activity.appList = list;
	}

	public static void setInstalledAppList(DeskFloatingActivity activity, List<AppItem> list) {
		activity.installedAppList = list;
	}

	/** 没有可清理的程序也走清理，好照常显示清理完成并关闭 */
	public static boolean needsClean(DeskFloatingActivity activity) {
		return activity.appList != null;
	}

	public static float getUsedPercent(DeskFloatingActivity activity) {
		return activity.usedPercent;
	}

	public static void setUsedPercent(DeskFloatingActivity activity, float percent) {
		activity.usedPercent = percent;
	}

	public static float getMaxPercent(DeskFloatingActivity activity) {
		return 100.0F;
	}

	public static WaveView getProgressView(DeskFloatingActivity activity) {
		return activity.progressView;
	}

	public static Handler getExitHandler(DeskFloatingActivity activity) {
		return activity.exitHandler;
	}

	public static int getExitWhat(DeskFloatingActivity activity) {
		return EXIT_WHAT;
	}
}
