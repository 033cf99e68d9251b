/*
 * Home screen of the guard app. onCreate starts the notification service and enables or disables
 * the boot receiver from a saved setting. It then finds the dashboard views and gives most of them
 * one shared click listener, starts a scan of running apps, builds the score background, moves a
 * stored password into the default preferences and starts a root check on a worker thread. Helper
 * listener classes reach the private state through the public static accessors, which take the
 * activity as an argument. A badge shows the combined blocked call and SMS counts kept in
 * GuardService; onResume refreshes it and registers a CountReceiver, which onPause unregisters.
 */
package com.torrovik.mobileguard.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.engine.BadgeView;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.receiver.BootReceiver;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.AppItem;
import unnamed.ProgressListener;
import unnamed.ScanResultListener;
import unnamed.RunningAppModel;
import unnamed.PasswordStore;
import unnamed.PreferencesHolder;
import unnamed.FactoryDialog;
import unnamed.ObjectTracer;
import unnamed.ResponseCodec;
import unnamed.AntiTheftManager;
import unnamed.SystemInfo;
import unnamed.ScanProgressListener;
import unnamed.LightClickListener;
import unnamed.CaptureClickListener;
import unnamed.OptimizeListener;
import unnamed.RootCheckRunnable;
import unnamed.MainClickListener;
import unnamed.BannerAnimationDraw;
import unnamed.GameAccClickListener;
import unnamed.FlashRingClickListener;
import unnamed.FileExplorerClickListener;
import unnamed.SoftManageClickListener;
import unnamed.CountReceiver;
import unnamed.DebouncedClickListener;

public class MainActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Holds what SystemInfo.getAvailableMemory returned at the last Click2Optimize call; it is
	 * subtracted from totalMemory.
	 */
	private long usedMemoryBefore;
	private long totalMemory;
	/**
	 * Derived in Click2Optimize as (totalMemory minus available) times 1024*1024; listeners read
	 * it through getFreedMemory.
	 */
	private long freedMemory;
	private RunningAppModel optimizer;
	private SystemInfo memoryManager;
	public TextView scoreText;
	public TextView resultText;
	private SharedPreferences passwordPrefs;
	public  boolean active;
	private BadgeView badgeView;
	/**
	 * Sum of blockedCallCount and blockedSmsCount, recomputed by initBadgeView from GuardService's
	 * static counters.
	 */
	public int totalBlocked = 0;
	public int badgeCount = 0;
	
	public int blockedCallCount = 0;
	public int blockedSmsCount = 0;
	
	ImageView speedReportIcon;
	private AnimationDrawable speedAnim;
	private float screenDensity;
	public int screenWidth;
	public int screenHeight;
	LinearLayout mobileGuardLayout;	
	LinearLayout harassLayout;
	LinearLayout privacyLayout;
	LinearLayout permissionLayout;
	LinearLayout trafficLayout;
	LinearLayout rubbishLayout;
	LinearLayout virusLayout;
	LinearLayout phoneLostLayout;
	LinearLayout toolkitLayout;
	Button moreButton;
	public Button optimizeButton;
	public ImageView cloudIcon;
	ImageView promptIcon;
	private AntiTheftManager scanEngine;
	private Context appContext;
	/**
	 * Only stored here; read and written by other classes through isUnlocked and setUnlocked.
	 */
	private boolean unlocked;
	private List<AppItem> privacyList;
	private String privacyPassword = "";
	private List<AppItem> harassList;
	public FactoryDialog toolKitDialog;
	ImageView waterImage;
	private Bitmap scoreBackground;
	private PasswordStore passwordStore;
	/**
	 * Public and defaulting to 1; nothing in this class reads or writes it after that.
	 */
	public int displayMode = 1;
	
	
	static {
		// Runs once, when the class is first loaded; if the native library cannot be found,
		// loading the class throws UnsatisfiedLinkError.
		System.loadLibrary("uninstalledObserver");
	}
	public static int getLaunchMode() {
		return launchMode;
	}
	public static void setLaunchMode(int mode) {
		launchMode = mode;
	}
	/**
	 * Static, so the value is shared by every MainActivity instance in the process and survives
	 * the activity being recreated.
	 */
	private static int launchMode;
	/**
	 * Starts at 0 so the first onResume in a process skips the badge check; onResume then sets it
	 * to 1, and setResumeFlag sets 1 too.
	 */
	private static int resumeFlag = 0;
	CountReceiver countReceiver;
	private int initialWidth;
	private int initialHeight;
	
	
	
	/**
	 * Byte counters kept for the scan and clean listeners, which reach them only through the
	 * static getters and setters below.
	 */
	private long scanBytes;
	private long cleanedBytes;

	 
	public static void setResumeFlag() {
		resumeFlag = 1;
	}
	
	private void Click2Optimize() {
		
		// The order matters: the memory figures must be read before the scan starts, so
		// freedMemory is ready when the listener reports back.
		usedMemoryBefore = SystemInfo.getAvailableMemory(getApplicationContext());
		totalMemory = SystemInfo.getTotalMemory();
		// Worked example: total 2048 and available 512 give (2048 - 512) * 1048576 = 1610612736.
		freedMemory = (totalMemory - usedMemoryBefore)*1024*1024;
		// 开始扫描运行中的应用软件
		optimizer.startInstalledScan(cleanListener);
	}
	
	
	
	private Bitmap scaledBackground;
	

	
	private List<List<AppItem>> groupList;
	private SharedPreferences securityPrefs;
	private String rawPassword = "";

	
	
	/**
	 * Field initializers run when the activity is constructed, so both listeners hold this
	 * activity and already exist when onCreate calls Click2Optimize.
	 */
	public  ProgressListener optimizeListener = new ScanProgressListener(	this);


	ScanResultListener cleanListener = new OptimizeListener(this);

	/**
	 * Assigned in onCreate before initClick runs; initClick hands this same instance to every view
	 * it wires.
	 */
	private DebouncedClickListener clickListener;
	 
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Copies each file in the app's databases folder whose name ends in "db" into a MobileGuard
	 * folder under public Downloads, creating that folder first.
	 */
	private void copyDB() {
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		File dir = new File("/data/data/com.torrovik.mobileguard.js/databases");
		 
		String parentFile = Environment.getExternalStoragePublicDirectory(
			     Environment.DIRECTORY_DOWNLOADS).toString();
		File dirFile = new File(parentFile, "MobileGuard");
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		
		String[] children = dir.list();
		for (String fileName : children) {
			// Matches "guard.db" but skips "guard.db-journal", because that name ends in
			// "journal".
			if (!fileName.endsWith("db")) {
				continue;
			}
			@SuppressWarnings("unused")
			String destFilePath = dirFile.getAbsolutePath() + File.separator
					+ fileName;
			ObjectTracer.clearTraces();

			try {
				fis = new FileInputStream(new File(dir.getAbsolutePath()
						+ File.separator + fileName));
				fos = new FileOutputStream(dirFile.getAbsolutePath()
						+ File.separator + fileName);
				inChannel = fis.getChannel();
				outChannel = fos.getChannel();
				// One transferTo call copies the whole file, from offset 0 to the source size,
				// into the output channel.
				inChannel.transferTo(0, inChannel.size(), outChannel);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closes outputs before inputs; if one close throws, the closes after it in this
				// block are skipped.
				try {
					outChannel.close();
					inChannel.close();
					fos.close();
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The reverse of copyDB: files ending in "db" are copied from Downloads/MobileGuard back into
	 * the databases folder, overwriting files with the same name.
	 */
	private void restoreDB() {
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		File dir = new File("/data/data/com.torrovik.mobileguard.js/databases");
		 
		String parentFile = Environment.getExternalStoragePublicDirectory(
			     Environment.DIRECTORY_DOWNLOADS).toString();
		File dirFile = new File(parentFile, "MobileGuard");
		
		String[] children = dirFile.list();
		for (String fileName : children) {
			if (!fileName.endsWith("db")) {
				continue;
			}
			@SuppressWarnings("unused")
			String destFilePath = dir.getAbsolutePath() + File.separator
					+ fileName;
			ObjectTracer.clearTraces();

			try {
				fis = new FileInputStream(new File(dirFile.getAbsolutePath()
						+ File.separator + fileName));
				// FileOutputStream truncates any existing database file before the channel writes
				// into it.
				fos = new FileOutputStream(dir.getAbsolutePath()
						+ File.separator + fileName);
				inChannel = fis.getChannel();
				outChannel = fos.getChannel();
				inChannel.transferTo(0, inChannel.size(), outChannel);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					outChannel.close();
					inChannel.close();
					fos.close();
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		// Started each time the activity is created.
		startService(new Intent(this, NotificationService.class));
		PackageManager pm = appContext.getPackageManager();
		
        // If boot start is turned off, the receiver is disabled so it gets no boot broadcasts;
        // DONT_KILL_APP keeps the running process alive during the change.
        int flag = AppSettings.getInstance().isBootStartEnabled() ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED: PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        pm.setComponentEnabledSetting(new ComponentName(appContext,BootReceiver.class), flag, PackageManager.DONT_KILL_APP);
        // The network state receiver is enabled whatever the boot setting is.
        pm.setComponentEnabledSetting(new ComponentName(appContext,TANetworkStateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED , PackageManager.DONT_KILL_APP);
        
		// The layout must be set before initview looks up views, and initview must run before
		// speedReportIcon is used on the next line.
		setContentView(R.layout.activity_main);
        initview();
		speedReportIcon.setImageDrawable(getResources().getDrawable(R.drawable.speed_report_anim));
		speedAnim = (AnimationDrawable)speedReportIcon.getDrawable();
		speedAnim.start();
		passwordPrefs = PreferencesHolder.getDefaultPreferences(getApplicationContext());
		
		securityPrefs = getApplicationContext().getSharedPreferences("SecurityConfig", Context.MODE_PRIVATE);
		// Reuses the process-wide SystemInfo if one exists; otherwise it creates one and publishes
		// it through SystemInfo.instance for other users.
		Context applicationContext = getApplicationContext();
		// 共享的内存信息实例
		if (SystemInfo.instance != null) {
			memoryManager = SystemInfo.instance;
		} else {
			memoryManager = new SystemInfo(applicationContext);
			SystemInfo.instance = memoryManager;
		}
		// Must exist before Click2Optimize runs below, because Click2Optimize starts its scan on
		// this object.
		optimizer = new RunningAppModel(getApplicationContext());// 软件优化器
		groupList = new ArrayList<List<AppItem>>();
		clickListener = new MainClickListener(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		passwordStore= new PasswordStore(getApplicationContext());
		scanEngine = AntiTheftManager.getInstance(this);
		// Read from passwordStore, which is a separate store from the two SharedPreferences files
		// used below.
		this.privacyPassword = passwordStore.getValue("priva_password_real");
		
		// Screen size at creation, kept so getInitialWidth can report it later.
		initialWidth = metrics.widthPixels;
		initialHeight = metrics.heightPixels;
		//创建动画
		initAnim();
		// initClick needs clickListener and the views from initview, and both are set by this
		// point.
		initClick();
		Click2Optimize();
		// createDrawable needs scoreText from initview; waterImage can only show scaledBackground
		// after createDrawable has built it.
		createDrawable();
		waterImage.setImageBitmap(scaledBackground);
		
		// Moves the password out of SecurityConfig: the value is encoded and written to the
		// default preferences, and then the SecurityConfig entry is blanked.
		if(securityPrefs.getString("priva_password_real", "")!=null){
			rawPassword = securityPrefs.getString("priva_password_real", "");
		}
		SharedPreferences.Editor edit = passwordPrefs.edit();
		String digest = ResponseCodec.encode(rawPassword, "utf-8");
		// Only a non-empty encoded result is written, so the old entry is blanked only after the
		// new one has been committed.
		if(!digest.equals("")){
			edit.putString("priva_password_real", digest);
			edit.commit();
			SharedPreferences.Editor editor = securityPrefs.edit();
			editor.putString("priva_password_real", "");
			editor.commit();
		}
		
		// This local variable shadows the promptIcon field, and the badge is attached to this
		// view.
		ImageView promptIcon = (ImageView)this.findViewById(R.id.main_iv_prompt_info);
		
		badgeView = new BadgeView(appContext, promptIcon);

		// The root check runs off the UI thread and gets this activity so it can report back.
		new Thread(new RootCheckRunnable(this)).start();

	}
	/**
	 * These static accessors take the activity as an argument, so classes outside this one can
	 * read and change its private fields.
	 */
	public static long getScanBytes(MainActivity context) {
		return context.scanBytes;
	}

	public static void setScanBytes(MainActivity context,long scanBytes) {
		context.scanBytes = scanBytes;
	}

	public static long getCleanedBytes(MainActivity context) {
		return context.cleanedBytes;
	}

	public static void setCleanedBytes(MainActivity context,long cleanedBytes) {
		context.cleanedBytes = cleanedBytes;
	}

	public static long getFreedMemory(MainActivity activity) {
		return activity.freedMemory;
	}

	/**
	 * Recomputes the badge from GuardService's current counters.
	 */
	public static void refreshBadge(MainActivity context) {
		context.initBadgeView();
	}

	public static void showToolKitDialog(MainActivity activity) {
		activity.showToolKit();
	}

	public static SharedPreferences getPasswordPrefs(MainActivity activity) {
		return activity.passwordPrefs;
	}


	public static AntiTheftManager getScanEngine(MainActivity activity) {
		return activity.scanEngine;
	}

	public static boolean isUnlocked(MainActivity activity) {
		return activity.unlocked;
	}

	public static void setUnlocked(MainActivity activity, boolean unlocked) {
		activity.unlocked = unlocked;
	}

	public static List getHarassList(MainActivity activity) {
		return activity.harassList;
	}

	public static void setHarassList(MainActivity activity, List harassList) {
		activity.harassList = harassList;
	}

	public static List getPrivacyList(MainActivity activity) {
		return activity.privacyList;
	}

	public static void setPrivacyList(MainActivity activity,
			List privacyList) {
		activity.privacyList = privacyList;
	}

	public static List getGroupList(MainActivity activity) {
		return activity.groupList;
	}
	public static BadgeView getBadgeView(MainActivity activity) {
		return activity.badgeView;
	}
	public static int getInitialWidth(MainActivity activity) {
		return activity.initialWidth;
	}
	/**
	 * 填充大小评分区域背景
	 */
	private void createDrawable() {
		// The resource is decoded again on every call, with no caching.
		scoreBackground = 
				BitmapFactory.decodeResource(getResources(), 
				                R.drawable.main_score_bg);
		 
		// An identity matrix, so createBitmap below returns a copy with the source width and
		// height.
		Matrix m = new Matrix();
		int width = scoreBackground.getWidth();
		int height = scoreBackground.getHeight();
		// Must run before the checks below, which compare the fields it fills.
		getScreenInfo();
	    // The 50-unit text size applies only to exactly 720x1208 at density 1.5 or 320x480 at
	    // density 1; a 720x1280 screen at density 2.0 keeps the layout's size.
	    if(screenWidth ==720&&screenHeight==1208&&screenDensity==1.5){
	    	scoreText.setTextSize(50);
	    } else if(screenWidth == 320&& screenHeight == 480 && screenDensity==1){
	    	scoreText.setTextSize(50);
	    }
	     
		scaledBackground = 
				Bitmap.createBitmap(scoreBackground, 0, 0,
						 width, height, m, true);
	}
	
	/**
	 * Copies width, height and density from the current display metrics into fields used by
	 * createDrawable.
	 */
	private void getScreenInfo() {
	      // 获取当前屏幕宽度高度密度
	      DisplayMetrics dm = getResources().getDisplayMetrics();
	      screenWidth = dm.widthPixels;
	      screenHeight = dm.heightPixels;
	      screenDensity = dm.density;
	}

	
	/**
	 * One listener instance serves all twelve views; cloudIcon, promptIcon and waterImage get no
	 * listener here.
	 */
	private void initClick() {
		harassLayout.setOnClickListener(clickListener);
		permissionLayout.setOnClickListener(clickListener);
		privacyLayout.setOnClickListener(clickListener);
		trafficLayout.setOnClickListener(clickListener);
		rubbishLayout.setOnClickListener(clickListener);
		virusLayout.setOnClickListener(clickListener);
		phoneLostLayout.setOnClickListener(clickListener);
		toolkitLayout.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		optimizeButton.setOnClickListener(clickListener);
		mobileGuardLayout.setOnClickListener(clickListener);
		speedReportIcon.setOnClickListener(clickListener);
	}

	private void initview() {
		cloudIcon = (ImageView) findViewById(R.id.iv_cloud);
		speedReportIcon = (ImageView) findViewById(R.id.iv_speed_report);
		mobileGuardLayout = (LinearLayout)findViewById(R.id.ll_mobile_guard);
		harassLayout = (LinearLayout)findViewById(R.id.ll_harass_intercept);
		privacyLayout = (LinearLayout)findViewById(R.id.ll_privacy_room);
		permissionLayout = (LinearLayout)findViewById(R.id.ll_perimission);
		trafficLayout = (LinearLayout)findViewById(R.id.ll_traffic_warm);
		rubbishLayout = (LinearLayout)findViewById(R.id.ll_rubbish_clear);
		virusLayout = (LinearLayout)findViewById(R.id.ll_virus_scan);
		phoneLostLayout = (LinearLayout)findViewById(R.id.ll_phone_lost);
		toolkitLayout = (LinearLayout)findViewById(R.id.ll_mobile_toolkit);
		moreButton = (Button)findViewById(R.id.btn_mainactivity_more);
		optimizeButton = (Button)findViewById(R.id.btn_main_optimize);
		scoreText = (TextView)findViewById(R.id.tv_scan_score);
		resultText = (TextView)findViewById(R.id.tv_scan_result_content);
		promptIcon = (ImageView)findViewById(R.id.main_iv_prompt_info);
		waterImage = (ImageView)findViewById(R.id.main_water);
	}
	

	/**
	 * The listener is added before the first frame; pre-draw listeners run before each draw while
	 * registered, after layout has measured the view.
	 */
	private void initAnim() {
		ViewTreeObserver vto = cloudIcon.getViewTreeObserver();
		vto.addOnPreDrawListener(new BannerAnimationDraw(this));
	}
	/**
	 * 拦截提示显示
	 */
	@SuppressWarnings("deprecation")
	private void initBadgeView() {
		// GuardService's static counters are read each time, so the badge shows their values at
		// the moment of the call.
		blockedCallCount = GuardService.unreadCallCount;
		blockedSmsCount = GuardService.unreadSmsCount;
		totalBlocked =  blockedCallCount + blockedSmsCount;
		if(totalBlocked!=0){
			// Text size by digit count, for example 3 calls plus 9 SMS gives 12, which is in the
			// 10 to 99 band and gets size 8.
			if(totalBlocked<10&&totalBlocked>0){
				badgeView.setTextSize(10);
			}
			
			if(totalBlocked<100&&totalBlocked>=10){
				badgeView.setTextSize(8);
			}
			
			if(totalBlocked>=100){
				badgeView.setTextSize(6);
			}
			
			// Setting the text, colour, padding and background on each call means a badge hidden
			// earlier can be fully rebuilt and shown again.
			badgeView.setText(totalBlocked+"");
			badgeView.alignTopRight();
			// 设置字体颜色
			badgeView.setTextColor(Color.WHITE);
			badgeView.padText();
			// 给 badgeView 设置新的显示文字
			badgeView.setText(totalBlocked+"");
			// 设置 badgeView 的背景
			badgeView.setBackgroundResource(R.drawable.main_harass_intercept_red);
			badgeView.setGravity(Gravity.CENTER);
			badgeView.show();
		}else{
			// A total of exactly zero hides the badge; a negative total would still show, with no
			// size band applied.
			badgeView.hide();	
		}
	}

	/**
	 * Builds a new dialog on each call and stores it in toolKitDialog, replacing any earlier
	 * reference.
	 */
	private void showToolKit(){
		toolKitDialog = new FactoryDialog(this);
		View viewLayout = View.inflate(this, R.layout.dialog_toolkit, null);
		toolKitDialog.addView(viewLayout);
		// The buttons are hidden, so the dialog is closed only by the tiles inside it or by the
		// dialog's own handling.
		toolKitDialog.setAllButtonGone();
		toolKitDialog.setTitle(getString(R.string.toolkit));
		View game_acc = viewLayout.findViewById(R.id.ll_toolkit_light);
		View light_kill = viewLayout.findViewById(R.id.ll_toolkit_code);
		// 软件管理器
		View soft_manage = viewLayout.findViewById(R.id.ll_toolkit_softmanager);
		// 文件夹浏览
		View file_explorer = viewLayout.findViewById(R.id.ll_toolkit_fileexplorer);
		// 闪光灯快闪(来电闪光灯)
		View ring_flash = viewLayout.findViewById(R.id.ll_toolkit_flashRing);
		// 游戏加速
		View optimize = viewLayout.findViewById(R.id.ll_toolkit_gameacc);
		// Each listener is paired by view id, so ll_toolkit_gameacc gets GameAccClickListener and
		// ll_toolkit_light gets LightClickListener, whatever the local variable names say.
		optimize.setOnClickListener(new GameAccClickListener(this));
		ring_flash.setOnClickListener(new FlashRingClickListener(this));
		
		file_explorer.setOnClickListener(new FileExplorerClickListener(this));
		soft_manage.setOnClickListener(new SoftManageClickListener(this));
		game_acc.setOnClickListener(new LightClickListener(this));
		light_kill.setOnClickListener(new CaptureClickListener(this));
		toolKitDialog.show();
	}
	
	@Override
	protected void onDestroy() {
		
		// Stops the animation started in onCreate.
		super.onDestroy();
		speedAnim.stop();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters the receiver that the last onResume registered, so every pause matches the
		// resume before it.
		unregisterReceiver(countReceiver);
	}
	@Override
	public void onResume() {
		super.onResume();
		// A fresh receiver is created on every resume and replaces the one unregistered in
		// onPause.
		countReceiver = new CountReceiver(this,appContext);
		countReceiver.registerAction("com.mobile.guard.countreceiver");
		int resume = resumeFlag;
		// This block is skipped only on the first resume in the process, when resumeFlag is still
		// 0.
		if(resume == 1){
			// If both counters are zero or below, the badge is hidden without rebuilding it;
			// otherwise initBadgeView rebuilds it from the counters.
			if(GuardService.unreadSmsCount <= 0 && GuardService.unreadCallCount <= 0)
			{
				badgeView.hide();	
			}else
			{
				initBadgeView();
			}
		}
		// From here on, later resumes in this process, including those of new instances, take the
		// badge branch.
		resumeFlag = 1;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
