/*
 * Drives the settings screen for network-call interception by loading locally stored options into
 * a NetHeadSettingEntry, showing them in CheckBoxPreference rows, and editing that entry through
 * dialogs. onCreate builds the views, fills the entry from HarassSettings and the service, and
 * snapshots it with backupSettings. It then shows a progress dialog and posts an encrypted request
 * whose reply goes to EntryResponseHandler. Row clicks arrive in onClick, which either flips a box
 * and updates the entry or opens a dialog whose listener classes act back on this activity through
 * the static accessors at the end. On back, confirmExit compares the entry with the snapshot and
 * either finishes or offers to save, and saving uploads the entry through backFinish.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.harass.entity.NetUpDate;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BlackListManager;
import unnamed.NetContactsManager;
import unnamed.RedListManager;
import unnamed.WhiteListManager;
import unnamed.FactoryDialog;
import unnamed.ObjectTracer;
import unnamed.DbCallback;
import unnamed.FormParams;
import unnamed.NetworkUtil2;
import unnamed.StringCrypto;
import unnamed.NetHarassListSyncer;
import unnamed.ReLoginRunnable;
import unnamed.BootLockSettings;
import unnamed.PhoneRegionLookup;
import unnamed.Contact;
import unnamed.SyncManager;
import unnamed.ResponseParser;
import unnamed.ServerTime;
import unnamed.HarassSettings;
import unnamed.SettingHandler;
import unnamed.DismissClickListener2;
import unnamed.EditTouchListener;
import unnamed.CancelKeyListener;
import unnamed.SaveSettingResponseHandler;
import unnamed.ExitKeyListener;
import unnamed.SoundItemClickListener;
import unnamed.ConfirmClickListener2;
import unnamed.DismissFinishClickListener;
import unnamed.DisableSettingClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.ToggleSyncClickListener;
import unnamed.HarassSwitchClickListener;
import unnamed.CancelDialogClickListener2;
import unnamed.ConfirmListClickListener;
import unnamed.CloseDialogClickListener;
import unnamed.DownloadListClickListener;
import unnamed.DismissClickListener3;
import unnamed.ListFetchResponseHandler;
import unnamed.SaveListsThread;
import unnamed.EntryResponseHandler;
import unnamed.RefreshClickListener;
import unnamed.ModeSwitchClickListener;
import unnamed.KeyDismissListener;
import unnamed.TimeRangeClickListener;
import unnamed.ContactSyncRunnable;

/**
 * Registered as the click listener of every main-screen row in initView. The static accessors at
 * the end give the separate listener and handler classes access to its private fields and methods,
 * so those classes change the same settings, dialogs and lists this class reads.
 */
public class NetHeadSettingActivity extends Activity implements View.OnClickListener {

	/**
	 * 页面顶部
	 */
	private TitleBar titleBar;
	
	/**
	 * 是否启用来电验证
	 */
	private CheckBoxPreference interceptNightBox;
	
	/**
	 * 启用拦截中间的总的CheckBox
	 */
	private CheckBoxPreference interceptBox;

	/**
	 * 按照时间段拦截的CheckBox
	 */
	private CheckBoxPreference interceptTimeBox;

	/**
	 * 网络电话免拦截夜间时段的CheckBox
	 */
	private CheckBoxPreference interceptNightTimeBox;

	/**
	 * 短号码拦截的CheckBox
	 */
	private CheckBoxPreference shortNumLimitedBox;

	/**
	 * 夜间启用白名单CheckBox
	 */
	private CheckBoxPreference nightWhitelistBox;

	/**
	 * 同步手机通讯录中心的CheckBox
	 */
	private CheckBoxPreference syncContactsBox;

	/**
	 * 拦截回复响铃的CheckBox
	 */
	private CheckBoxPreference replySoundBox;

	/**
	 * 修改密码的CheckBox
	 */
	private CheckBoxPreference alterPasswordBox;
	
	/**
	 * 退出服务的CheckBox
	 */
	private CheckBoxPreference quitBox;
	
	/**
	 * 注销服务的CheckBox
	 */
	private CheckBoxPreference cancellationBox;
	
	/**
	 * 当前弹出的设置对话框
	 */
	private FactoryDialog dialog;

	/**
	 * Written only through setSyncDialog; the local variable of the same name in canceDialog
	 * shadows it, so opening that dialog leaves this field unchanged.
	 */
	private FactoryDialog syncDialog;
	
	/**
	 * Re-entry guards for the mode and time dialogs: the show methods return early while these are
	 * true, and they are cleared only through setModeDialogShown and setTimeDialogShown, so a
	 * listener has to reset them when its dialog closes or that dialog cannot open again.
	 */
	private Boolean modeDialogShown = false;
	private Boolean timeDialogShown = false;
	
	/**
	 * NetHeadSettingEntry对象保存页面配置的数据
	 */
	private NetHeadSettingEntry settings;
	
	/**
	 * 网络电话拦截模式选择
	 */
	private CheckBoxPreference modeBox;
	
	/**
	 * 网络电话拦截模式1
	 */
	private CheckBoxPreference modeOneBox;
	
	/**
	 * 网络电话拦截模式2
	 */
	private CheckBoxPreference modeTwoBox;

	/**
	 * 时间段一的起始时间
	 */
	private EditText timeOneStart;
	
	/**
	 * 时间段一的结束时间
	 */
	private EditText timeOneEnd;
	
	/**
	 * 时间段二的起始时间
	 */
	private EditText timeTwoStart;
	
	/**
	 * 时间段二的结束时间
	 */
	private EditText timeTwoEnd;
	
	/**
	 * 时间段三的起始时间
	 */
	private EditText timeThreeStart;

	/**
	 * 时间段三的结束时间
	 */
	private EditText timeThreeEnd;
	
	/**
	 * 时间段一的Layout
	 */
	private LinearLayout timeOneLayout;

	/**
	 * 时间段二的Layout
	 */
	private LinearLayout timeTwoLayout;

	/**
	 * 时间段三的Layout
	 */
	private LinearLayout timeThreeLayout;

	/**
	 * 时间段类型1
	 */
	private String timeRangeOne;
	
	/**
	 * 时间段类型2
	 */
	private String timeRangeTwo;
	
	/**
	 * 时间段类型3
	 */
	private String timeRangeThree;

	/**
	 * 保存时间一的StringBuffer
	 */
	private StringBuffer timeBufferOne;

	/**
	 * 保存时间二的StringBuffer
	 */
	private StringBuffer timeBufferTwo;

	/**
	 * 保存时间三的StringBuffer
	 */
	private StringBuffer timeBufferThree;
	
	/**
	 * NetHarassEntryService的实例对象
	 */
	private NetHarassEntryService harassService;
	
	/**
	 * ProgressDialog的实例对象，作为等待dialog，注意生命周期的管理
	 */
	private ProgressDialog progressDialog;
	
	private NetUpDate netUpdate = new NetUpDate();
	
	/**
	 * 最后需要结束，或者重新设置界面，如果值改变了就提示，
	 * 这个NetHeadSettingEntry是备份整个页面加载出来时的值
	 */
	private NetHeadSettingEntry originalSettings;
	
	/**
	 * 云端名单
	 */
	private List<Contact> cloudList;
	
	/**
	 * 本地黑名单
	 */
	private List<BlackListEntity> blackList;
	
	/**
	 * 本地白名单
	 */
	private List<WhiteListEntity> whiteList;
	
	/**
	 * 本地红名单
	 */
	private List<RedListEntity> redList;
	
	private List<WhiteListEntity> tempWhiteList = new ArrayList<WhiteListEntity>();
	
	/**
	 * 本地设置存储
	 */
	private HarassSettings settingsStore;
	
	/**
	 * 页面的消息处理Handler
	 */
	private Handler handler = new SettingHandler(this);
	
	/**
	 * Not read by this class's own methods; other classes share it through isLocalSynced and
	 * setLocalSynced.
	 */
	private boolean localSynced = false;
	
	/**
	 * 标题栏按钮的点击监听
	 */
	View.OnClickListener titleClickListener = new ToggleSyncClickListener(this);

	/**
	 * Created by confirmExit only when something changed; kept as a field so getBackDialog can
	 * hand it to the save and discard listeners.
	 */
	private FactoryDialog backDialog;
	
	/**
	 * 获取云端全部名单
	 */
	private void getAllList(){
		
		// Builds a JSON request carrying IMEI and IMSI (a null IMSI is sent as an empty string),
		// encrypts its text as UTF-8 and posts it as the single form field jsonStringAndroid.
		// ListFetchResponseHandler handles the reply asynchronously, so this method returns before
		// any list arrives.
		try {
			SyncManager sm = SyncManager.getInstance();
			ListFetchResponseHandler handler = new ListFetchResponseHandler(this);
			JSONObject param = new JSONObject();
			param.put("IMEI", BootLockSettings.getImei(this));
			param.put("IMSI", BootLockSettings.getImsi(this) == null ? "" : BootLockSettings.getImsi(this));
			// getNetValue posts to the same URL with a different UUID value and an extra phone
			// field, so in this file this value is what tells the two requests apart.
			param.put("UUID", 123);
			param.put("time", ServerTime.formatLoginTimeStamp(this));
			param.toString();
			ObjectTracer.clearTraces();
			String str = StringCrypto.encrypt(param.toString(), "utf-8");
			FormParams requestParams = new FormParams();
			requestParams.put("jsonStringAndroid", str);
			sm.httpClient.post("http://cloud-guard.example:10453/CallManager2.0/Cloud/getAndroidResult", requestParams, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 向云端请求数据
	 */
	private void getNetValue(){
		// Without a network, the waiting dialog opened by onCreate is closed here, because no
		// response handler will run to close it.
		if(!NetworkUtil2.isNetworkAvailable(this)){
			dismissDialog();
			Toast.makeText(this, "请检查您的网络，设置同步失败", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			SyncManager sm = SyncManager.getInstance();
			EntryResponseHandler handler = new EntryResponseHandler(this);
			JSONObject param = new JSONObject();
			param.put("IMEI", BootLockSettings.getImei(this));
			// Unlike getAllList, a null IMSI is put as is, and JSONObject.put with a null value
			// removes the key, so the field is then absent.
			param.put("IMSI", BootLockSettings.getImsi(this));
			param.put("phone", NetHarassEntryService.getInstance(this).getNetHeadPhoneCall());
			param.put("UUID", 118);
			param.put("time", ServerTime.formatLoginTimeStamp(this));
			param.toString();
			ObjectTracer.clearTraces();
			String str = StringCrypto.encrypt(param.toString(), "utf-8");

			FormParams requestParams = new FormParams();
			requestParams.put("jsonStringAndroid", str);
			// The post is asynchronous, so the waiting dialog opened in onCreate is still showing
			// when this method returns.
			sm.httpClient.post("http://cloud-guard.example:10453/CallManager2.0/Cloud/getAndroidResult", requestParams, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * 读取本地配置并显示到页面
	 */
	private void getValue() {
		
		 //------------------- 初始化时间段数据
		List<String> timeRanges = new ArrayList<String>();
		// Range one must be at least five characters long; for example, a stored "8:00" (four
		// characters) triggers the reset. When it does, all four stored ranges are rewritten to
		// defaults, not only the first.
		if (TextUtils.isEmpty(settingsStore.getNetHeadTime1()) || settingsStore.getNetHeadTime1().length() < 5) {
			settingsStore.setNetHeadTime1("22:00-07:00");
			settingsStore.setNetHeadTime2("00:00-23:59");
			settingsStore.setNetHeadTime3("00:00-23:59");
			settingsStore.setNetHeadEveningTime("00:00-23:59");
		}
		timeRangeOne = settingsStore.getNetHeadTime1();
		// Ranges two and three are always reset in memory to the whole day whatever the store
		// holds, so range one is the only range that reaches settings.time from storage.
		timeRangeTwo = "00:00-23:59";
		timeRangeThree = "00:00-23:59";
		timeRanges.add( timeRangeOne);
		timeRanges.add( timeRangeTwo);
		timeRanges.add( timeRangeThree);
		
		/**
		 * 总开关状态
		 */
		settings.result = settingsStore.isNetHeadEnabled();

		/**
		 * 起始时间拆分为3个时间范围
		 */
		settings.time = timeRanges;
		interceptTimeBox.setSummary(timeRangeOne);

		/**
		 * 拦截模式默认为0
		 */
			settings.mode = 0;
			
		/**
		 * 来电验证开关状态
		 */
		settings.night_status = settingsStore.isNetHeadWhiteEnabled();

		/**
		 * 免拦截夜间时间段
		 */
		settings.night_time =  settingsStore.getNetHeadEveningTime();

		/**
		 * 免拦截夜间时间段 的是否启用白名单状态
		 */
		settings.white_status = settingsStore.isNetHeadWhiteEnabledAlt();
	
		// Contact-sync state comes from the service rather than HarassSettings, and onClick writes
		// it back to the service.
		settings.upDate = harassService.getNetHeadPhoneSynchron();
		/**
		 * 拦截回复响铃类型
		 */
		settings.song = settingsStore.prefs.getInt("phone_Net_Sound_Type",0);
	//设置短号码拦截开关
		settings.limitShortNum = settingsStore.isShortNumSwitch();
		
		
		/**
		 * 以下是在界面上更新配置文件
		 */
			// 拦截电话 的总开关
			if (settings.result) {
				this.interceptBox.setSummary(getString(R.string.net_head_severce_open));
			} else {
				this.interceptBox.setSummary(getString(R.string.net_head_severce));
			}
			
			// 标记同步通讯录
			syncContactsBox.setChecked(settings.upDate);
				// 非拦截时间段 的时间段
				interceptNightTimeBox.setSummary(settings.night_time);

			// 标记免拦截夜间时段 的白名单启用
			nightWhitelistBox.setChecked(settingsStore.isNetHeadWhiteEnabledAlt().booleanValue());
			// 标记来电验证的启用
			interceptNightBox.setChecked(settingsStore.isNetHeadWhiteEnabled().booleanValue());
			// soundTypeToIndex maps the stored type into this array; for example, stored type 5
			// shows entry 3 and an unknown type 0 shows entry 1, so the array needs at least four
			// entries.
			String[] sounds = getResources().getStringArray(R.array.reply_sound_array); 
			replySoundBox.setSummary(sounds[soundTypeToIndex(settings.song)]);

		// The snapshot is taken after every field is loaded, so confirmExit later sees only the
		// user's edits as differences.
		backupSettings(settings);
	}
	
	/**
	 * 备份
	 * @param settings
	 */
	public final void backupSettings(NetHeadSettingEntry settings) {
		// Builds a fresh entry on each call, so later changes to the scalar fields of settings do
		// not reach the snapshot; upDate is not copied.
		originalSettings = new NetHeadSettingEntry();
		originalSettings.mode = settings.mode;
		originalSettings.night_status = settings.night_status;
		originalSettings.night_time = settings.night_time;
		originalSettings.result = settings.result;
		originalSettings.song = settings.song;
		originalSettings.time = settings.time;
		originalSettings.white_status = settings.white_status;
		originalSettings.limitShortNum=settings.limitShortNum;
	}
	
	/**
	 * 初始化等待对话框
	 */
	private void initDialog(){
		// The dialog cannot be cancelled, so the back key cannot close it while a request is
		// pending; showWaitingMessage(3) adds a key listener for that case. showWaitingMessage
		// does nothing while this field is null.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
	
	}
	
	/**
	 * 初始化页面并同步云端设置
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: settingsStore and harassService must exist before initView and getValue
		// read them, the views must exist before getValue writes summaries into them, and
		// initDialog must run before showWaitingMessage, which returns silently on a null dialog.
		settings = new NetHeadSettingEntry();
		settingsStore = HarassSettings.getInstance(this);
		harassService = NetHarassEntryService.getInstance(this.getApplicationContext());
		setContentView(R.layout.activity_harass_netcall_setting);
		initView();
		getValue();
		initDialog();
		// Message 1 uses the sync string; getNetValue closes the dialog itself when offline.
		showWaitingMessage(1);
		getNetValue();
	}
	/**
	 * 弹出时间段设置对话框
	 */
	private void showTimeDialog(final int mode){
		if(timeDialogShown){
			return;
		}
		timeDialogShown = true;
		// The buffers are recreated each time the dialog opens, so every new time dialog starts
		// with empty buffers.
		timeBufferOne = new StringBuffer();
		timeBufferTwo = new StringBuffer();
		timeBufferThree = new StringBuffer();
		// The shared dialog field is overwritten here, so getDialog returns this time dialog until
		// another dialog replaces it.
		dialog = new FactoryDialog(this);
		View layout = View.inflate(this, R.layout.activity_harass_netcall_setting_dialog, null);
		dialog.setTitle(getString(R.string.cmcc_warm));

		timeOneStart = (EditText) layout.findViewById(R.id.edit1_f);
		timeOneEnd = (EditText) layout.findViewById(R.id.edit1_s);
		timeTwoStart = (EditText) layout.findViewById(R.id.edit2_f);
		timeTwoEnd = (EditText) layout.findViewById(R.id.edit2_s);
		timeThreeStart = (EditText) layout.findViewById(R.id.edit3_f);
		timeThreeEnd = (EditText) layout.findViewById(R.id.edit3_s);
		timeOneLayout = (LinearLayout) layout.findViewById(R.id.time1);
		timeTwoLayout = (LinearLayout) layout.findViewById(R.id.time2);
		timeThreeLayout = (LinearLayout) layout.findViewById(R.id.time3);

		dialog.addView(layout);
		
		/**
		 * 根据弹出对话框的模式，显示要设置的时间段数量
		 */
		switch(mode){
		// Mode 0 shows only range one. Modes 1 and 2 hide ranges two and three and leave range one
		// as the layout inflated it, and any other mode changes no visibility.
		case 0:
			timeOneLayout.setVisibility(View.VISIBLE);
			timeTwoLayout.setVisibility(View.GONE);
			timeThreeLayout.setVisibility(View.GONE);
			break;
		case 1:
			timeTwoLayout.setVisibility(View.GONE);
			timeThreeLayout.setVisibility(View.GONE);
			break;
		case 2:
			timeTwoLayout.setVisibility(View.GONE);
			timeThreeLayout.setVisibility(View.GONE);
			break;
		}
		
		String[] tempOne;
		String[] tempTwo;
		String[] tempThree;
		String[] tempNight;
		
		String timeOne = timeRangeOne;
		String timeTwo = timeRangeTwo;
		String timeThree = timeRangeThree;
		String timeNight = settings.night_time;

		// A range is split only if it contains a dash and is longer than five characters. For
		// example, "22:00-07:00" gives ["22:00","07:00"], while "" or "22:00" falls back to the
		// fixed pair.
		if( timeOne.contains("-") && timeOne.length() > 5){
			tempOne = timeOne.split("-");
		}else{
			tempOne = new String[]{"06:00","07:00"};
		}
		if( timeTwo.contains("-") && timeTwo.length() > 5){
			tempTwo = timeTwo.split("-");
		}else{
			tempTwo = new String[]{"00:00","23:59"};
		}
		if( timeThree.contains("-") && timeThree.length() > 5){
			tempThree = timeThree.split("-");
		}else{
			tempThree = new String[]{"00:00","23:59"};
		}
		if( timeNight.contains("-") && timeNight.length() > 5){
			tempNight = timeNight.split("-");
		}else{
			tempNight = new String[]{"00:00","23:59"};
		}

		//分析设置值，并显示到界面上
		if (mode == 2) {
			// Mode 2 edits the night no-intercept range and reuses the range-one fields for it.
			timeOneStart.setText(tempNight[0]);
			timeOneEnd.setText(tempNight[1]);
		} else {
			timeOneStart.setText(tempOne[0]);
			timeOneEnd.setText(tempOne[1]);
		}
		timeTwoStart.setText(tempTwo[0]);
		timeTwoEnd.setText(tempTwo[1]);
		timeThreeStart.setText(tempThree[0]);
		timeThreeEnd.setText(tempThree[1]);
		
		// The mode goes to TimeRangeClickListener, which receives the same value this method used
		// to choose the source of range one.
		dialog.setButtonOnClickListener(R.id.btn_left, new TimeRangeClickListener(this,mode));
		dialog.setButtonOnClickListener(R.id.btn_middle, new DismissClickListener2(this));
		
		// A single touch listener instance serves all six fields.
		EditTouchListener listener = new EditTouchListener(this);
		dialog.setOnKeyListener(new CancelKeyListener(this));
		timeOneStart.setOnTouchListener(listener);
		timeOneEnd.setOnTouchListener(listener);
		timeTwoStart.setOnTouchListener(listener);
		timeTwoEnd.setOnTouchListener(listener);
		timeThreeStart.setOnTouchListener(listener);
		timeThreeEnd.setOnTouchListener(listener);
		dialog.show();
	}
	
	/**
	 * 点击选择拦截模式的对话框
	 * 默认选择的值根据模式做相应的改变
	 */
	private void showDialogModeFactory() {
		if(modeDialogShown){
			return;
		}
		modeDialogShown = true;
		dialog = new FactoryDialog(this);
		View layout = View.inflate(this, R.layout.activity_harass_netcall_setting_mode_dialong, null);
		dialog.setTitle(getString(R.string.cmcc_warm));
		
		modeOneBox = (CheckBoxPreference) layout.findViewById(R.id.harass_cloud_setting_setMode1);//生成每个layout的CheckBox
		modeTwoBox = (CheckBoxPreference) layout.findViewById(R.id.harass_cloud_setting_setMode2);//生成每个layout的CheckBox
		modeBox = (CheckBoxPreference) layout.findViewById(R.id.harass_cloud_setting_setMode);//生成每个layout的CheckBox
		dialog.addView(layout);
		dialog.setAllButtonGone();
		// When interception is on, the master box is checked and mode 0 or 1 checks the matching
		// option; any other mode leaves both options as inflated. When interception is off, all
		// three boxes are cleared.
		if(settings.result) {
			switch(settings.mode ) {
			case 0:
				modeOneBox.setChecked(true);
				modeTwoBox.setChecked(false);
				break;
			case 1:
				modeTwoBox.setChecked(true);
				modeOneBox.setChecked(false);
				break;
			}
			modeBox.setChecked(true);
		} else {
			modeBox.setChecked(false);
			modeOneBox.setChecked(false);
			modeTwoBox.setChecked(false);
		}
		
		// The same listener instance is attached to all three boxes.
		ModeSwitchClickListener clickListener = new ModeSwitchClickListener(this);
		dialog.setOnKeyListener(new KeyDismissListener(this));
		modeOneBox.setOnClickListener(clickListener);
		modeTwoBox.setOnClickListener(clickListener);
		modeBox.setOnClickListener(clickListener);

		dialog.show();

	}

	/**
	 * 点击拦截回复响铃对按钮对应的铃声对话框
	 */
	private void showSoundDialog(){
		// Without a ready SIM, no dialog appears and only a toast is shown.
		if(!BootLockSettings.isSimReady(this)){
			Toast.makeText(this, R.string.sim_no, Toast.LENGTH_LONG).show();
			return;
		}
		dialog = new FactoryDialog(this);
		dialog.setAllButtonGone();
		dialog.setTitle(R.string.harass_phone_intercept_reply_sound);
		
		// The preselected row is the index of the current sound type, and SoundItemClickListener
		// handles the choice.
		dialog.setSingleChoiceItems(getResources().getStringArray(R.array.reply_sound_array), 
				soundTypeToIndex( settings.song), new SoundItemClickListener(this));
		
		dialog.show();
	}
	
	/**
	 * int型的声音类型转化到索引的枚举
	 * @param type 声音类型，1、2、5分别对应索引0、2、3，其余为1
	 * @return
	 */
	public static int soundTypeToIndex(int type){
		// Examples: type 1 gives 0, type 2 gives 2, type 5 gives 3, and any other value, such as 0
		// or 3, gives 1, so index 1 is the fallback.
		switch(type){
		case 1:
			return 0;
		case 2:
			return 2;
		case 5:
			return 3;
		default:
			return 1;
		}
	}
	
	/**
	 * 把"时:分"格式的时间拆分为整数数组
	 */
	public static int[] parseTimeParts(String time) {
		// "07:30" gives [7, 30], and "7" gives [7, 0] because the second slot keeps its default.
		// Three parts such as "1:2:3" throw ArrayIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException.
		String[] parts = time.split(":");
		int[] result = new int[2];
		for (int i = 0; i < parts.length; i++) {
			result[i] = Integer.parseInt(parts[i]);
		}
		return result;
	}
	
	/**
	 * 退出时弹出未保存的对话框
	 * @param context
	 */
	private void confirmExit(Context context){
		// Compares the current entry with the snapshot field by field. For time, only the first
		// range is compared, which needs both lists to be non-empty; mode and upDate are not
		// compared.
		boolean flag = 
				originalSettings.result == settings.result &&
				originalSettings.song == settings.song &&
				originalSettings.time.get(0).equals(settings.time.get(0)) &&
				originalSettings.night_status == settings.night_status &&
				TextUtils.equals(originalSettings.night_time, settings.night_time) &&
				originalSettings.white_status == settings.white_status &&
				originalSettings.limitShortNum==settings.limitShortNum; 
		// Any difference opens a prompt, with OK going to ConfirmClickListener2 and cancel to
		// DismissFinishClickListener; with no difference the activity finishes at once.
		if(!flag){
			backDialog = new FactoryDialog(context);
			backDialog.setTitle(R.string.cmcc_warm);
			backDialog.setMsg(R.string.harass_net_login_back_setting_warm);
			
			backDialog.mBtnOK.setOnClickListener(new ConfirmClickListener2(this));
			backDialog.mBtnCancel.setOnClickListener(new DismissFinishClickListener(this));
			// Showing is skipped on a finishing activity, whose window can no longer host a
			// dialog.
			if(!isFinishing()){
				backDialog.show();
			}
		} else{
			finish();
		}
	}
	
	/**
	 * 提交当前设置
	 */
	private void backFinish(){
		// The progress dialog is recreated before the saving message is shown, and upload results
		// arrive in SaveSettingResponseHandler.
		initDialog();
		showWaitingMessage(0);
		try {
			SyncManager.getInstance().uploadNetHeadSetting(settings,NetHeadSettingActivity.this,new SaveSettingResponseHandler(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 初始化设置页面主要用到的对象
	 */
	private void initView() {
		// Every row view must exist in the layout; initView only finds and wires the views, while
		// getValue fills their state.
		titleBar = (TitleBar) findViewById(R.id.tb);

		// 是否启用来电验证
		interceptNightBox = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_night);
		// 启用拦截的总开关CheckBox
		interceptBox = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept);
		// 按照时间段拦截的CheckBox
		interceptTimeBox = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_time);
		// 网络电话免拦截夜间时段的CheckBox
		interceptNightTimeBox = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_night_time);
		
		shortNumLimitedBox = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_shortnum_limited_cb);
		// 夜间启用白名单CheckBox
		nightWhitelistBox = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_night_whitelist);
		// 同步手机通讯录中心的CheckBox
		syncContactsBox = (CheckBoxPreference) findViewById(R.id.harass_synchronous_contacts);
		// 拦截回复响铃的CheckBox
		replySoundBox = (CheckBoxPreference) findViewById(R.id.harass_phone_intercept_reply_sound);
		alterPasswordBox = (CheckBoxPreference) findViewById(R.id.harass_phone_alter_password);
		quitBox = (CheckBoxPreference) findViewById(R.id.harass_phone_quit);
		cancellationBox = (CheckBoxPreference) findViewById(R.id.harass_phone_cancellation);

		// All rows share this activity as their listener, and onClick dispatches by view id.
		interceptNightBox.setOnClickListener(this);
		interceptBox.setOnClickListener(this);
		interceptTimeBox.setOnClickListener(this);
		interceptNightTimeBox.setOnClickListener(this);
		shortNumLimitedBox.setOnClickListener(this);
		nightWhitelistBox.setOnClickListener(this);
		syncContactsBox.setOnClickListener(this);
		replySoundBox.setOnClickListener(this);
		alterPasswordBox.setOnClickListener(this);
		quitBox.setOnClickListener(this);
		cancellationBox.setOnClickListener(this);
		
		// The title button and the title text get separate listeners.
		titleBar.setButton(null, titleClickListener);
		titleBar.setOnTitleClickListener(new RefreshClickListener(this));
		// The short-number box is set straight from the store here, not from settings; getValue
		// then copies the same store value into settings.
		shortNumLimitedBox.setChecked(settingsStore.isShortNumSwitch());
	}
	
	
	/**
	 * 
	 * @param context
	 * @param mode 为零表示启用拦截；为1表示启用来电验证
	 */
	private void showImportDialog(final Context context, final int mode ){
		// A local dialog rather than the field, so it is handed to both listeners.
		final FactoryDialog dialog = new FactoryDialog(context);
		dialog.setTitle(getString(R.string.cmcc_warm));
		
		dialog.setButtonText(R.id.btn_left, "导入");
		dialog.setButtonText(R.id.btn_middle, "不导入");

		dialog.setMsg(getString(R.string.harass_set_toggle_mode_hint));
		
		// The mode goes to DownloadListClickListener; onClick passes 0 for the master switch and 1
		// for call verification.
		dialog.setButtonOnClickListener(R.id.btn_left, new DownloadListClickListener(this, dialog, context, mode));
		dialog.setButtonOnClickListener(R.id.btn_middle, new DismissClickListener3(this, dialog));
		
		dialog.show();
	}
	
	
	/**
	 * 弹出蒙版提醒
	 * @param mess
	 */
	private void showWaitingMessage(int mess){
		// Does nothing while the dialog is null or already showing, so the message of a visible
		// dialog is never changed here; callers dismiss first to switch messages, as
		// saveListsThread does.
		if(progressDialog == null){
			return;
		}
		if(progressDialog.isShowing()){
			return;
		}
		// Value 0 uses the waitingsave string and 1 uses waitingsyc. Values 2 and 3 share
		// waitingnum, and 3 also installs ExitKeyListener; any other value shows the dialog with
		// its previous message.
		switch(mess){
		case 0:
			progressDialog.setMessage(getResources().getString(R.string.waitingsave));
			break;
		case 1:
			progressDialog.setMessage(getResources().getString(R.string.waitingsyc));
			break;
		case 2:
			progressDialog.setMessage(getResources().getString(R.string.waitingnum));
			break;
		case 3:
			progressDialog.setMessage(getResources().getString(R.string.waitingnum));
			progressDialog.setOnKeyListener(new ExitKeyListener(this));
			break;
		}
		if(!isFinishing()){
			progressDialog.show();
		}
	}
	
	/**
	 * 初始化名单版本并结束页面
	 */
	private void initNetDataVersion(){
		
		// Resets list versions through the service, then closes the waiting dialog and finishes
		// the activity, so callers should expect the screen to close.
		NetHarassEntryService.getInstance(this).initListVer();

		dismissDialog();
		finish();
	}
	
	/**
	 * 隐藏蒙版
	 */
	private void dismissDialog(){
		if(progressDialog == null){
			return;
		}
		// Dismissal is skipped on a finishing activity, where the dialog goes away with the
		// window.
		if(progressDialog != null && 
				progressDialog.isShowing() && !this.isFinishing()){
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 处理云端返回结果，已退出登录时返回false
	 * @param arrayList1
	 * @param arrayList2
	 * @param arrayList3
	 * @param arrayList4
	 * @return
	 * @throws JSONException
	 */
	private boolean processCloudResult(String result, List<Contact> arrayList1, 
			List<BlackListEntity> arrayList2, List<WhiteListEntity> arrayList3, 
			List<RedListEntity> arrayList4) throws JSONException {
		// A logout flag in the reply stops processing: the waiting dialog is closed and
		// ReLoginRunnable goes through runOnUiThread, which runs it at once on the UI thread or
		// posts it there from any other thread.
		if(ResponseParser.parseLoginOutFlag(result)){
			dismissDialog();
			runOnUiThread(new ReLoginRunnable(this));
			return false;
		}
		// Otherwise the reply and the four caller-supplied lists go to NetHarassListSyncer, and
		// the method reports true.
		NetHarassListSyncer n = new NetHarassListSyncer();
		n.syncHarassLists(this, result, true, arrayList1, arrayList2, arrayList3, arrayList4);
		return true;
	}
	
	/**
	 * 开启保存名单的线程
	 * @param list
	 */
	private void saveListsThread( List<List<String>> list){
		// The current dialog is dismissed first because showWaitingMessage ignores a dialog that
		// is already showing; the number message then shows while SaveListsThread runs on its own
		// thread.
		dismissDialog();
		showWaitingMessage(2);
		new SaveListsThread(this,list).start();
	}
	
	/**
	 * 用云端名单覆盖本地黑、白、红名单
	 */
	public final void importLists(BlackListManager blackTable, WhiteListManager whiteStore,
			RedListManager redStore, NetContactsManager listStore) {
		// Snapshots the entries the three managers hold, clears them and listStore, then writes
		// each number back through the history DALs with the current time and a looked-up region.
		PhoneRegionLookup regionLookup = PhoneRegionLookup.getInstance(this);
		BlackHistoryDal blackDal = BlackHistoryDal.getInstance(this);
		WhiteHistoryDal whiteDal = WhiteHistoryDal.getInstance(this);
		RedHistoryDal redDal = RedHistoryDal.getInstance(this);
		// The transaction is opened on the database from the black-list DAL's helper, so the
		// clears and inserts between beginTransaction and endTransaction commit together wherever
		// they use that same database.
		SQLiteDatabase database = blackDal.getmDbHelper().getmDatabase().openDatabase((DbCallback) null);
		List<BlackListEntity> blacks = blackTable.getAllEntries();
		List<WhiteListEntity> whites = whiteStore.getAll();
		List<RedListEntity> reds = redStore.getAll();
		database.beginTransaction();
		blackTable.clearBlacklist();
		whiteStore.clearAll();
		redStore.clearAll();
		listStore.clearAll();
		for (BlackListEntity entity : blacks) {
			BlackListEntity newEntity = new BlackListEntity();
			newEntity.setPhoneNumber(entity.getPhoneNumber());
			newEntity.setDateTime(System.currentTimeMillis());
			newEntity.setAttribution(regionLookup.getRegion(entity.getPhoneNumber()));
			// Every rewritten black entry is set to block both calls and SMS, whatever type it had
			// before.
			newEntity.setBlockedType(BlockEntries.Calls_Sms);
			blackDal.insertItem(newEntity);
		}
		for (WhiteListEntity entity : whites) {
			WhiteListEntity newEntity = new WhiteListEntity();
			newEntity.setPhoneNumber(entity.getPhoneNumber());
			newEntity.setDateTime(System.currentTimeMillis());
			newEntity.setAttribution(regionLookup.getRegion(entity.getPhoneNumber()));
			whiteDal.insertItem(newEntity);
		}
		for (RedListEntity entity : reds) {
			RedListEntity newEntity = new RedListEntity();
			newEntity.setPhoneNumber(entity.getPhoneNumber());
			newEntity.setDateTime(System.currentTimeMillis());
			newEntity.setAttribution(regionLookup.getRegion(entity.getPhoneNumber()));
			redDal.insertItem(newEntity);
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		// initNetDataVersion finishes the activity, but setLocalRed still runs afterward because
		// finish does not stop this method.
		initNetDataVersion();
		RedNumSharedPreference.getInstance(this).setLocalRed();
	}

	/**
	 * 确认是否将云端名单同步到本地
	 * @param lists
	 */
	public final void confirmCloudSync(final List<List<String>> lists){
		// The lists and the local dialog are both handed to ConfirmListClickListener.
		FactoryDialog dialog = new FactoryDialog(this);
		dialog.setTitle(getString(R.string.cmcc_warm));
		
		dialog.setMsg("是否将云端红、白、黑名单同步到本地？这个操作将会覆盖本地名单。");

		dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmListClickListener(this, dialog, lists));
		dialog.setButtonOnClickListener(R.id.btn_middle, new CloseDialogClickListener(this, dialog));
		
		dialog.show();
	}
	
	/**
	 * 弹出注销对话框
	 */
	private void canceDialog() {
		// The checkbox starts checked and is handed to HarassSwitchClickListener, which can then
		// read the user's choice.
		FactoryDialog syncDialog = new FactoryDialog(this);
		syncDialog.setTitle(getString(R.string.cmcc_warm));
		
		final View view = View.inflate(this, R.layout.dialog_import_record, null);
		syncDialog.addView(view);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.confirm_import);
		checkBox.setChecked(true);
		checkBox.setText(getString(R.string.logout_data_export_to_local));
		TextView topMessage = (TextView) view.findViewById(R.id.dialog_main_msg_tv);
		topMessage.setText("确定注销服务吗？注销后云端将不再提供骚扰电话拦截服务");
		// 0xff000000 is opaque black in ARGB.
		topMessage.setTextColor(0xff000000);
		syncDialog.setButtonOnClickListener(R.id.btn_left, new HarassSwitchClickListener(this, syncDialog, checkBox));
		syncDialog.setButtonOnClickListener(R.id.btn_middle, new CancelDialogClickListener2(this, syncDialog));
		syncDialog.show();
	}
	
	/**
	 * 弹出退出对话框
	 */
	private void quitDialog() {
		// Same layout and checkbox as canceDialog, with the logout hint text and
		// DisableSettingClickListener as the confirm action.
		final FactoryDialog dialog = new FactoryDialog(this);
		dialog.setTitle(getString(R.string.cmcc_warm));
		
		final View view = View.inflate(this, R.layout.dialog_import_record, null);
		dialog.addView(view);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.confirm_import);
		checkBox.setChecked(true);
		checkBox.setText(getString(R.string.logout_data_export_to_local));
		TextView topMessage = (TextView) view.findViewById(R.id.dialog_main_msg_tv);
		topMessage.setText(getString(R.string.net_harass_logout_hint));
		topMessage.setTextColor(0xff000000);
		dialog.setButtonOnClickListener(R.id.btn_left, new DisableSettingClickListener(this, dialog, checkBox));
		dialog.setButtonOnClickListener(R.id.btn_middle, new DismissDialogClickListener(this, dialog));
		dialog.show();
	}
	
	/**
	 * 处理点击事件,根据Id
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.harass_cloud_setting_intercept_night:
			// Turning verification off happens here and also clears the night-whitelist flag;
			// turning it on goes through showImportDialog with mode 1.
			if (interceptNightBox.isChecked()){
				interceptNightBox.toggle();
				this.settings.night_status = interceptNightBox.isChecked();
				this.settings.white_status = false;
			}else{
				showImportDialog(this, 1);
			}
			
			break;
		case R.id.harass_cloud_setting_intercept:
			// Switching interception off resets mode to 0, while switching it on is left to the
			// import dialog with mode 0.
			if (interceptBox.isChecked()){
				interceptBox.toggle();
				this.settings.result = interceptBox.isChecked();
				this.settings.mode=0;
				break;
			}
			showImportDialog(this, 0);
			break;
		case R.id.harass_cloud_setting_intercept_time:
			// Only modes 0 and 1 open the time dialog; any other mode ignores the click.
			switch (settings.mode) {
			case 0:
				showTimeDialog(0);
				break;
			case 1:
				showTimeDialog(1);
				break;
			}
			break;
		case R.id.harass_phone_intercept_reply_sound:
			showSoundDialog();
			break;
		case R.id.harass_cloud_setting_shortnum_limited_cb:
			// toggle flips the box first, so isChecked below already reads the new state.
			shortNumLimitedBox.toggle();
			
			settings.limitShortNum = shortNumLimitedBox.isChecked();
			if(shortNumLimitedBox.isChecked()){
				shortNumLimitedBox.setSummary(getResources().getString(R.string.harass_cloud_setting_shortnum_describe_open));
			} else {
				shortNumLimitedBox.setSummary(getResources().getString(R.string.harass_cloud_setting_shortnum_describe_close));
			}
			break;
		case R.id.harass_cloud_setting_intercept_night_time:
			showTimeDialog(2);
			break;
		case R.id.harass_cloud_setting_intercept_night_whitelist:
			// The whitelist can change only while verification is on; otherwise a toast asks to
			// enable it and nothing changes.
			if(settings.night_status){
				nightWhitelistBox.toggle();
				this.settings.white_status = nightWhitelistBox.isChecked();
				break;
			}
			Toast.makeText(this, "请开启来电验证", Toast.LENGTH_LONG).show();
			break;
		case R.id.harass_synchronous_contacts:
			syncContactsBox.toggle();

			Boolean onStatus = syncContactsBox.isChecked();
			
			// When enabled, the flag is stored before ContactSyncRunnable starts on a new thread;
			// the value is written again below, which also covers turning it off.
			if(onStatus){
				harassService.setNetHeadPhoneSynchron(true);
				new Thread(new ContactSyncRunnable(this)).start();
			}
			this.settings.upDate = onStatus;

			harassService.setNetHeadPhoneSynchron(onStatus);

			break;
		case R.id.harass_phone_alter_password:
			Intent intent = new Intent(this, NetHarassResetActivity.class);
			startActivity(intent);
			break;
		case R.id.harass_phone_quit:
			quitDialog();
			break;
		case R.id.harass_phone_cancellation:
			canceDialog();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, so key auto-repeat does not open several prompts,
		// and returning true prevents the default finish.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			confirmExit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 供监听器等外部类访问页面状态的方法
	 */
	public static EditText getTimeThreeStart(NetHeadSettingActivity activity) {
		return activity.timeThreeStart;
	}

	public static EditText getTimeThreeEnd(NetHeadSettingActivity activity) {
		return activity.timeThreeEnd;
	}

	/**
	 * Returns null until setSyncDialog assigns it.
	 */
	public static FactoryDialog getSyncDialog(NetHeadSettingActivity activity) {
		return activity.syncDialog;
	}

	/**
	 * Null before onCreate calls initDialog, and each call to backFinish replaces it.
	 */
	public static ProgressDialog getProgressDialog(NetHeadSettingActivity activity) {
		return activity.progressDialog;
	}

	public static FactoryDialog getBackDialog(NetHeadSettingActivity activity) {
		return activity.backDialog;
	}

	public static NetHarassEntryService getHarassService(NetHeadSettingActivity activity) {
		return activity.harassService;
	}

	/**
	 * Shows the number message only if no progress dialog is already showing.
	 */
	public static void showNumberWait(NetHeadSettingActivity activity) {
		activity.showWaitingMessage(2);
	}

	/**
	 * Also closes the waiting dialog and finishes the activity.
	 */
	public static void triggerInitNetDataVersion(NetHeadSettingActivity activity) {
		activity.initNetDataVersion();
	}

	/**
	 * Returns raw List types; the four lists stay null until their setters are called.
	 */
	public static List getCloudList(NetHeadSettingActivity activity) {
		return activity.cloudList;
	}

	public static List getBlackList(NetHeadSettingActivity activity) {
		return activity.blackList;
	}

	public static List getWhiteList(NetHeadSettingActivity activity) {
		return activity.whiteList;
	}

	public static List getRedList(NetHeadSettingActivity activity) {
		return activity.redList;
	}

	/**
	 * Reports the flag that only setLocalSynced changes.
	 */
	public static boolean isLocalSynced(NetHeadSettingActivity activity) {
		return activity.localSynced;
	}

	/**
	 * getValue sets this from storage, and setTimeRangeOne lets listeners replace it, which
	 * changes what the next time dialog shows.
	 */
	public static String getTimeRangeOne(NetHeadSettingActivity activity) {
		return activity.timeRangeOne;
	}

	public static void confirmExit(NetHeadSettingActivity activity, Context context) {
		activity.confirmExit(context);
	}

	public static void setSyncDialog(NetHeadSettingActivity activity, FactoryDialog dialog) {
		activity.syncDialog = dialog;
	}

	/**
	 * Replaces the entry without touching originalSettings, so confirmExit compares the new entry
	 * with the earlier snapshot.
	 */
	public static void setSettings(NetHeadSettingActivity activity, NetHeadSettingEntry settings) {
		activity.settings = settings;
	}

	public static void setModeDialogShown(NetHeadSettingActivity activity, Boolean shown) {
		activity.modeDialogShown = shown;
	}

	public static void setTimeRangeOne(NetHeadSettingActivity activity, String timeRange) {
		activity.timeRangeOne = timeRange;
	}

	/**
	 * The raw list is passed on unchecked, so it must hold List<String> elements as
	 * saveListsThread expects.
	 */
	public static void startNumberSync(NetHeadSettingActivity activity, List list) {
		activity.saveListsThread(list);
	}

	public static void setLocalSynced(NetHeadSettingActivity activity, boolean synced) {
		activity.localSynced = synced;
	}

	/**
	 * Raw lists pass unchecked to the private method, which needs Contact, BlackListEntity,
	 * WhiteListEntity and RedListEntity lists in that order.
	 */
	public static boolean processCloudResult(NetHeadSettingActivity activity, String result, List list,
			List list1, List list2, List list3) throws JSONException {
		return activity.processCloudResult(result, list, list1, list2, list3);
	}

	public static String getTimeRangeTwo(NetHeadSettingActivity activity) {
		return activity.timeRangeTwo;
	}

	public static void setTimeDialogShown(NetHeadSettingActivity activity, Boolean shown) {
		activity.timeDialogShown = shown;
	}

	public static void setTimeRangeTwo(NetHeadSettingActivity activity, String timeRange) {
		activity.timeRangeTwo = timeRange;
	}

	public static void setCloudList(NetHeadSettingActivity activity, List list) {
		activity.cloudList = list;
	}

	public static String getTimeRangeThree(NetHeadSettingActivity activity) {
		return activity.timeRangeThree;
	}

	public static void setTimeRangeThree(NetHeadSettingActivity activity, String timeRange) {
		activity.timeRangeThree = timeRange;
	}

	public static void setBlackList(NetHeadSettingActivity activity, List list) {
		activity.blackList = list;
	}

	/**
	 * Returns the live entry, so listeners edit the same object that confirmExit and backFinish
	 * read.
	 */
	public static NetHeadSettingEntry getSettings(NetHeadSettingActivity activity) {
		return activity.settings;
	}

	public static void setWhiteList(NetHeadSettingActivity activity, List list) {
		activity.whiteList = list;
	}

	public static CheckBoxPreference getInterceptBox(NetHeadSettingActivity activity) {
		return activity.interceptBox;
	}

	public static void setRedList(NetHeadSettingActivity activity, List list) {
		activity.redList = list;
	}

	public static CheckBoxPreference getInterceptTimeBox(NetHeadSettingActivity activity) {
		return activity.interceptTimeBox;
	}

	public static CheckBoxPreference getInterceptNightBox(NetHeadSettingActivity activity) {
		return activity.interceptNightBox;
	}

	public static CheckBoxPreference getNightWhitelistBox(NetHeadSettingActivity activity) {
		return activity.nightWhitelistBox;
	}

	public static CheckBoxPreference getReplySoundBox(NetHeadSettingActivity activity) {
		return activity.replySoundBox;
	}

	public static CheckBoxPreference getShortNumLimitedBox(NetHeadSettingActivity activity) {
		return activity.shortNumLimitedBox;
	}

	/**
	 * Closes the progress dialog only if it is showing and the activity is not finishing.
	 */
	public static void dismissProgress(NetHeadSettingActivity activity) {
		activity.dismissDialog();
	}

	public static Handler getHandler(NetHeadSettingActivity activity) {
		return activity.handler;
	}

	public static HarassSettings getSettingsStore(NetHeadSettingActivity activity) {
		return activity.settingsStore;
	}

	/**
	 * Shows the saving message and uploads the current settings.
	 */
	public static void runBackFinish(NetHeadSettingActivity activity) {
		activity.backFinish();
	}

	/**
	 * modeOneBox, modeTwoBox and modeBox stay null until showDialogModeFactory first runs.
	 */
	public static CheckBoxPreference getModeOneBox(NetHeadSettingActivity activity) {
		return activity.modeOneBox;
	}

	public static CheckBoxPreference getModeTwoBox(NetHeadSettingActivity activity) {
		return activity.modeTwoBox;
	}

	/**
	 * Holds the most recent time, mode or sound dialog; the import, sync, cancel and quit dialogs
	 * are local variables and never stored here.
	 */
	public static FactoryDialog getDialog(NetHeadSettingActivity activity) {
		return activity.dialog;
	}

	public static CheckBoxPreference getModeBox(NetHeadSettingActivity activity) {
		return activity.modeBox;
	}

	/**
	 * Null until showTimeDialog first runs, and replaced each time it runs.
	 */
	public static StringBuffer getTimeBufferOne(NetHeadSettingActivity activity) {
		return activity.timeBufferOne;
	}

	/**
	 * The time EditTexts belong to the latest time dialog and are null before one opens.
	 */
	public static EditText getTimeOneStart(NetHeadSettingActivity activity) {
		return activity.timeOneStart;
	}

	public static EditText getTimeOneEnd(NetHeadSettingActivity activity) {
		return activity.timeOneEnd;
	}

	public static StringBuffer getTimeBufferTwo(NetHeadSettingActivity activity) {
		return activity.timeBufferTwo;
	}

	public static StringBuffer getTimeBufferThree(NetHeadSettingActivity activity) {
		return activity.timeBufferThree;
	}

	/**
	 * Exposes interceptNightTimeBox under a shorter name.
	 */
	public static CheckBoxPreference getNightTimeBox(NetHeadSettingActivity activity) {
		return activity.interceptNightTimeBox;
	}

	public static EditText getTimeTwoStart(NetHeadSettingActivity activity) {
		return activity.timeTwoStart;
	}

	public static EditText getTimeTwoEnd(NetHeadSettingActivity activity) {
		return activity.timeTwoEnd;
	}

}
