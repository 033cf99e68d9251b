package com.torrovik.mobileguard.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.home.dal.AppLockDal;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileInfo;
import unnamed.InstalledAppsLoader;
import unnamed.LockedAppAdapter;
import unnamed.OnItemActionListener;
import unnamed.PrivacyApplockCloseClickListener;
import unnamed.PrivacyApplockLockItemClickListener;
import unnamed.PrivacyApplockShowRunnable;
import unnamed.PrivacyApplockUnlockItemClickListener;

/**
 * 程序锁：已安装应用分为已加锁、未加锁两列，点一项即移到另一列（AppLockDal 表 app_lock）
 */
public class PrivacyApplockActivity extends BaseActivity implements OnItemActionListener {
	public ListView unlockedList;
	public ListView lockedList;
	public TextView unlockedCountText;
	public TextView lockedCountText;
	public View loadingView;
	private AppLockDal appLockDao;
	private final List<FileInfo> lockedApps = new ArrayList<FileInfo>();
	private final List<FileInfo> unlockedApps = new ArrayList<FileInfo>();
	private LockedAppAdapter lockedAdapter;
	private LockedAppAdapter unlockedAdapter;
	private List<FileInfo> installedApps;
	private long lastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_applock);
		appLockDao = AppLockDal.getInstance(getApplicationContext());
		((TitleBar) findViewById(R.id.privacy_applock_titlebar)).setLeftButton("", new PrivacyApplockCloseClickListener(this));
		loadingView = findViewById(R.id.privacy_applock_loading);
		lockedCountText = (TextView) findViewById(R.id.privacy_applock_locked_count);
		unlockedCountText = (TextView) findViewById(R.id.privacy_applock_unlocked_count);
		lockedList = (ListView) findViewById(R.id.privacy_applock_locked);
		unlockedList = (ListView) findViewById(R.id.privacy_applock_unlocked);
		lockedAdapter = new LockedAppAdapter(this, false, lockedApps);
		unlockedAdapter = new LockedAppAdapter(this, true, unlockedApps);
		lockedList.setAdapter(lockedAdapter);
		unlockedList.setAdapter(unlockedAdapter);
		lockedList.setOnItemClickListener(new PrivacyApplockUnlockItemClickListener(this));
		unlockedList.setOnItemClickListener(new PrivacyApplockLockItemClickListener(this));
		new InstalledAppsLoader(this).start();
	}

	private void showCounts() {
		unlockedCountText.setText("未加锁程序:" + unlockedApps.size() + "个");
		lockedCountText.setText("已加锁程序:" + lockedApps.size() + "个");
	}

	// 以下三个回调来自加载线程
	public void onLoadStart() {
	}

	public void onItemSelected(final FileInfo fileInfo) {
		final boolean locked = appLockDao.find(fileInfo.path);
		runOnUiThread(new Runnable() {
			public void run() {
				(locked ? lockedAdapter : unlockedAdapter).addItem(fileInfo);
				showCounts();
			}
		});
	}

	public void onFinish() {
		runOnUiThread(new Runnable() {
			public void run() {
				loadingView.setVisibility(View.GONE);
				showCounts();
			}
		});
	}

	public static AppLockDal getAppLockDao(PrivacyApplockActivity a) {
		return a.appLockDao;
	}

	public static LockedAppAdapter getLockedAdapter(PrivacyApplockActivity a) {
		return a.lockedAdapter;
	}

	public static LockedAppAdapter getUnlockedAdapter(PrivacyApplockActivity a) {
		return a.unlockedAdapter;
	}

	public static List<FileInfo> getLockedApps(PrivacyApplockActivity a) {
		return a.lockedApps;
	}

	public static List<FileInfo> getUnlockedApps(PrivacyApplockActivity a) {
		return a.unlockedApps;
	}

	public static long getLastClickTime(PrivacyApplockActivity a) {
		return a.lastClickTime;
	}

	public static void setLastClickTime(PrivacyApplockActivity a, long time) {
		a.lastClickTime = time;
	}

	public static void prepareAppLoading(PrivacyApplockActivity a) {
		a.runOnUiThread(new PrivacyApplockShowRunnable(a));
	}

	public static void setInstalledApps(PrivacyApplockActivity a, List<FileInfo> apps) {
		a.installedApps = apps;
	}
}
