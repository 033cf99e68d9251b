/*
 * Runs a floating overlay that shows the used-memory percentage, plus a second overlay window
 * (monsterView) holding a ball surface and a small monster image that reacts to taps, and a bottom
 * area window (areaView) added when a drag starts. The constructor builds all three view trees,
 * registers two broadcast receivers and creates helper handlers and listeners that hold this
 * instance. Those helpers reach the private state through the many static getter and setter pairs.
 * show() adds the floating window and queues MODE_SHOW and MODE_HIDE on animHandler, and hide()
 * removes the window and drops those messages. The window parameters, showing flag, countdown and
 * monster geometry are static, so every instance shares them.
 */
package com.torrovik.mobileguard.deskfloating;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.deskfloating.anim.LeBallSurfaceView;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppSettings;
import unnamed.AppItem;
import unnamed.Ball;
import unnamed.BallListener;
import unnamed.BlastListener;
import unnamed.MemoryCountReceiver;
import unnamed.DateUtils;
import unnamed.MemoryChangedReceiver;
import unnamed.MemoryDragListener;
import unnamed.MemoryScanListener;
import unnamed.ProgressListener;
import unnamed.ProgressTracker;
import unnamed.RootLayout;
import unnamed.RunningAppModel;
import unnamed.ScanResultListener;
import unnamed.SystemInfo;
import unnamed.TalkHandler;
import unnamed.AnimHandler;
import unnamed.AnimationEndListener;
import unnamed.TrigTables;

@SuppressLint("ResourceAsColor")
public class MemoryFloatingView extends View implements BallListener {

	/**
	 * Set only by getInstance through the private one-argument constructor; views built by the
	 * public two-argument constructor (for example from XML) never become this instance.
	 */
	private static MemoryFloatingView instance;
	/**
	 * Message codes for animHandler: show() queues both codes, and hide() removes both.
	 * cancelPending removes code 2, which equals MODE_HIDE.
	 */
	private final int MODE_SHOW = 1;
	private final int MODE_HIDE = 2;
	/****** 窗体对象、View对象、Context对象、广播接收器对象********/
	public static WindowManager windowManager;
	/**
	 * Static and shared: getFloatingLayoutParams() and getWindowParams() both return this object,
	 * and switchSide() rewrites its x in place.
	 */
	private static WindowManager.LayoutParams floatingLayoutParams; // 浮动窗口参数
	private static View floatingLayout; // 浮动窗口布局
	private static LayoutInflater layoutInflater; // 布局解释器
	public static int startX = 0;
	public static int startY = 0;
	private Context appContext;
	/**
	 * Reset to 10 by each show(); helpers read and change it through getCountdown/setCountdown.
	 */
	private static int countdown = 10;

	MemoryCountReceiver countReceiver;
	private MemoryChangedReceiver memoryChangedReceiver;
	private IntentFilter receiverFilter;

	/**
	 * Filled by initMonsterSize from the size of the small_monster_prepare bitmap.
	 */
	public static int monsterLeft = 0;
	public static int monsterHeight = 0;// 小怪高度
    public static int monsterWidth = 0;

	/******** 变量********/
	private int screenWidth;
	private int screenHeight;
	private long lastShowTime;
	private boolean isAnimating;
	/**
	 * Guards show() and hide(), so the floating window is added or removed only once per
	 * transition.
	 */
	private static boolean isShowing; // 窗口是否显示中
	private WindowManager.LayoutParams windowParams;
	private RotateAnimation rotateAnimation; // 旋转动画
	private LinearInterpolator interpolator; // 线性插值器
	private long lastActionTime;

	/********** 控件对象 ********/
	private List<AppItem> itemList;
	RelativeLayout rootLayout;
	private LinearLayout centerLogo;
	private ImageView leftLogo;
	private ImageView floatingIcon; // 浮动 图标
	private FrameLayout memoryLayout; // 浮动整体 视图
	private ImageView floatingIconInner;

	private AnimationDrawable smallMonsterAnimation;
	private Handler talkHandler;
	private Handler animHandler;
    
	/*** 另一动画相关对象 ***/
	public LeBallSurfaceView ballSurface; // 小球 控件
	private TextView talkText;
	private ImageView alphaBackground;
	private ImageView smallMonsterImage; // 小怪图片
	private ImageView boomImage;
	private ImageView innerMoveImage;
	private TextView memoryInfoText;
	public long totalTime;

	private AnimationDrawable monsterAnimation;

	/***** 点击动画界面相关对象声明 ******/
	private View monsterView;
	private static WindowManager.LayoutParams monsterLayoutParams;

	private static boolean monsterAdded;

	public static int targetX;
	public static int targetY;

	public int historyMark = 0;
	/**
	 * Written only by switchSide(): 1 when x is not above 0, 2 when x is above 0.
	 */
	private int dockSide; // 靠边停靠方向：1 左，2 右
	public double currentAngle;
	public double angleStep;
	public float finalAngle;

	/** 成员 变量 **/
	private List<String> homePackages; // 桌面应用包名
	private ActivityManager activityManager;
	private RunningAppModel memoryMonitor;
	private SharedPreferences preferences;
	public float clearedMemory = 0.0F;
	String topPackageName;
	public boolean isCleaning = false;
	public int lastX = -1;
	public int lastY = -1;
	private float touchX; // 触摸点 x
	private float touchY; // 触摸点 y
	private AppSettings memoryManager;

	/**
	 * Removes every ball in the static LeBallSurfaceView.balls list from ballSurface; a null list
	 * is skipped.
	 */
	private void refreshBalls() {
		if (LeBallSurfaceView.balls != null) {
			for (Ball b : LeBallSurfaceView.balls) {
				ballSurface.removeBall(b);
			}
		}
	}

	/**
	 * Used only by getInstance; it passes null attributes to the public constructor.
	 */
	private MemoryFloatingView(Context context) {
		this(context, null);
	}

	/** 初始化 构造函数 **/
	public MemoryFloatingView(Context context, AttributeSet set) {
		super(context, set);
		// The helpers below receive this before any view field is assigned; the constructor later
		// attaches touchListener to the floating layout, and show(), resetMonitor and the tap
		// handling use the others.
		memoryManager = AppSettings.getInstance();
		totalTime = 0;
		lastActionTime = 0;
		lastShowTime = 0;
		touchListener = new MemoryDragListener(this);
		talkHandler = new TalkHandler(this);
		memoryListener = new MemoryScanListener(this);
		animHandler = new AnimHandler(this);
		clickListener = new ProgressTracker(this);

		// Keeps the application context instead of the passed one.
		appContext = context.getApplicationContext();

		countReceiver = new MemoryCountReceiver(this,context);
		// 实例化内存监视器
		memoryMonitor = new RunningAppModel(context);
		// 实例化线性插值器
		interpolator = new LinearInterpolator();

		// Registered once, here; hide() leaves it registered.
		countReceiver.register("com.mobile.guard.countreceiver");

		// 内存变化监听器
		memoryChangedReceiver = new MemoryChangedReceiver(this);
		receiverFilter = new IntentFilter("action.receiver.memory.changed");
		// Registered on the passed context for the custom memory-changed action; nothing in this
		// class unregisters it.
		context.registerReceiver(memoryChangedReceiver, receiverFilter);

		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// 构建布局解释器
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Supplies the saved window position under the keys memory_lastx and memory_lasty.
		preferences = context.getSharedPreferences("floating_window_config", Context.MODE_PRIVATE);
		rootLayout = new RootLayout(this,getContext());
		floatingLayout = (View) rootLayout;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Screen size is captured once, so switchSide and the default position use the size at
		// construction time.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// save information about home packages
		homePackages = loadHomePackages();

		// 含有动画的View
		monsterView = layoutInflater.inflate(R.layout.monster_anim_view, null);
		// Child views of the animation window; they are reachable from outside only through the
		// static getters.
		innerMoveImage = (ImageView) monsterView.findViewById(R.id.iv_move_inner);
		ballSurface = (LeBallSurfaceView) monsterView.findViewById(R.id.ball_suface_view);
		smallMonsterImage = (ImageView) monsterView.findViewById(R.id.iv_small_monster);
		talkText = (TextView) monsterView.findViewById(R.id.tv_anim_click_style_talk);
		alphaBackground = (ImageView) monsterView.findViewById(R.id.iv_alpha_bg);
		boomImage = (ImageView) monsterView.findViewById(R.id.iv_boom_anim);
		// Loads the boom drawable up front so later code can run it as an AnimationDrawable.
		boomImage.setImageResource(R.drawable.ball_boom_anim);
		// 静态调用
		TrigTables.getInstance();

		// Replaces the RootLayout assigned above, so this inflated layout is the one show() adds
		// and the touch listener is set on.
		floatingLayout = layoutInflater.inflate(R.layout.layout_memory_float_window, null); // 获取浮动窗口视图所在布局
		centerLogo = (LinearLayout) floatingLayout.findViewById(R.id.center_logo);
		leftLogo = (ImageView) floatingLayout.findViewById(R.id.left_logo);
		floatingIcon = (ImageView) floatingLayout.findViewById(R.id.iv_floating_icon);
		memoryInfoText = (TextView) floatingLayout.findViewById(R.id.tv_memory_info);
		floatingIconInner = (ImageView) floatingLayout.findViewById(R.id.iv_floating_icon_inner);
		memoryLayout = (FrameLayout) floatingLayout.findViewById(R.id.layout_floating_memory);
		dragView = floatingLayout.findViewById(R.id.layout_floating_drag);
		standImage = (ImageView) floatingLayout.findViewById(R.id.iv_floating_stand);
		// The bottom area is inflated here but added to the window manager only by prepareDrag.
		areaView = layoutInflater.inflate(R.layout.layout_memory_blast_area, null);
		blastArea = areaView.findViewById(R.id.blast_area);
		blastImage = (ImageView) areaView.findViewById(R.id.iv_blast_anim);
		blastListener = new BlastListener();
		
		// System-alert window that never takes focus and lets touches outside it pass through to
		// the windows below.
		floatingLayoutParams = new WindowManager.LayoutParams();
		// 设置窗体的类型为系统提示
		floatingLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// 设置窗口的背景图片为透明
		floatingLayoutParams.format = PixelFormat.RGBA_8888;
		// 设置行为参数 不能获取焦点|不拦截窗口外的触摸
		floatingLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// 设置窗口的宽和高
		floatingLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		floatingLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 设置浮动窗口初始化显示的位置
		floatingLayoutParams.x = preferences.getInt("memory_lastx", (screenWidth / 2)); // 获取浮动窗口视图的最后坐标
		// Without a saved position, x defaults to half the screen width and y to minus a quarter
		// of the height, so 1080×1920 gives (540, -480). switchSide() reads the sign of x as the
		// side.
		floatingLayoutParams.y = preferences.getInt("memory_lasty", -(screenHeight / 4));

		floatingLayout.setOnTouchListener(touchListener);
		// 点击动画界面
		monsterLayoutParams = new WindowManager.LayoutParams();
		// 设置窗体的类型为系统提示
		monsterLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// 设置窗口的背景图片为透明
		monsterLayoutParams.format = PixelFormat.RGBA_8888;
		// 设置行为参数 不能获取焦点|不拦截窗口外的触摸
		monsterLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// 设置窗口的宽和高
		monsterLayoutParams.width = 1;
		// The animation window starts at 1×1 pixels, so it stays out of the way until something
		// resizes it.
		monsterLayoutParams.height = 1;
		// Both views were just inflated and are not attached, so isShown() returns false here and
		// the else branch adds monsterView as a window.
		if (floatingLayout.isShown()) { // 窗口可见
			windowManager.updateViewLayout(monsterView, monsterLayoutParams);
			monsterView.setVisibility(View.GONE);
		} else if (!monsterView.isShown()) {
			windowManager.addView(monsterView, monsterLayoutParams);
			monsterAdded = true;
		}
	}
	/**
	 * Static accessors that take the instance let the helper classes read and write its private
	 * fields; each simply returns or stores one field.
	 */
	public static AppSettings getMemoryManager(MemoryFloatingView floatingView)
	{
		return floatingView.memoryManager;
	}
	public static int getScreenWidth(MemoryFloatingView screenWidth)
	{
		return screenWidth.screenWidth;
	}
	public static int getScreenHeight(MemoryFloatingView screenHeight)
	{
		return screenHeight.screenHeight;
	}
	public static ImageView getFloatingIcon(MemoryFloatingView floatingIcon)
	{
		return floatingIcon.floatingIcon;
	}
	public static TextView getMemoryInfoText(MemoryFloatingView memoryInfoText)
	{
		return memoryInfoText.memoryInfoText;
	}
	public static ImageView getFloatingIconInner(MemoryFloatingView view)
	{
		return view.floatingIconInner;
	}
	public static ImageView getSmallMonsterImage(MemoryFloatingView view)
	{
		return view.smallMonsterImage;
	}
	/**
	 * Builds the single instance on the first call; later calls ignore the context argument.
	 * Nothing synchronizes this check.
	 */
	public static MemoryFloatingView getInstance(Context context) {
		if (instance == null) {
			instance = new MemoryFloatingView(context);
		}
		return instance;
	}
	public static void setTouchX(MemoryFloatingView view, float x)
	{
		view.touchX = x;
	}
	public static void setLastActionTime(MemoryFloatingView view, long time)
	{
		view.lastActionTime = time;
	}
	public static void setMonsterAnimation(MemoryFloatingView view, AnimationDrawable animation)
	{
		view.monsterAnimation = animation;
	}
	public static void setWindowParams(MemoryFloatingView view, WindowManager.LayoutParams params)
	{
		view.windowParams = params;
	}
	public static void setRotateAnimation(MemoryFloatingView view, RotateAnimation animation)
	{
		view.rotateAnimation = animation;
	}
	public static void setItemList(MemoryFloatingView view, List items)
	{
		view.itemList = items;
	}
	public static void setAnimating(MemoryFloatingView view, boolean animating)
	{
		view.isAnimating = animating;
	}
	public static void setShowing(boolean showing)
	{
		isShowing = showing;
	}
	public static WindowManager.LayoutParams getWindowParams(MemoryFloatingView view)
	{
		return view.windowParams;
	}
	public static void setCountdown(int countdown) {
		MemoryFloatingView.countdown = countdown;
	}
	public static void setTouchY(MemoryFloatingView view, float y)
	{
		view.touchY = y;
	}
	public static void setLastShowTime(MemoryFloatingView view, long time)
	{
		view.lastShowTime = time;
	}
	public static void setSmallMonsterAnimation(MemoryFloatingView view, AnimationDrawable animation)
	{
		view.smallMonsterAnimation = animation;
	}
	/**
	 * Centers the monster horizontally on the ball surface's width: 1080 wide with a 200-pixel
	 * bitmap gives monsterLeft = 440.
	 */
	public static void initMonsterSize(MemoryFloatingView view)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.small_monster_prepare);
		monsterLeft = (LeBallSurfaceView.screenWidth - bitmap.getWidth()) / 2;
		monsterHeight = bitmap.getHeight();
        monsterWidth = bitmap.getWidth();
	}
	/**
	 * Clears lastActionTime, then starts the installed-app scan, which reports to memoryListener.
	 */
	public static void resetMonitor(MemoryFloatingView memoryFloatingView)
	{
		memoryFloatingView.lastActionTime = 0;
		memoryFloatingView.memoryMonitor.startInstalledScan(memoryFloatingView.memoryListener);
	}
	public static ImageView getAlphaBackground(MemoryFloatingView view)
	{
		return view.alphaBackground;
	}
	public static SharedPreferences getPreferences(MemoryFloatingView view)
	{
		return view.preferences;
	}
	public static WindowManager.LayoutParams getFloatingLayoutParams()
	{
		return floatingLayoutParams;
	}
	public static View getFloatingView()
	{
		return floatingLayout;
	}
	public static LinearLayout getCenterLogo(MemoryFloatingView view)
	{
		return view.centerLogo;
	}
	public static int getCountdown()
	{
		return countdown;
	}
	public static FrameLayout getMemoryLayout(MemoryFloatingView view)
	{
		return view.memoryLayout;
	}
	public static View getMonsterView(MemoryFloatingView view)
	{
		return view.monsterView;
	}
	public static boolean isShowing()
	{
		return isShowing;
	}
	public static AnimationDrawable getMonsterAnimation(MemoryFloatingView view)
	{
		return view.monsterAnimation;
	}
	/**
	 * Collects the package of each activity that resolves MAIN + HOME with MATCH_DEFAULT_ONLY. The
	 * list is empty if none resolve, and may repeat a package that offers several home activities.
	 */
	private List<String> loadHomePackages() {
		List<String> c = new ArrayList<String>();
		PackageManager pm = getContext().getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
			c.add(info.activityInfo.packageName);
		}
		return c;
	}

	public static Handler getTalkHandler(MemoryFloatingView view)
	{
		return view.talkHandler;
	}
	public static float getTouchY(MemoryFloatingView view)
	{
		return view.touchY;
	}
	public static float getTouchX(MemoryFloatingView view)
	{
		return view.touchX;
	}
	public static boolean isAnimating(MemoryFloatingView view)
	{
		return view.isAnimating;
	}
	public static ImageView getBoomImage(MemoryFloatingView view)
	{
		return view.boomImage;
	}
	public static AnimationDrawable getSmallMonsterAnimation(MemoryFloatingView view)
	{
		return view.smallMonsterAnimation;
	}
	public static Handler getAnimHandler(MemoryFloatingView view)
	{
		return view.animHandler;
	}
	public static RotateAnimation getRotateAnimation(MemoryFloatingView view)
	{
		return view.rotateAnimation;
	}
	public static LinearInterpolator getInterpolator(MemoryFloatingView view)
	{
		return view.interpolator;
	}
	public static ImageView getInnerMoveImage(MemoryFloatingView view)
	{
		return view.innerMoveImage;
	}
	public static long getLastShowTime(MemoryFloatingView view)
	{
		return view.lastShowTime;
	}
	public static List getItemList(MemoryFloatingView view)
	{
		return view.itemList;
	}
	public static ImageView getLeftLogo(MemoryFloatingView view)
	{
		return view.leftLogo;
	}
	/**
	 * Static wrapper that lets helpers call the private refreshBalls().
	 */
	public static void refreshBalls(MemoryFloatingView view)
	{
		view.refreshBalls();
	}
	public static long getLastActionTime(MemoryFloatingView view)
	{
		return view.lastActionTime;
	}
	public static TextView getTalkText(MemoryFloatingView view)
	{
		return view.talkText;
	}

	// 显示 浮动窗口
	public final void show() {
		// A second show() while already showing does nothing, so the view is never added twice.
		if (!isShowing) {
			setCountdown(10);
			windowManager.addView(floatingLayout, floatingLayoutParams);
			isShowing = true;
			// Removing before sending keeps at most one queued message per code; both are posted
			// at once, MODE_SHOW first.
			animHandler.removeMessages(MODE_SHOW);
			animHandler.sendEmptyMessage(MODE_SHOW);
			animHandler.removeMessages(MODE_HIDE);
			animHandler.sendEmptyMessage(MODE_HIDE);
		}
	}

	// 记录加速统计数据
	public final void recordMemoryUsage(float memory) {
		int accelerateData;
		List<AccelerateRecordEntry> l = new ArrayList<AccelerateRecordEntry>();

		// todyaTime is the milliseconds elapsed since the start of today, so now minus todyaTime
		// is the day start used in the query below.
		long mCurrentData = System.currentTimeMillis();
		long todyaTime = mCurrentData - DateUtils.getDayStart(mCurrentData).getTimeInMillis();
		getContext();

		// The input is divided by 1024 twice before being compared with the total from
		// SystemInfo.getTotalMemory().
		memory = memory / 1024 / 1024;
		float totalMemory = SystemInfo.getTotalMemory();// 总内存
		float allMemory;
		
		// Worked example: 209715200 becomes 200, and against a total of 2000 that gives 10
		// percent.
		allMemory = memory *100/totalMemory;
		// Pattern "0" formats to a whole number with DecimalFormat's default half-even rounding,
		// so 12.5 becomes "12" and 13.5 becomes "14". Integer.valueOf then parses that string.
		DecimalFormat decimalFormat=new DecimalFormat("0"); 
		String p = decimalFormat.format(allMemory);
		accelerateData=Integer.valueOf(p);
		
		// From the start of the current day to now.
		l = AccelerateRecordDal.getInstance(getContext()).getByInterval(mCurrentData - todyaTime, mCurrentData);

		// If today already has a record, only the first one's count goes up and its stored
		// percentage is kept. Otherwise a new record is saved with today's percentage and a count
		// of 1. The percentage therefore comes from the day's first call.
		if(l.size()>0)
		{
			AccelerateRecordEntry record = l.get(0);
			record.count++;
			AccelerateRecordDal.getInstance(getContext()).update(record);
		}
		else
		{
			AccelerateRecordEntry record3 = new AccelerateRecordEntry();
			record3.timestamp = new Date().getTime();
			record3.acceleratePercentage = accelerateData;
			record3.count = 1;
			AccelerateRecordDal.getInstance(getContext()).insert(record3);
		}
	}

	@Override
	public final void onTap(int count) {
		// Count 1 shows the miss reaction. Count 2 picks one of three reactions at random, and
		// count 3 picks one of two. Each reaction shows talkText and posts message 5 to
		// talkHandler after 3000 ms. Any other count only clears the balls.
		switch (count){
			case 1: {
				refreshBalls();
				smallMonsterImage.setImageResource(R.drawable.anim_not_click);
				talkText.setVisibility(View.VISIBLE);
				talkText.setText("哎~哎~没打着！！");
				talkHandler.sendEmptyMessageDelayed(5, 3000);
				break;
			}
			case 2: {
				refreshBalls();
				talkText.setVisibility(View.VISIBLE);
				// (int)(Math.random() * 3) yields 0, 1 or 2 with equal chance, so every inner case
				// can be reached.
				switch ((int) (Math.random() * 3)) {
					case 0: {
						smallMonsterImage.setImageResource(R.drawable.anim_click_head);
						talkText.setText("哇~你看到星星了吗！！");
						talkHandler.sendEmptyMessageDelayed(5, 3000);
						break;
					}
					case 1: {
						smallMonsterImage.setImageResource(R.drawable.anim_click_face);
						talkText.setText("呜~不要打脸好吗！！");
						talkHandler.sendEmptyMessageDelayed(5, 3000);
						break;
					}
					case 2: {
						smallMonsterImage.setImageResource(R.drawable.anim_click_tooth);
						talkText.setText("哎呦！我的牙牙！！");
						talkHandler.sendEmptyMessageDelayed(5, 3000);
						break;
					}
				}
				break;
			}
			case 3: {
				refreshBalls();
				talkText.setVisibility(View.VISIBLE);
				switch ((int) (Math.random() * 2)) {
					case 0: {
						smallMonsterImage.setImageResource(R.drawable.anim_click_foot);
						talkText.setText("呜~疼死人家了！");
						talkHandler.sendEmptyMessageDelayed(5, 3000);
						break;
					}
					case 1: {
						smallMonsterImage.setImageResource(R.drawable.anim_click_black);
						talkText.setText("啊~都烧焦了！！");
						talkHandler.sendEmptyMessageDelayed(5, 3000);
						break;
					}
				}
				break;
			}
		}
		// Runs for every count, so the balls are cleared again after the matching case.
		refreshBalls();


	}
	// 隐藏 浮动窗口
	public final void hide() {
		// Does nothing unless showing, so repeated hide() calls are harmless.
		if (isShowing) {
			// removeView throws IllegalArgumentException when the view is not attached; catching
			// it still lets the flag and messages below be reset.
			try {
				windowManager.removeView(floatingLayout);
			} catch (IllegalArgumentException ignored) {
				// 如果浮动窗口没有显示则会报异常
			}

			// The count receiver stays registered: it is registered once, in the constructor.
			isShowing = false;
			// Drops any queued show or hide message so neither runs after the window is gone.
			animHandler.removeMessages(MODE_SHOW);
			animHandler.removeMessages(MODE_HIDE);
		}
	}

	/**
	 * Package-private listeners created in the constructor and shared with the helper classes.
	 */
	View.OnTouchListener touchListener;
	ScanResultListener memoryListener;
	public ProgressListener clickListener;

	/**
	 * Snaps the window to the nearer edge by the sign of x. On a 1080-wide screen, x = 120 becomes
	 * 540 with dockSide 2, and x = 0 becomes -540 with dockSide 1.
	 */
	public final void switchSide() {
		if (floatingLayoutParams.x > 0) { // 浮动窗口 x 坐标值 大于 0
			dockSide = 2;
			floatingLayoutParams.x = screenWidth / 2; // 停靠右侧
		} else { // 浮动窗口 x 坐标值 不大于 0
			dockSide = 1;
			floatingLayoutParams.x = -(screenWidth / 2);// 停靠左侧
		}
		// If the window is not on screen, only the params change, and the next show() adds the
		// view at the new x.
		if (floatingLayout.isShown()) { // 窗口可见
			windowManager.updateViewLayout(floatingLayout, floatingLayoutParams);
		}
	}

	// 判断前台是否为桌面
	@SuppressLint("NewApi")
	public final boolean isOnHomeScreen() {
		if (activityManager == null) {
			activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
		}
		// Above API 20 the first entry of getRunningAppProcesses is taken as the foreground
		// package; older releases use the top activity of the first running task. The result is
		// then checked against the home packages from the constructor.
		if (Build.VERSION.SDK_INT > 20) {
			topPackageName = activityManager.getRunningAppProcesses().get(0).processName;
		} else {
			topPackageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
		}
		return homePackages.contains(topPackageName);
	}

	public final void animateIn() {
		// Loads scale_in and runs it on memoryLayout; AnimationEndListener receives this instance.
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
		animation.setAnimationListener(new AnimationEndListener(this));
		memoryLayout.startAnimation(animation);
	}

	/***** 拖动、爆炸区（MemoryDragListener）******/
	public static int memoryPercent; // 内存占用百分比
	/**
	 * Public statics shared with the drag and blast helpers, which read and write them directly.
	 */
	public static int throwAngle;
	public static int pendingSmsCount;
	public static int pendingCallCount;
	private static int messageType; // 2 短信拦截，3 电话拦截，10 已查看
	public float slope;
	public float dragSlope;
	public float dragAngle;
	public BlastListener blastListener;
	private View dragView;
	private ImageView standImage;
	private AnimationDrawable standAnimation;
	private View areaView; // 底部爆炸区窗口
	private View blastArea;
	private ImageView blastImage;
	private AnimationDrawable blastAnimation;
	/**
	 * Never assigned in this class; setAreaParams must provide it before prepareDrag is first
	 * called.
	 */
	private WindowManager.LayoutParams areaParams;
	private boolean areaAdded;
	private boolean isDragging;
	private float lastRawX;
	private float lastRawY;

	/**
	 * Returns the shared static floating-window params, unlike getWindowParams(view), which
	 * returns the per-instance windowParams field.
	 */
	public static WindowManager.LayoutParams getWindowParams() {
		return floatingLayoutParams;
	}
	public static int getMessageType() {
		return messageType;
	}
	public static void setMessageType(int type) {
		messageType = type;
	}
	public static ImageView getStandImage(MemoryFloatingView view) {
		return view.standImage;
	}
	public static AnimationDrawable getStandAnimation(MemoryFloatingView view) {
		return view.standAnimation;
	}
	public static void setStandAnimation(MemoryFloatingView view, AnimationDrawable animation) {
		view.standAnimation = animation;
	}
	public static WindowManager.LayoutParams getAreaParams(MemoryFloatingView view) {
		return view.areaParams;
	}
	public static void setAreaParams(MemoryFloatingView view, WindowManager.LayoutParams params) {
		view.areaParams = params;
	}
	public static View getAreaView(MemoryFloatingView view) {
		return view.areaView;
	}
	public static View getBlastArea(MemoryFloatingView view) {
		return view.blastArea;
	}
	public static ImageView getBlastImage(MemoryFloatingView view) {
		return view.blastImage;
	}
	public static AnimationDrawable getBlastAnimation(MemoryFloatingView view) {
		return view.blastAnimation;
	}
	public static void setBlastAnimation(MemoryFloatingView view, AnimationDrawable animation) {
		view.blastAnimation = animation;
	}
	public static View getDragView(MemoryFloatingView view) {
		return view.dragView;
	}
	/**
	 * Returns memoryLayout, the same view that getMemoryLayout returns.
	 */
	public static View getBallView(MemoryFloatingView view) {
		return view.memoryLayout;
	}
	public static float getLastX(MemoryFloatingView view) {
		return view.lastRawX;
	}
	public static void setLastX(MemoryFloatingView view, float x) {
		view.lastRawX = x;
	}
	public static float getLastY(MemoryFloatingView view) {
		return view.lastRawY;
	}
	public static void setLastY(MemoryFloatingView view, float y) {
		view.lastRawY = y;
	}
	public static boolean isDragging(MemoryFloatingView view) {
		return view.isDragging;
	}
	public static void setDragging(MemoryFloatingView view, boolean dragging) {
		view.isDragging = dragging;
	}
	/**
	 * Returns talkHandler, so the refresh and talk messages share one handler.
	 */
	public static Handler getRefreshHandler(MemoryFloatingView view) {
		return view.talkHandler;
	}
	/** 按下时取消尚未执行的爆炸后恢复 */
	public static void cancelPending(MemoryFloatingView view) {
		// Code 2 equals MODE_HIDE, so this also drops the hide message that show() queued.
		view.animHandler.removeMessages(2);
	}
	/** 按下时把（隐藏的）爆炸区窗口加到底部 */
	public static void prepareDrag(MemoryFloatingView view) {
		// areaAdded keeps the area window from being added twice. It is added hidden and stays
		// attached after this.
		if (!view.areaAdded) {
			view.areaView.setVisibility(View.GONE);
			windowManager.addView(view.areaView, view.areaParams);
			view.areaAdded = true;
		}
	}
	/** 松手后靠边停靠 */
	public final void updateView() {
		// Delegates to switchSide(), so the window snaps to the left or right edge after release.
		switchSide();
	}
	/** 显示已用内存百分比 */
	public final void refreshMemory() {
		// Updates the shared static memoryPercent first, then shows it with a percent sign, for
		// example "63%".
		memoryPercent = SystemInfo.getMemoryUsagePercent(getContext());
		memoryInfoText.setText(memoryPercent + "%");
	}
}
