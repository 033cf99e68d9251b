/*
 * Runs the harassment-interception settings screen. onCreate binds each checkbox row and fills it
 * from HarassSettings and NetHarassEntryService, and most rows then report clicks to the
 * activity's single onClick switch. The master toggle writes its state to HarassSettings,
 * HarassBlocker and CallHarassDetector, and the call-wait, short-call and strange-number rows
 * follow HarassBlocker's enabled state. SMS cleanup uses two dialogs in a row: a retention dialog
 * sets timeType, then a type dialog sets cleanType. doSucceed saves both to the "smsCleanSet"
 * preferences and schedules an alarm, while doCancel or the back key undoes the checkbox. The
 * cloud dialogs build a JSON body with device identifiers, encode it with ResponseCodec and post
 * it through CloudSyncClient.
 */
package com.torrovik.mobileguard.harass;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.harass.net.NetHeadFirstActivity;
import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.myachieve.DoingsMyHornor;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallHarassDetector;
import unnamed.CloudSyncClient;
import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.HarassBlocker;
import unnamed.HarassSettings;
import unnamed.HttpResponseHandler;
import unnamed.ObjectTracer;
import unnamed.RequestParams;
import unnamed.ResponseCodec;
import unnamed.ServerJsonParser;

public class HarassSettingActivity extends BaseActivity implements OnClickListener {
	private CheckBoxPreference open_harass_intercpt_cp;
	CheckBoxPreference open_cloud_telephone_interception_cp;
	private CheckBoxPreference phone_cloud_setting_cp;
	private CheckBoxPreference black_list_cp;
	private CheckBoxPreference white_list_cp;
	private CheckBoxPreference red_list_cp;
	private CheckBoxPreference key_words_cp;
	private CheckBoxPreference mIncommingWaitting;
	private CheckBoxPreference mShortTimece;
	private CheckBoxPreference mStrangeUnCallcp;
	private CheckBoxPreference mRuleBoxPreference;
	/**
	 * Set in initUI from HarassSettings.getInstance, the same call that fills configuration in
	 * onCreate; the click handlers read and write filter, cloud and reply-tone state through it.
	 */
	HarassSettings pandoraFilterFactory;
	private CheckBoxPreference myHornor_cp;
	private TitleBar titleBar;
	private CheckBoxPreference intercept_sms_remind;
	/**
	 * Obtained in onCreate before upHeadNetSetting runs. Its getNetHeadSettingPhone flag decides
	 * where the cloud rows lead.
	 */
	NetHarassEntryService service;
	/** 短信垃圾清理的参数 **/
	public static final String CLEAN_TYPE = "sms_clean_type";
	/**
	 * Preference keys under which doSucceed stores timeType and cleanType in the smsCleanSet file;
	 * CLEAN_TYPE sits just above.
	 */
	public static final String CLEAN_TIME = "sms_clean_time";
	/**
	 * Dial URIs used as the ACTION_CALL data when the call-wait row is switched on or off; %23 is
	 * the URI-encoded '#'.
	 */
	public static final String ENABLE_CALL_WAIT = "tel:*43%23";
	public static final String DISABLE_CALL_WAIT = "tel:%2343%23";
	/**
	 * Flag written true by doSucceed and false by doClose in the smsCleanSet preferences.
	 */
	public final String OPEN_CLENA_SMS = "open_clean_sms";
	/**
	 * Kept as a field so the reply-tone item listener, created inside showDialog, can dismiss it.
	 */
	FactoryDialog dialog;
	/**
	 * Fields rather than locals because dialogListener, doCancel and the key listener dismiss them
	 * outside the methods that build them.
	 */
	FactoryDialog typeDialog, cleantimeDialog;
	/**
	 * Opened in onCreate; doSucceed and doClose write to it, so it must exist before any
	 * SMS-cleanup click.
	 */
	private SharedPreferences SmsSP;
	/** 清理短信的操作核心 **/
	private CleanSmsTool smsTool;
	public HarassSettings configuration = null;

	/** 根据登录状态同步云端拦截开关 */
	private void upHeadNetSetting() {
		// Mirrors the service's stored flag into the cloud checkbox. It is called from onCreate,
		// so a flag changed elsewhere shows here only when the screen is created again.
		if (service.getNetHeadSettingPhone()) {
			open_cloud_telephone_interception_cp.setChecked(true);
		} else {
			open_cloud_telephone_interception_cp.setChecked(false);
		}
	}

	private NetHeadSettingEntry netEntry;

	/**
	 * Builds a NetHeadSettingEntry from stored settings with only a Context, so callers need no
	 * activity. The time list always holds three entries in this order: the first comes from
	 * getNetHeadTime1, and the second and third are read straight from prefs with the whole-day
	 * default "00:00-23:59". The mode defaults to 0 when it was never saved.
	 */
	public static NetHeadSettingEntry getEntry(Context context) {
		NetHeadSettingEntry entry = new NetHeadSettingEntry();
		List<String> time = new ArrayList<String>();
		HarassSettings configuration = HarassSettings.getInstance(context);
		entry.mode = configuration.prefs.getInt("call_nethead_mode", 0);
		time.add(configuration.getNetHeadTime1());
		time.add(configuration.prefs.getString("call_nethead_headtime2", "00:00-23:59"));
		time.add(configuration.prefs.getString("call_nethead_headtime3", "00:00-23:59"));
		entry.time = time;
		entry.night_status = configuration.isNetHeadWhiteEnabled();
		entry.result = configuration.isNetHeadEnabled();
		entry.white_status = configuration.isNetHeadWhiteEnabledAlt();
		entry.night_time = configuration.getNetHeadEveningTime();
		entry.upDate = configuration.isNetHeadUpContact();

		return entry;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. setContentView must come before findViewById, service must be set
		// before upHeadNetSetting reads it, and SmsSP and smsTool are ready before initUI and the
		// listeners allow any click.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_setting);
		configuration = HarassSettings.getInstance(this);
		open_harass_intercpt_cp = (CheckBoxPreference) findViewById(R.id.open_harass_intercpt_cp);
		open_cloud_telephone_interception_cp = (CheckBoxPreference) findViewById(R.id.open_cloud_telephone_interception_cp);
		phone_cloud_setting_cp = (CheckBoxPreference) findViewById(R.id.phone_cloud_setting_cp);
		black_list_cp = (CheckBoxPreference) findViewById(R.id.black_list_cp);
		white_list_cp = (CheckBoxPreference) findViewById(R.id.white_list_cp);
		red_list_cp = (CheckBoxPreference) findViewById(R.id.red_list_cp);
		key_words_cp = (CheckBoxPreference) findViewById(R.id.intercept_key_words_cp);
		mRuleBoxPreference = (CheckBoxPreference) findViewById(R.id.intercept_rules_descreption_cp);
		mIncommingWaitting = (CheckBoxPreference) findViewById(R.id.cb_call_wait);
		mShortTimece = (CheckBoxPreference) findViewById(R.id.short_time_call_cp);
		mStrangeUnCallcp = (CheckBoxPreference) findViewById(R.id.strang_call_cp);
		myHornor_cp = (CheckBoxPreference) findViewById(R.id.open_myhornor_cp);
		intercept_sms_remind = (CheckBoxPreference) findViewById(R.id.cb_intercept_sms_remind);
		titleBar = (TitleBar) findViewById(R.id.tb);
		service = NetHarassEntryService.getInstance(this);
		upHeadNetSetting();
		SmsSP = getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE);
		smsTool = new CleanSmsTool(HarassSettingActivity.this);
		initUI();
		open_harass_intercpt_cp.setOnClickListener(this);
		phone_cloud_setting_cp.setOnClickListener(this);
		black_list_cp.setOnClickListener(this);
		mRuleBoxPreference.setOnClickListener(this);
		white_list_cp.setOnClickListener(this);
		red_list_cp.setOnClickListener(this);
		key_words_cp.setOnClickListener(this);
		mIncommingWaitting.setOnClickListener(this);
		mShortTimece.setOnClickListener(this);
		mStrangeUnCallcp.setOnClickListener(this);
		// The cloud interception row gets its own listener, so its clicks never reach the
		// activity's onClick switch.
		open_cloud_telephone_interception_cp
				.setOnClickListener(new NetBlockServiceListener(this));
		myHornor_cp.setOnClickListener(this);
	}

	private void initUI() {
		// set the title bar
		titleBar.setOnBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		titleBar.showBackButton();
		pandoraFilterFactory = HarassSettings.getInstance(this);

		HarassBlocker harassBlocker = HarassBlocker.getInstance(this,
				HarassSettings.getInstance(this));
		// One stored filter flag drives both the master switch and the rules row, so the two
		// always start in the same state.
		boolean isEnd = pandoraFilterFactory.isFilterStatus();
		mRuleBoxPreference.setChecked(isEnd);
		open_harass_intercpt_cp.setChecked(isEnd);
		HarassSettings.getInstance(this).isPhoneCloudEnabled();
		// The dependent call options are enabled and loaded from HarassSettings only while
		// HarassBlocker reports enabled. Otherwise they are greyed out and keep whatever checked
		// state the layout gave them.
		if (harassBlocker.isEnabled()) {
			mStrangeUnCallcp.setEnabled(true);
			mShortTimece.setEnabled(true);
			mIncommingWaitting.setEnabled(true);
			mIncommingWaitting.setChecked(true);
			boolean isWait = HarassSettings.getInstance(this).isIncomingWait();
			mIncommingWaitting.setChecked(isWait);
			boolean isShort = HarassSettings.getInstance(this).isShortCall();
			mShortTimece.setChecked(isShort);
			boolean isStrange = HarassSettings.getInstance(this)
					.isStrangeNumber();
			mStrangeUnCallcp.setChecked(isStrange);
		} else {
			mStrangeUnCallcp.setEnabled(false);
			mShortTimece.setEnabled(false);
			mIncommingWaitting.setEnabled(false);

		}
	}

	private View.OnClickListener dialogListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Maps the three retention buttons to timeType 1, 2 and 3; any other id leaves
			// timeType unchanged. The time dialog is then closed and the type dialog opened, so
			// the choices come one after the other.
			switch (v.getId()) {
			case R.id.keep_one_month:
				timeType = 1;
				break;
			case R.id.keep_two_months:
				timeType = 2;
				break;
			case R.id.keep_half_year:
				timeType = 3;
				break;
			}
			cleantimeDialog.dismiss();
			// 弹出清理类型的窗口
			showCleanTypeDialog();
		}

	};

	@Override
	public void onClick(View v) {
		// Dispatches by view id. CheckBoxPreference rows do not flip by themselves here; each case
		// calls toggle and then reads back the new state.
		switch (v.getId()) {
		case R.id.open_harass_intercpt_cp:

			open_harass_intercpt_cp.toggle();
			// The new master state is written to the filter flag, the blocker and the detector,
			// and copied to the rules row, so all four agree.
			pandoraFilterFactory
					.setFilterStatus(open_harass_intercpt_cp.isChecked());
			HarassBlocker harassBlocker = HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this));
			CallHarassDetector callHarassDetector = CallHarassDetector
					.getInstance(this, HarassSettings.getInstance(this), null);
			harassBlocker.setEnabled(open_harass_intercpt_cp.isChecked());
			callHarassDetector.setEnabled(open_harass_intercpt_cp.isChecked());
			mRuleBoxPreference.setChecked(open_harass_intercpt_cp.isChecked());
			// HarassBlocker is queried again after setEnabled, so the dependent rows follow the
			// value just written. For example, switching the master on re-enables the three rows
			// and reloads their saved values.
			if (HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this)).isEnabled()) {
				mIncommingWaitting.setEnabled(true);
				mShortTimece.setEnabled(true);
				mStrangeUnCallcp.setEnabled(true);
				boolean isWait = HarassSettings.getInstance(this)
						.isIncomingWait();
				mIncommingWaitting.setChecked(isWait);
				boolean shortCall = HarassSettings.getInstance(this)
						.isShortCall();
				mShortTimece.setChecked(shortCall);
				boolean strangeNumber = HarassSettings.getInstance(this)
						.isStrangeNumber();
				mStrangeUnCallcp.setChecked(strangeNumber);
			} else {
				mStrangeUnCallcp.setEnabled(false);
				mShortTimece.setEnabled(false);
				mIncommingWaitting.setEnabled(false);

			}
			break;
		case R.id.intercept_rules_descreption_cp:
			Intent intterceptRulsActivity = new Intent(this,
					HarassRuleInterceptActivity.class);
			startActivity(intterceptRulsActivity);
			break;

		case R.id.intercept_key_words_cp:
			Intent intentKeyWord = new Intent(this,
					HarassKeyWordsActivity.class);
			startActivity(intentKeyWord);
			break;

		case R.id.short_time_call_cp:
			// Short-call, strange-number and call-wait clicks are ignored while the blocker is
			// disabled, matching the greyed-out rows.
			if (HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this)).isEnabled()) {
				mShortTimece.toggle();
				boolean isChecked = mShortTimece.isChecked();
				HarassSettings.getInstance(this).setShortCall(isChecked);
			}
			break;

		case R.id.strang_call_cp:
			if (HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this)).isEnabled()) {
				mStrangeUnCallcp.toggle();
				boolean isChecked = mStrangeUnCallcp.isChecked();
				HarassSettings.getInstance(this).setStrangeNumber(isChecked);
			}
			break;

		case R.id.cb_call_wait:
			if (HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this)).isEnabled()) {
				// Without a SIM only a toast appears; the checkbox and the stored value stay
				// unchanged.
				if (!DeviceInfo.hasSim(HarassSettingActivity.this)) {
					Toast.makeText(this, R.string.sim_no, Toast.LENGTH_LONG).show();
				} else {
					mIncommingWaitting.toggle();
					boolean isCheck = mIncommingWaitting.isChecked();
					// The new state is saved before the call intent starts. ACTION_CALL dials the
					// chosen code directly, which needs the CALL_PHONE permission.
					HarassSettings.getInstance(this).setIncomingWait(isCheck);
					Intent intent = new Intent(Intent.ACTION_CALL);
					if (mIncommingWaitting.isChecked()) {
						intent.setData(Uri.parse(ENABLE_CALL_WAIT));
					} else {
						intent.setData(Uri.parse(DISABLE_CALL_WAIT));
					}
					this.startActivity(intent);
				}
			}

			break;

		case R.id.net_block_phone_intercept_reply_sound_layout:
			showDialog();
			break;
		case R.id.open_myhornor_cp:

			Intent mintentDonghua = new Intent(this, DoingsMyHornor.class);
			startActivity(mintentDonghua);
			break;
		case R.id.red_list_cp:
			Intent intentRedList = new Intent(this, HarassRedListActivity.class);
			startActivity(intentRedList);
			break;
		case R.id.white_list_cp:
			Intent intentWhiteList = new Intent(this, HarassWhiteListActivity.class);
			startActivity(intentWhiteList);
			break;
		case R.id.black_list_cp:
			Intent intentBlackList = new Intent(this, HarassBlackListActiviy.class);
			startActivity(intentBlackList);
			break;

		// 短信垃圾清理
		case R.id.cb_intercept_sms_remind:
			// Toggled first, so isChecked here is the state the user asked for. Turning on starts
			// the dialog flow, and turning off clears the schedule at once through doClose.
			intercept_sms_remind.toggle();
			if (intercept_sms_remind.isChecked()) {
				// 开流程，弹出清理前几月的信息对话框
				showTimeDialog();
			} else {
				doClose();
				Toast.makeText(HarassSettingActivity.this, R.string.intercept_sms_clean_cacel,
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.phone_cloud_setting_cp:
			// When the service flag is set, isNetCloudSetting chooses between the settings screen
			// and the first-use screen; otherwise a toast asks the user to log in.
			if (service.getNetHeadSettingPhone()) {

				if(pandoraFilterFactory.isNetCloudSetting()){
					// 跳转到云端设置的界面啦!
					Intent intent_has_login = new Intent(
							HarassSettingActivity.this, NetHeadSettingActivity.class);
					startActivity(intent_has_login);
				}else{
					Intent intent_first_use = new Intent(
							HarassSettingActivity.this, NetHeadFirstActivity.class);
					startActivity(intent_first_use);
				}
			} else {
				Toast.makeText(HarassSettingActivity.this,
						"请先登录再设置云端电话拦截", Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Sends the user to the cloud settings screen when the service flag is set, otherwise to the
	 * login screen. As an inner class it reads the activity's service field directly.
	 */
	class NetBlockServiceListener implements OnClickListener {

		NetBlockServiceListener(HarassSettingActivity parent) {
		}

		@Override
		public void onClick(View v) {
			if (service.getNetHeadSettingPhone()) {
				Intent intent = new Intent(HarassSettingActivity.this,
						NetHeadSettingActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(HarassSettingActivity.this,
						NetHeadLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	private void showPhoneNum() {
		// Asks for a phone number and sends it to the cloud service; the parsed reply sets both
		// the cloud checkbox and the stored service flag.
		final FactoryDialog dialog = new FactoryDialog(this);

		View view = View.inflate(
				this,
				R.layout.activity_harass_netcall_setting_phone_dialog, null);
		dialog.setTitle(getString(R.string.cmcc_warm));
		final EditText text = (EditText) view.findViewById(R.id.phonenum);
		dialog.addView(view);
		dialog.setButtonOnClickListener(R.id.btn_left,
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(text.getText()!= null){
							String phone = text.getText().toString().trim();
							String phone_phone = phone;
							// Numbers without the "+86" prefix get it added, so "12345" is sent as
							// "+8612345" and "+8612345" is sent unchanged.
							if(!phone.startsWith("+86")){
								phone_phone = "+86" + phone;
							}
							try {
								CloudSyncClient httpClient1 = CloudSyncClient
										.getInstance();
								HttpResponseHandler hanler = new HttpResponseHandler() {
									@Override
									public void onSuccess(String result) {
										super.onSuccess(result);
										// The Boolean from parseBodyResult drives the checkbox and
										// the stored flag together, so the screen and the service
										// stay in step. JSON errors are only logged and leave both
										// unchanged.
										if (result != null) {
											try {
												Boolean handle = ServerJsonParser
														.parseBodyResult(result);
												open_cloud_telephone_interception_cp
														.setChecked(handle);
												service.setNetHeadSettingPhone(handle);
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
									}
								};
								// Request shape: IMEI and IMSI at the top level, plus the UUID
								// value and a "Message-body" array whose single object carries the
								// phone. The whole object is encoded as UTF-8 by ResponseCodec and
								// posted as the form field jsonStringAndroid.
								JSONObject jsonTotal1 = new JSONObject();
								jsonTotal1.put("IMEI",
										DeviceInfo.getImei(HarassSettingActivity.this));
								jsonTotal1.put("IMSI",
										DeviceInfo.getImsi(HarassSettingActivity.this));

								jsonTotal1.put("UUID", 124);
								JSONArray jsonS = new JSONArray();
								JSONObject jb = new JSONObject();
								jb.put("phone", phone_phone);
								jsonS.put(0, jb);
								jsonTotal1.put("Message-body", jsonS);
								String request1 = jsonTotal1.toString();
								ObjectTracer.clearTraces();
								String json_string_need_upload_enc1 = ResponseCodec
										.encode(jsonTotal1.toString(), "utf-8");
								RequestParams params1 = new RequestParams();
								params1.put("jsonStringAndroid",
										json_string_need_upload_enc1);
								httpClient1.httpClient.post(
										"http://service.example:10453/CallManager2.0/Cloud/getAndroidResult",
										params1, hanler);
							} catch (JSONException e) {

								e.printStackTrace();
							}
						}else{
							Toast.makeText(HarassSettingActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
						}
						// The dialog closes as soon as the request is queued; the checkbox changes
						// later, only if onSuccess receives a body.
						dialog.dismiss();
					}
				});
		dialog.setButtonOnClickListener(R.id.btn_middle,
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	private void showDialog() {

		// A single-choice list without buttons, preselected with the stored tone from
		// getSoundOnly; choosing an item is the only way to confirm.
		dialog = new FactoryDialog(this);
		dialog.setAllButtonGone();
		dialog.setTitle(R.string.harass_phone_intercept_reply_sound);
		dialog.setSingleChoiceItems(
				getResources().getStringArray(R.array.reply_sound_array),
				pandoraFilterFactory.getSoundOnly(),
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// choose mirrors the stored tone, so the server receives the same value.
						// For example, position 2 stores tone 2 and sends {"sound":2}. A position
						// outside 0 to 3 stores nothing and sends 0.
						int choose = 0;
						dialog.dismiss();
						switch (position) {
						case 0:
							pandoraFilterFactory.setNetBlockBackTone(0);
							choose = 0;
							break;
						case 1:
							pandoraFilterFactory.setNetBlockBackTone(1);
							choose = 1;
							break;
						case 2:
							pandoraFilterFactory.setNetBlockBackTone(2);
							choose = 2;
							break;
						case 3:
							pandoraFilterFactory.setNetBlockBackTone(3);
							choose = 3;
							break;
						}
						try {
							CloudSyncClient httpClient1 = CloudSyncClient
									.getInstance();
							HttpResponseHandler hanler = new HttpResponseHandler() {
								// The reply is not inspected, so the local tone is kept whatever
								// the server answers.
								@Override
								public void onSuccess(String result) {
									super.onSuccess(result);
								}
							};
							JSONObject jsonTotal1 = new JSONObject();
							jsonTotal1.put("IMEI",
									DeviceInfo.getImei(HarassSettingActivity.this));
							jsonTotal1.put("IMSI",
									DeviceInfo.getImsi(HarassSettingActivity.this));
							// Unlike showPhoneNum, this request also carries the phone number
							// previously stored in the service at the top level.
							jsonTotal1.put("phone",
									NetHarassEntryService.getInstance(
											HarassSettingActivity.this)
											.getNetHeadPhoneCall());
							jsonTotal1.put("UUID", 122);
							JSONArray jsonS = new JSONArray();
							final JSONObject jb = new JSONObject();
							jb.put("sound", choose);
							jsonS.put(0, jb);
							jsonTotal1.put("Message-body", jsonS);
							String request1 = jsonTotal1.toString();
							ObjectTracer.clearTraces();
							String json_string_need_upload_enc1 = ResponseCodec
									.encode(jsonTotal1.toString(), "utf-8");
							RequestParams params1 = new RequestParams();
							params1.put("jsonStringAndroid",
									json_string_need_upload_enc1);
							httpClient1.httpClient.post(
									"http://service.example:10453/CallManager2.0/Cloud/getAndroidResult",
									params1, hanler);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
		dialog.show();
	}

	// 弹出短信清理选择 ，是保留一个月的，还是两个月的还是半年的
	private void showTimeDialog() {
		// Has no buttons, so it closes only through one of the three retention options or the back
		// key, which goes through SmsOnKeyDownListener to doCancel.
		cleantimeDialog = new FactoryDialog(this, R.string.sms_remind_title);
		View view = View.inflate(this, R.layout.dialog_sms_remind_time, null);

		view.findViewById(R.id.keep_one_month).setOnClickListener(
				dialogListener);
		view.findViewById(R.id.keep_two_months).setOnClickListener(
				dialogListener);
		view.findViewById(R.id.keep_half_year).setOnClickListener(
				dialogListener);
		cleantimeDialog.addView(view);
		cleantimeDialog.setAllButtonGone();
		cleantimeDialog.setOnKeyListener(new SmsOnKeyDownListener(this,
				cleantimeDialog));
		cleantimeDialog.show();
	}

	/**
	 * Retention choice from dialogListener: 1 for one month, 2 for two months, 3 for half a year.
	 * doCancel resets it to 1, doClose leaves it as is.
	 */
	int timeType;
	/**
	 * Cleanup mode: 10 for automatic cleaning, 20 for reminding. It starts at 10 and is reset to
	 * 10 on cancel and close.
	 */
	int cleanType = 10;

	public void showCleanTypeDialog() {
		typeDialog = new FactoryDialog(this, R.string.sms_clean_type);
		View view = View.inflate(this, R.layout.dialog_sms_clean_type, null);

		RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_clean_type);

		// cleanType changes only when the radio selection changes. Confirming without touching the
		// group saves the current value, which is 10 after any reset.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rd_auto_clean:
					cleanType = 10;
					break;
				case R.id.rd_remind:
					cleanType = 20;
					break;
				}
			}
		});
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				doSucceed(typeDialog);
			}
		};
		// The left button saves everything through doSucceed, and the middle button abandons the
		// flow through doCancel.
		typeDialog.setButtonOnClickListener(R.id.btn_left, listener);
		OnClickListener listener_mid = new OnClickListener() {
			@Override
			public void onClick(View v) {
				doCancel();
			}
		};
		typeDialog.setButtonOnClickListener(R.id.btn_middle, listener_mid);
		typeDialog.addView(view);
		typeDialog.setOnKeyListener(new SmsOnKeyDownListener(this, typeDialog));
		typeDialog.show();
	}

	/**
	 * Gives both SMS cleanup dialogs the same back-key handling. It closes its own dialog, then
	 * runs doCancel to restore the checkbox and the defaults. It returns false, so the key event
	 * is not consumed.
	 */
	class SmsOnKeyDownListener implements OnKeyListener {
		private FactoryDialog dialogFactory;

		public SmsOnKeyDownListener(HarassSettingActivity activity,
				FactoryDialog dialogInstance) {
			this.dialogFactory = dialogInstance;
		}

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialogFactory.dismiss();
				doCancel();
			}
			return false;
		}
	}

	final void doCancel() {
		// typeDialog is null until the type dialog has been shown once, so backing out of the
		// first dialog skips this dismiss.
		if (typeDialog != null) {
			typeDialog.dismiss();
		}
		// Undoes the toggle that onClick made before the flow started, so the row shows off again.
		// The stored preferences are left alone, so an earlier saved schedule keeps its values.
		intercept_sms_remind.toggle();
		timeType = 1;
		cleanType = 10;
		Toast.makeText(HarassSettingActivity.this, R.string.intercept_sms_clean_cacel,
				Toast.LENGTH_LONG).show();
	}

	/** 保存用户的选项弹出的对话框最终都需要调用该方法来保存用户的选择 */
	final void doSucceed(FactoryDialog typeDialog) {
		// All three values go out in one commit before the alarm is scheduled, so setNextAlarm can
		// read the new settings. For example, two months with the remind option stores
		// sms_clean_time=2 and sms_clean_type=20.
		SharedPreferences.Editor editor = SmsSP.edit();
		editor.putBoolean(OPEN_CLENA_SMS, true);
		/** 清理的月份 */
		editor.putInt(CLEAN_TIME, timeType);

		/** 清理类型的方式 */
		editor.putInt(CLEAN_TYPE, cleanType);
		editor.commit();
		typeDialog.dismiss();
		/***
		 * 开始提醒
		 */
		smsTool.setNextAlarm();
		Toast.makeText(HarassSettingActivity.this, R.string.intercept_sms_clean_succeed, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * 关闭短信清理流程清理流程的时候做的操作
	 */
	private void doClose() {
		/** 停止 */
		smsTool.cancelAlarm();
		// The alarm is cancelled before the flag is cleared and alarmTime is reset to 0L. The
		// checkbox is already off from onClick, and timeType keeps its last value.
		SharedPreferences.Editor editor = SmsSP.edit();
		editor.putBoolean(OPEN_CLENA_SMS, false);
		editor.putLong("alarmTime", 0L);
		editor.commit();
		cleanType = 10;
	}


}
