/*
 * Runs the harassment-interception settings screen. Each list entry opens its own activity, and
 * the SMS cleaning checkbox drives a two-step dialog flow that saves its choices to the
 * "smsCleanSet" preferences and schedules or cancels an alarm through CleanSmsTool. onCreate first
 * checks the net login against the current SIM, then wires the listeners in initUI. onResume
 * decides whether the contact list entry is shown. The time dialog sets timeType and hands over to
 * the type dialog, which sets cleanType; its buttons either save both values or put the checkbox
 * back.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.myachieve.DoingsMyHornor;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.BlackListManager;
import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.NetContactsManager;
import unnamed.ObjectTracer;
import unnamed.RedListManager;
import unnamed.WhiteListManager;

public class HarassNewSettingActivity extends Activity implements OnClickListener {
	private CheckBoxPreference open_myHornor_cp,intercept_sms_remind;
	private CheckBoxPreference open_cloud_telephone_interception_cp;
	private CheckBoxPreference open_client_telephone_interception_cp;
	private CheckBoxPreference black_list_cp;
	private CheckBoxPreference white_list_cp;
	private CheckBoxPreference red_list_cp;
	private CheckBoxPreference contact_list_cp;
	private LinearLayout contact_list_cp_divider;
	private TitleBar tb;
	private CleanSmsTool smsTool;
	/**
	 * Preference key for whether SMS cleaning is on; initUI reads it, doSucceed writes true and
	 * doClose writes false.
	 */
	public final String OPEN_CLENA_SMS = "open_clean_sms";
	public static final String CLEAN_TIME = "sms_clean_time";
	public static final String CLEAN_TYPE = "sms_clean_type";
	/**
	 * Must be assigned in onCreate before initUI runs, because initUI reads the stored flag from
	 * it.
	 */
	private SharedPreferences SmsSP;
	/**
	 * Retention picked in the time dialog: 1 for one month, 2 for two months, 3 for half a year;
	 * saved under CLEAN_TIME.
	 */
	int timeType;
	
	
	/**
	 * Package-private so that NetBlockServiceListener can read the login state through the
	 * activity.
	 */
	NetHarassEntryService service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_new_setting);
		// Runs before initUI. When it calls finish() because there is no SIM, onCreate still goes
		// on to build the UI, since finish only asks for the activity to close.
		setNetLoginStatus(this);
		SmsSP = getSharedPreferences("smsCleanSet",MODE_PRIVATE);
		smsTool = new CleanSmsTool(this);
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked again on every resume rather than only at creation, so the entry reflects the
		// login state after returning from the screens opened here.
		setContactItemVisibility();
	}

	private void initUI() {
		intercept_sms_remind = (CheckBoxPreference) findViewById(R.id.cb_intercept_sms_remind);
		tb = (TitleBar) findViewById(R.id.tb);
		open_cloud_telephone_interception_cp = (CheckBoxPreference) findViewById(R.id.open_cloud_telephone_interception_cp);
		open_client_telephone_interception_cp = (CheckBoxPreference) findViewById(R.id.open_client_telephone_interception_cp);
		open_myHornor_cp = (CheckBoxPreference) findViewById(R.id.open_myhornor_cp);
		black_list_cp = (CheckBoxPreference) findViewById(R.id.black_list_cp);
		white_list_cp = (CheckBoxPreference) findViewById(R.id.white_list_cp);
		red_list_cp = (CheckBoxPreference) findViewById(R.id.red_list_cp);
		contact_list_cp = (CheckBoxPreference) findViewById(R.id.contact_list_cp);
		contact_list_cp_divider = (LinearLayout) findViewById(R.id.contact_list_cp_divider);
		// Must be set here, because onResume, which always follows onCreate, uses it in
		// setContactItemVisibility.
		service = NetHarassEntryService.getInstance(this);
		tb.setLeftButtonListener(new TitleBarLeftListener(this));
		tb.showLeftButton();
		open_cloud_telephone_interception_cp.setOnClickListener(new NetBlockServiceListener(this));
		open_client_telephone_interception_cp.setOnClickListener(new ClientBlockListener(this));
		open_myHornor_cp.setOnClickListener(this);
		black_list_cp.setOnClickListener(this);
		white_list_cp.setOnClickListener(this);
		red_list_cp.setOnClickListener(this);
		contact_list_cp.setOnClickListener(this);
		intercept_sms_remind.setOnClickListener(this);
		
		// Only ever sets the box to checked; when the flag is false or missing, the view keeps the
		// state it has from the layout.
		if(SmsSP.getBoolean(OPEN_CLENA_SMS, false))
		  intercept_sms_remind.setChecked(true);
		
	}

	private void setContactItemVisibility() {
		// The contact entry and its divider show only while the service reports a logged-in phone.
		// GONE removes both from the layout instead of leaving a blank gap.
		if (service.getNetHeadSettingPhone()) {
			contact_list_cp.setVisibility(View.VISIBLE);
			contact_list_cp_divider.setVisibility(View.VISIBLE);
		} else {
			contact_list_cp.setVisibility(View.GONE);
			contact_list_cp_divider.setVisibility(View.GONE);
		}
	}

	// Logs out of the net service and clears the lists when the SIM card has changed since login.
	private void setNetLoginStatus(Context ctx) {
		NetHarassEntryService service = NetHarassEntryService.getInstance(ctx);
		ObjectTracer.clearTraces();
		if (service.getNetHeadSettingPhone()) {
			ObjectTracer.clearTraces();
			String loginSIMCardIMSI = DeviceInfo.getImsi(ctx);
			// With no IMSI to compare, the screen closes with a short toast and the stored lists
			// are left untouched.
			if (loginSIMCardIMSI == null) {
				finish();
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this, getString(R.string.no_sim_card_hint), 0).show();
				return;
			}
			// A different IMSI from the one stored at login clears the login flag and empties the
			// black, white, red and net contact lists.
			if (!loginSIMCardIMSI.equals(service.getLoginSIMCardIMSI())) {
				ObjectTracer.clearTraces();
				service.setNetHeadSettingPhone(false);
				BlackListManager balMgr = BlackListManager.getInstance(ctx);
				WhiteListManager wmgr = WhiteListManager.getInstance(ctx);
				RedListManager rmgr = RedListManager.getInstance(ctx);
				NetContactsManager nmr = NetContactsManager.getInstance(ctx);
				balMgr.clearBlacklist();
				wmgr.clearAll();
				rmgr.clearAll();
				nmr.clearAll();
			}
		}
	}


	/**
	 * Dispatches on view id. Clicks on the cloud and client interception items never arrive here,
	 * because those items have their own listeners.
	 */
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.open_myhornor_cp:
			startActivity(new Intent(HarassNewSettingActivity.this, DoingsMyHornor.class));
			break;
		case R.id.contact_list_cp:
			startActivity(new Intent(HarassNewSettingActivity.this, HarassContactListActivity.class));
			break;
		case R.id.red_list_cp:
			startActivity(new Intent(HarassNewSettingActivity.this, HarassRedListActivity.class));
			break;
		case R.id.white_list_cp:
			startActivity(new Intent(HarassNewSettingActivity.this, HarassWhiteListActivity.class));
			break;
		case R.id.black_list_cp:
			startActivity(new Intent(HarassNewSettingActivity.this, HarassBlackListActiviy.class));
			break;
		case R.id.cb_intercept_sms_remind:
			// The box is flipped first, so isChecked reports the new state. Newly checked starts
			// the time dialog and then the type dialog; unchecked turns cleaning off at once.
			intercept_sms_remind.toggle();
			if(intercept_sms_remind.isChecked()){
			showTimeDialog();
			}else{
				doClose();
				Toast.makeText(this, R.string.intercept_sms_clean_cacel, Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	private void doClose() {
		smsTool.cancelAlarm();
		Editor editor = SmsSP.edit();
		editor.putBoolean(OPEN_CLENA_SMS, false);
		editor.putLong("alarmTime",0);
		editor.commit();
		// Puts cleanType back to its default of 10 so that the next setup starts from automatic
		// cleaning.
		cleanType = 10;
	}
	
	
	/**
	 * This is the second setup step. The radio group sets cleanType to 10 for automatic cleaning
	 * or 20 for a reminder; if no radio is touched, cleanType keeps its current value.
	 */
	public void showCleanTypeDialog() {
		typeDialog = new FactoryDialog(HarassNewSettingActivity.this, R.string.sms_clean_type);
		View view = View.inflate(HarassNewSettingActivity.this, R.layout.dialog_sms_clean_type, null);
		((RadioGroup) view.findViewById(R.id.rg_clean_type))
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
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
		// The left button saves the choices; the middle button cancels and unchecks the box.
		typeDialog.setButtonOnClickListener(R.id.btn_left,new View.OnClickListener() {
							public void onClick(View v) {
								doSucceed(typeDialog);
								}
							});
		typeDialog.setButtonOnClickListener(R.id.btn_middle,new View.OnClickListener() {
							public void onClick(View v) {
								doCancel();
								}
							});
		typeDialog.addView(view);
		// Pressing back on this dialog counts as a cancel, through doCancel.
		typeDialog.setOnKeyListener(new SmsOnKeyDownListener(this,typeDialog));
		typeDialog.show();
	}
	
	/**
	 * Flips the checkbox back to unchecked, since it was checked to open the dialogs, and resets
	 * timeType and cleanType to 1 and 10. Preferences are not written, so the stored flag stays as
	 * it was before the setup began.
	 */
	final void doCancel() {
		if(typeDialog!=null)
			typeDialog.dismiss();
		intercept_sms_remind.toggle();
		timeType = 1;
		cleanType = 10;
		Toast.makeText(HarassNewSettingActivity.this, R.string.intercept_sms_clean_cacel, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * The synchronous commit finishes before setNextAlarm is called, so all three values are
	 * stored by the time the alarm is scheduled.
	 */
	final void doSucceed(FactoryDialog dialog) {
		Editor editor = SmsSP.edit();
		editor.putBoolean(OPEN_CLENA_SMS, true);
		editor.putInt(CLEAN_TIME, timeType);
		editor.putInt(CLEAN_TYPE, cleanType);
		editor.commit();
		dialog.dismiss();
		smsTool.setNextAlarm();
		Toast.makeText(HarassNewSettingActivity.this, R.string.intercept_sms_clean_succeed, Toast.LENGTH_LONG).show();
	}
		
	
	FactoryDialog cleantimeDialog,typeDialog;
	/**
	 * 10 means automatic cleaning and 20 means remind, following the radio ids; saved under
	 * CLEAN_TYPE.
	 */
	int cleanType = 10;

	/**
	 * Shared by the three period buttons. For example, keep_two_months sets timeType to 2, then
	 * this dialog closes and the type dialog opens, which chains the two steps.
	 */
	private OnClickListener dialogListener = new OnClickListener() {

		public void onClick(View v) {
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
			showCleanTypeDialog();
		}
	};

	private void showTimeDialog() {
		cleantimeDialog = new FactoryDialog(HarassNewSettingActivity.this, R.string.sms_remind_title);
		View view = View.inflate(HarassNewSettingActivity.this, R.layout.dialog_sms_remind_time, null);
		view.findViewById(R.id.keep_one_month).setOnClickListener(dialogListener);
		view.findViewById(R.id.keep_two_months).setOnClickListener(dialogListener);
		view.findViewById(R.id.keep_half_year).setOnClickListener(dialogListener);
		cleantimeDialog.addView(view);
		// The dialog has no buttons, so picking a period is the only way forward and the back key
		// is the only way out.
		cleantimeDialog.setAllButtonGone();
		cleantimeDialog.setOnKeyListener(new SmsOnKeyDownListener(this,cleantimeDialog));
		cleantimeDialog.show();
		
	}

}
