/*
 * Provides the settings screen for harassment interception, where each checkbox row reads its
 * state from the HarassSettings singleton and writes changes back to it. Switching the master row
 * also switches HarassBlocker and CallHarassDetector, and that switch gates which sub-options
 * respond to clicks. Some rows start the dialer with a tel: code through ACTION_CALL. The
 * night-interception rows store a start and end time as "HH:mm". changeHarassRule turns those
 * times into a window and arms broadcasts to NightInterceptReceiver at its edges, using
 * isInNightInterceptTime to locate the current or next window.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.receiver.NightInterceptReceiver;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.HarassBlocker;
import unnamed.HarassSettings;
import unnamed.CallHarassDetector;
import unnamed.ObjectTracer;
import unnamed.ShutdownHelper;

/**
 * Acts as the click listener for every preference row and as the touch listener for the two time
 * fields of the night-time dialog, dispatching on the view id in both cases.
 */
public class HarassClientSettingActivity extends Activity implements OnClickListener, OnTouchListener {
	private CheckBoxPreference key_words_cp;
	private CheckBoxPreference mStrangeUnCallcp;
	private CheckBoxPreference mShortTimece;
	private CheckBoxPreference mRuleBoxPreference;
	private CheckBoxPreference open_harass_intercpt_cp;
	private TitleBar tb;
	HarassSettings pandoraFilterFactory;
	/*
	 * Default return sound's setting
	 */
	CheckBoxPreference mSoundRet;

	/**
	 * Reply-sound chooser, kept in a field so its item listener can dismiss it.
	 */
	FactoryDialog dialog;
	private CheckBoxPreference mIncommingWaitting;
	/*
	 * Intercept in night mode setting
	 */
	CheckBoxPreference interceptInNightTimeSetting;
	/*
	 * Intercept in night mode toggle
	 */
	private CheckBoxPreference interceptInNightToggle;
	/**
	 * Each dialog is rebuilt on every showMyDialog call, and its button listeners close whichever
	 * instance the field holds at that moment.
	 */
	FactoryDialog timePickerDialog;
	FactoryDialog timeSettingDialog;
	/**
	 * These are only assigned when the time setting dialog is built, so onTouch and the picker
	 * callbacks depend on that dialog having been shown first.
	 */
	EditText etStart, etEnd;
	/**
	 * Index values understood by showMyDialog.
	 */
	private final int TIME_SETTING_DIALOG = 0, TIME_PICKER_DIALOG = 1;
	/**
	 * Dialed through ACTION_CALL when the call-waiting row is switched; # is written as %23
	 * because a raw # would start the URI fragment.
	 */
	public static final String ENABLE_CALL_WAIT = "tel:*43%23";

	public static final String DISABLE_CALL_WAIT = "tel:%2343%23";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_client_setting);
		initUI();
	}

	/**
	 * Binds every row, loads its state from HarassSettings and registers this activity as the
	 * click listener.
	 */
	private void initUI() {
		tb = (TitleBar) findViewById(R.id.tb);
		open_harass_intercpt_cp = (CheckBoxPreference) findViewById(R.id.open_harass_intercpt_cp);
		mRuleBoxPreference = (CheckBoxPreference) findViewById(R.id.intercept_rules_descreption_cp);
		mIncommingWaitting = (CheckBoxPreference) findViewById(R.id.cb_call_wait);
		mShortTimece = (CheckBoxPreference) findViewById(R.id.short_time_call_cp);
		mStrangeUnCallcp = (CheckBoxPreference) findViewById(R.id.strang_call_cp);
		key_words_cp = (CheckBoxPreference) findViewById(R.id.intercept_key_words_cp);
		mSoundRet = (CheckBoxPreference) findViewById(R.id.intercept_return_sound);
		interceptInNightToggle = (CheckBoxPreference) findViewById(R.id.intercept_in_night_toggle_cp);
		interceptInNightTimeSetting = (CheckBoxPreference) findViewById(R.id.intercept_in_night_time_setting_cp);

		pandoraFilterFactory = HarassSettings.getInstance(this);
		tb.setLeftButtonListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tb.showLeftButton();
		open_harass_intercpt_cp.setOnClickListener(this);
		// A single stored filter state checks both the master switch and the rules row.
		final boolean isFilterStatus = pandoraFilterFactory.isFilterStatus();
		mRuleBoxPreference.setChecked(isFilterStatus);

		open_harass_intercpt_cp.setChecked(isFilterStatus);
		mRuleBoxPreference.setOnClickListener(this);

		key_words_cp.setOnClickListener(this);

		mShortTimece.setOnClickListener(this);
		mStrangeUnCallcp.setOnClickListener(this);

		// Init default return sound summary
		mSoundRet.setOnClickListener(this);
		// The stored reply-sound index picks the summary text, so it must be a valid index into
		// reply_sound_array.
		mSoundRet.setSummary(getResources().getStringArray(R.array.reply_sound_array)[pandoraFilterFactory
				.getSoundOnly()]);

		mIncommingWaitting.setOnClickListener(this);
		interceptInNightToggle.setOnClickListener(this);
		interceptInNightTimeSetting.setOnClickListener(this);
		final HarassBlocker blocker = HarassBlocker.getInstance(this,
				HarassSettings.getInstance(this));
		// The sub-options are usable only while the blocker is enabled. When it is off, they are
		// greyed out and their stored states, including the night toggle, are not loaded, so the
		// night toggle keeps its layout default here.
		if (blocker.isEnabled()) {
			mStrangeUnCallcp.setEnabled(true);
			mShortTimece.setEnabled(true);
			mIncommingWaitting.setEnabled(true);
			mIncommingWaitting.setChecked(true);

			boolean isWaitCall = HarassSettings.getInstance(this)
					.isIncomingWait();
			mIncommingWaitting.setChecked(isWaitCall);

			boolean isShortCall = HarassSettings.getInstance(this)
					.isShortCall();
			mShortTimece.setChecked(isShortCall);

			boolean isStrangeNumb = HarassSettings.getInstance(this)
					.isStrangeNumber();
			mStrangeUnCallcp.setChecked(isStrangeNumb);

			interceptInNightToggle.setChecked(pandoraFilterFactory
					.isNightInterceptToggle());
		} else {
			mStrangeUnCallcp.setEnabled(false);
			mShortTimece.setEnabled(false);
			mIncommingWaitting.setEnabled(false);
		}

		// Show the configured time range only while night interception is
		// toggled on.
		if (interceptInNightToggle.isChecked()) {
			interceptInNightTimeSetting.setSummary(String.format(
					getString(R.string.intercept_in_night_default_time),
					pandoraFilterFactory.getNightInterceptStartTime(),
					pandoraFilterFactory.getNightInterceptEndTime()));
		} else {
			interceptInNightTimeSetting.setSummary(getString(R.string.intercept_in_night_time_inactive));
		}

	}

	/**
	 * If the handler is called, the setting will come into effect.
	 */
	public static void changeHarassRule(final Context context) {
		/*
		 * 1.Set the rule is not in effect;
		 */
		final HarassSettings pf = HarassSettings.getInstance(context);
		// Tears down the current night schedule before building a new one: it clears the stored
		// flag, broadcasts unregisterAction, stops ShutdownHelper and asks GuardService to
		// register again. The new alarms are then set from the stored start and end times. Both
		// the activity and the time dialog call this after any change to the toggle or the times.
		pf.setNightInterceptTime(false);
		Intent i2 = new Intent(NightInterceptReceiver.unregisterAction);
		context.sendBroadcast(i2);
		final ShutdownHelper sh = ShutdownHelper.getInstance(context);
		sh.stop();
		Intent i3 = new Intent(context, GuardService.class);
		i3.setAction(NightInterceptReceiver.registerAction);
		context.startService(i3);
		ObjectTracer.clearTraces();
		// A one-shot Timer runs the rescheduling on its own thread one second after the teardown
		// steps above have been issued. The cancel at the end lets that thread finish.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				/*
				 * Now the local time is between start and end time, the rule
				 * will be in effect from now on; then at the end time, the rule
				 * will be not in effect too;At last, at the start time, the
				 * rule will be in effect.
				 */
				HashMap<String, String> nightInterceptTime = isInNightInterceptTime(context);
				boolean isBetween = Boolean.parseBoolean(nightInterceptTime
						.get("isInNightIntercept"));
				// Inside the window the rules are applied at once, and only the restore at the
				// window's end needs an alarm.
				if (isBetween) {
					Intent intent2 = new Intent(
							NightInterceptReceiver.changeRulesAction);
					// "next" is the following night's start, e.g. a window starting at 22:00
					// yesterday gives 22:00 today.
					intent2.putExtra(
							"next",
							Long.parseLong(nightInterceptTime.get("todayStart"))
									+ 24 * 60 * 60 * 1000);
					// start to set the rule;
					context.sendBroadcast(intent2);
					Intent intent3 = new Intent(
							NightInterceptReceiver.restoreRulesAction);
					// Both PendingIntents use request code 0, but their different actions keep
					// them distinct. FLAG_UPDATE_CURRENT updates an existing one with the same
					// action.
					PendingIntent pendingIntent3 = PendingIntent.getBroadcast(
							context, 0, intent3,
							PendingIntent.FLAG_UPDATE_CURRENT);
					sh.schedule(
							Long.parseLong(nightInterceptTime.get("todayEnd")),
							pendingIntent3);
				} else {
					// not in effect;
					Intent intent3 = new Intent(
							NightInterceptReceiver.restoreRulesAction);
					PendingIntent pendingIntent3 = PendingIntent.getBroadcast(
							context, 0, intent3,
							PendingIntent.FLAG_UPDATE_CURRENT);
					sh.schedule(
							Long.parseLong(nightInterceptTime.get("todayEnd")),
							pendingIntent3);
					// then start;
					Intent intent2 = new Intent(
							NightInterceptReceiver.changeRulesAction);
					PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
							context, 0, intent2,
							PendingIntent.FLAG_UPDATE_CURRENT);
					sh.schedule(Long.parseLong(nightInterceptTime
							.get("todayStart")), pendingIntent2);
				}
				ObjectTracer.clearTraces();
				timer.cancel();
			}

		}, 1000);
	}

	/**
	 * 
	 * This method returns whether the local time is right between start and end
	 * time which user set;
	 * 
	 * @param context
	 *            current context
	 * @return map with "todayStart", "todayEnd" and "isInNightIntercept"
	 */
	static HashMap<String, String> isInNightInterceptTime(Context context) {
		// Both stored times must be "HH:mm", or Integer.parseInt throws. The result values are
		// strings that callers read back with Boolean.parseBoolean and Long.parseLong.
		long cal = System.currentTimeMillis();
		Date dateNow = new Date();
		long timeBetween = 0l;
		HarassSettings pf = HarassSettings.getInstance(context);
		String nightInterceptStartTime = pf.getNightInterceptStartTime();
		String nightInterceptEndTime = pf.getNightInterceptEndTime();
		String nightInterceptStartTime_tmp = nightInterceptStartTime;
		nightInterceptStartTime_tmp = nightInterceptStartTime_tmp.replace(":",
				"");
		String tem_start[] = nightInterceptStartTime.split(":");
		String tem_end[] = nightInterceptEndTime.split(":");
		int hour_start = Integer.parseInt(tem_start[0]);
		int minute_start = Integer.parseInt(tem_start[1]);
		int hour_end = Integer.parseInt(tem_end[0]);
		int minute_end = Integer.parseInt(tem_end[1]);
		SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMddHHmm");
		// The window length is worked out in milliseconds from the clock times, wrapping past
		// midnight when the end hour is smaller. For example, 22:00 to 06:30 gives (6 - 22 + 24) *
		// 60 + 30 = 510 minutes, which is 30,600,000 ms.
		if (hour_start < hour_end) {
			timeBetween = ((hour_end - hour_start) * 60 + (minute_end - minute_start))
					* 60 * 1000;
		} else if (hour_start > hour_end) {
			timeBetween = ((hour_end - hour_start + 24) * 60 + (minute_end - minute_start))
					* 60 * 1000;
		} else if (hour_start == hour_end) {
			if (minute_start < minute_end) {
				timeBetween = (minute_end - minute_start) * 60 * 1000;
			} else if (minute_start > minute_end) {
				timeBetween = (int) (24 * 60 * 60 * 1000 - (minute_start - minute_end)
						* 60 * 1000);
			}
		}

		String betweenTime = "间隔时间："
				+ timeBetween / 1000 / 60 / 60
				+ "小时，"
				+ timeBetween / 1000 / 60 % 60
				+ "分钟";

		ObjectTracer.clearTraces();
		long todayStart = 0, todayEnd = 0;
		try {// set today start time;
			// The current date as yyyyMMdd is joined with the start HHmm to give today's start
			// instant. If parsing fails, both times stay 0, and the last branch below then reports
			// false.
			String tomorrowDate = df1.format(dateNow).substring(0, 8);
			todayStart = df1.parse(
					tomorrowDate + nightInterceptStartTime_tmp).getTime();
			todayEnd = todayStart + timeBetween;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		HashMap<String, String> nightInterceptTime = new HashMap<String, String>();
		nightInterceptTime.put("todayStart", todayStart + "");
		nightInterceptTime.put("todayEnd", todayEnd + "");

		// Before today's start, the current time may still fall in the window that began
		// yesterday. With 22:00–06:30, at 03:00 yesterdayEnd is today 06:30, so the result is true
		// and the window is moved back a day. At 12:00 the result is false and today's window is
		// kept.
		if (cal < todayStart) {// before start time.
			long yesterdayEnd = todayEnd - 24 * 60 * 60 * 1000;
			if (cal > yesterdayEnd) {// after yesterday's end time; not in
				// effect yet today.
				nightInterceptTime.put("isInNightIntercept", "false");
			} else {// still inside yesterday's interval, so it is in effect.
				nightInterceptTime.put("isInNightIntercept", "true");
				nightInterceptTime.put("todayStart", (todayStart - 24 * 60 * 60
						* 1000)
						+ "");
				nightInterceptTime.put("todayEnd", yesterdayEnd + "");
			}
		} else if (cal < todayEnd) {// between today's start and end time
			nightInterceptTime.put("isInNightIntercept", "true");
		} else {// after end time. today's effect is over.
			nightInterceptTime.put("isInNightIntercept", "false");
			nightInterceptTime.put("todayStart", (todayStart + 24 * 60 * 60
					* 1000)
					+ "");
			nightInterceptTime.put("todayEnd", (todayEnd + 24 * 60 * 60 * 1000)
					+ "");
		}
		return nightInterceptTime;
	}

	/**
	 * For TIME_SETTING_DIALOG, edt is unused and may be null. For TIME_PICKER_DIALOG, edt is the
	 * field to edit, and its text must be "HH:mm".
	 */
	private void showMyDialog(int index, final EditText edt) {
		switch (index) {
		case TIME_PICKER_DIALOG:
			timePickerDialog = new FactoryDialog(this);
			timePickerDialog.setTitle(getString(R.string.pick_time));
			View content = View.inflate(this,
					R.layout.activity_harass_netcall_settingtime, null);
			final TimePicker picker = (TimePicker) content
					.findViewById(R.id.time_picker);
			picker.setIs24HourView(true);
			String[] time = edt.getText().toString().split(":");
			picker.setCurrentHour(Integer.parseInt(time[0]));
			picker.setCurrentMinute(Integer.parseInt(time[1]));
			timePickerDialog.addView(content);
			timePickerDialog.setButtonOnClickListener(R.id.btn_left,
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							picker.clearFocus();
							String hour = String.valueOf(picker
									.getCurrentHour());
							String minute = String.valueOf(picker
									.getCurrentMinute());
							// "0" + hour pads single digits, so 5 becomes "05", which keeps the
							// "HH:mm" format that the parsing code expects.
							hour = Integer.parseInt(hour) < 10 ? 0 + hour
									: hour;
							minute = Integer.parseInt(minute) < 10 ? 0 + minute
									: minute;
							String temp = hour + ":" + minute;
							switch (edt.getId()) {
							case R.id.edit1_f:// start time picker
								// A start equal to the current end, or an end equal to the current
								// start, is refused. The early return leaves the picker open and
								// the field unchanged.
								if (temp.equals(etEnd.getText().toString())) {
									Toast.makeText(
											HarassClientSettingActivity.this,
											getString(R.string.time_equivalent),
											0).show();
									return;
								}
								break;
							case R.id.edit1_s:// end time picker
								String trace = "etStart.getText().toString()):"
										+ etStart.getText().toString() + "==="
										+ temp;
								ObjectTracer.pauseTraces();
								if (temp.equals(etStart.getText().toString())) {
									Toast.makeText(
											HarassClientSettingActivity.this,
											getString(R.string.time_equivalent),
											0).show();
									return;
								}
								break;

							default:
								break;
							}
							edt.setText(temp);
							timePickerDialog.cancel();
						}
					});
			timePickerDialog.setButtonOnClickListener(R.id.btn_middle,
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							timePickerDialog.cancel();

						}
					});
			timePickerDialog.show();
			break;
		case TIME_SETTING_DIALOG:
			// Night interception start and end time
			timeSettingDialog = new FactoryDialog(this);
			timeSettingDialog
					.setTitle(getString(R.string.cmcc_warm));
			View content2 = View.inflate(this,
					R.layout.activity_harass_clientcall_setting_dialog, null);
			timeSettingDialog.addView(content2);
			etStart = (EditText) content2.findViewById(R.id.edit1_f);
			etEnd = (EditText) content2.findViewById(R.id.edit1_s);
			// The fields open on the stored times. Touching either field opens the picker through
			// onTouch.
			etStart.setText(pandoraFilterFactory.getNightInterceptStartTime());
			etEnd.setText(pandoraFilterFactory.getNightInterceptEndTime());
			etStart.setOnTouchListener(this);
			etEnd.setOnTouchListener(this);
			timeSettingDialog.setButtonOnClickListener(R.id.btn_left,
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The keys are written directly to prefs, and the summary then reads
							// them back through the getters.
							pandoraFilterFactory.prefs.put("night_intercept_start_time",
									etStart.getText().toString());
							pandoraFilterFactory.prefs.put("night_intercept_end_time",
									etEnd.getText().toString());
							
							interceptInNightTimeSetting.setSummary(String.format(
									getString(R.string.intercept_in_night_default_time),
									pandoraFilterFactory.getNightInterceptStartTime(),
									pandoraFilterFactory.getNightInterceptEndTime()));

							// ShutdownHelper is reset, and the schedule is then rebuilt from the
							// new times.
							ShutdownHelper.getInstance(
									HarassClientSettingActivity.this).reset();
							changeHarassRule(HarassClientSettingActivity.this);
							timeSettingDialog.cancel();

						}
					});
			timeSettingDialog.setButtonOnClickListener(R.id.btn_middle,
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							timeSettingDialog.cancel();
						}
					});
			timeSettingDialog.show();
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.open_harass_intercpt_cp:// "True to open"
			// The row's checked state is flipped here, and that new state is what gets saved and
			// passed to the blocker and the detector.
			open_harass_intercpt_cp.toggle();

			this.pandoraFilterFactory.setFilterStatus(open_harass_intercpt_cp
					.isChecked());
			HarassBlocker blocker = HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this));
			CallHarassDetector detector = CallHarassDetector.getInstance(this,
					HarassSettings.getInstance(this), null);
			blocker.setEnabled(open_harass_intercpt_cp.isChecked());
			detector.setEnabled(open_harass_intercpt_cp.isChecked());

			final boolean isYcSmsSettingOpen = open_harass_intercpt_cp.isChecked();
			mRuleBoxPreference.setChecked(isYcSmsSettingOpen);

			HarassBlocker blockerDIsHarass = HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this));
			// The blocker's state is read again to enable or grey out the sub-options, as initUI
			// does.
			if (blockerDIsHarass.isEnabled()) {
				mIncommingWaitting.setEnabled(true);
				mShortTimece.setEnabled(true);
				mStrangeUnCallcp.setEnabled(true);

				boolean isWaitCall = HarassSettings.getInstance(this)
						.isIncomingWait();
				mIncommingWaitting.setChecked(isWaitCall);

				boolean isShortCall = HarassSettings.getInstance(this)
						.isShortCall();
				mShortTimece.setChecked(isShortCall);

				boolean isStrangeNumb = HarassSettings.getInstance(this)
						.isStrangeNumber();
				mStrangeUnCallcp.setChecked(isStrangeNumb);
			} else {
				mStrangeUnCallcp.setEnabled(false);
				mShortTimece.setEnabled(false);
				mIncommingWaitting.setEnabled(false);
			}

			// When the filter is turned on, the stored night toggle is restored and, if set, its
			// schedule is rebuilt. When the filter is turned off, only the checkbox is cleared,
			// not the stored toggle, and the receiver is told to unregister.
			if (this.pandoraFilterFactory.isFilterStatus()) {// filter is on
				interceptInNightToggle.setChecked(pandoraFilterFactory
						.isNightInterceptToggle());
				if (interceptInNightToggle.isChecked()) {
					changeHarassRule(this);

					interceptInNightTimeSetting.setSummary(String.format(
							getString(R.string.intercept_in_night_default_time),
							pandoraFilterFactory.getNightInterceptStartTime(),
							pandoraFilterFactory.getNightInterceptEndTime()));
				}
			} else {
				interceptInNightToggle.setChecked(false);
				interceptInNightTimeSetting.setSummary(String
						.format(getString(R.string.intercept_in_night_time_inactive)));
				Intent i2 = new Intent(
						NightInterceptReceiver.unregisterAction);
				sendBroadcast(i2);
			}
			break;
		case R.id.intercept_rules_descreption_cp:// "Rule setting "
			startActivity(new Intent(this, HarassRuleInterceptActivity.class));
			break;
		case R.id.intercept_key_words_cp:// "Keyword monitoring"
			startActivity(new Intent(this, HarassKeyWordsActivity.class));
			break;
		// Short-time phone interception
		case R.id.short_time_call_cp:
			HarassBlocker blocker1 = HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this));
			// While the blocker is off, clicks on these rows change nothing.
			if (blocker1.isEnabled()) {
				mShortTimece.toggle();
				HarassSettings.getInstance(this).setShortCall(
						mShortTimece.isChecked());
			}

			break;
		// Strange-number interception
		case R.id.strang_call_cp:
			HarassBlocker blocker2 = HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this));
			if (blocker2.isEnabled()) {
				mStrangeUnCallcp.toggle();
				HarassSettings.getInstance(this).setStrangeNumber(
						mStrangeUnCallcp.isChecked());
			}

			break;
		// Intercepted setting of default return sound
		case R.id.intercept_return_sound:
			// Without a SIM the chooser is not shown.
			if (!DeviceInfo.hasSim(this)) {
				Toast.makeText(this, R.string.sim_no, Toast.LENGTH_LONG)
						.show();
				return;
			}
			dialog = new FactoryDialog(this);
			dialog.setAllButtonGone();
			dialog.setTitle(R.string.harass_phone_intercept_reply_sound); 
			// The chooser opens with the stored index preselected. Choosing a row saves that index
			// and starts the dialer with the row's code. Positions past 3 only update the summary.
			dialog.setSingleChoiceItems(getResources().getStringArray(
					R.array.reply_sound_array), pandoraFilterFactory
					.getSoundOnly(), new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					dialog.dismiss();
					switch (position) {
					case 0:
						pandoraFilterFactory.setSoundOnly(0);
						Intent intent0 = new Intent("android.intent.action.CALL");
						intent0.setData(Uri.parse("tel:%23%2367%23"));
						startActivity(intent0);
						break;
					case 1:
						pandoraFilterFactory.setSoundOnly(1);
						Intent intent1 = new Intent(
								"android.intent.action.CALL");
						intent1.setData(Uri
								.parse("tel:**67*13800000000%23"));
						startActivity(intent1);
						break;
					case 2:
						pandoraFilterFactory.setSoundOnly(2);
						Intent intent2 = new Intent(
								"android.intent.action.CALL");
						intent2.setData(Uri
								.parse("tel:**67*00000000001%23"));
						startActivity(intent2);
						break;
					case 3:
						pandoraFilterFactory.setSoundOnly(3);
						Intent intent3 = new Intent(
								"android.intent.action.CALL");
						intent3.setData(Uri
								.parse("tel:**67*00000000002%23"));
						startActivity(intent3);
						break;
					default:
						break;
					}
					mSoundRet
							.setSummary(getResources().getStringArray(
									R.array.reply_sound_array)[position]);

				}

			});
			dialog.show();

			break;
		// Caller's waiting setting
		case R.id.cb_call_wait:
			HarassBlocker blockerd = HarassBlocker.getInstance(this,
					HarassSettings.getInstance(this));
			// Only while the blocker is enabled and a SIM is present: the new state is saved, and
			// then the enable or disable code is dialed.
			if (blockerd.isEnabled()) {
				if (!DeviceInfo.hasSim(this)) {
					Toast.makeText(this, R.string.sim_no, Toast.LENGTH_LONG)
							.show();
					return;
				}
				mIncommingWaitting.toggle();
				HarassSettings.getInstance(this).setIncomingWait(
						mIncommingWaitting.isChecked());
				Intent intent = new Intent("android.intent.action.CALL");
				if (mIncommingWaitting.isChecked()) {
					intent.setData(Uri.parse(ENABLE_CALL_WAIT));
				} else {
					intent.setData(Uri.parse(DISABLE_CALL_WAIT));
				}
				startActivity(intent);

			}

			break;
		// Interception in night mode
		case R.id.intercept_in_night_toggle_cp:
			// The night toggle works only while the master filter is on; otherwise only a toast is
			// shown.
			if (pandoraFilterFactory.isFilterStatus()) {
				interceptInNightToggle.toggle();
				this.pandoraFilterFactory.prefs.put("night_intercept_toggle",
						Boolean.valueOf(interceptInNightToggle.isChecked()));
				if (interceptInNightToggle.isChecked()) {
					changeHarassRule(this);

					interceptInNightTimeSetting.setSummary(String.format(
							getString(R.string.intercept_in_night_default_time),
							pandoraFilterFactory.getNightInterceptStartTime(),
							pandoraFilterFactory.getNightInterceptEndTime()));
				} else {
					// As the rules will not in use, we must
					// restore
					// them if it's still in effective time.
					HashMap<String, String> nightInterceptTime = isInNightInterceptTime(this);
					boolean isBetween = Boolean.parseBoolean(nightInterceptTime
							.get("isInNightIntercept"));
					if (isBetween) {
						Intent i2 = new Intent(
								NightInterceptReceiver.restoreRulesAction);
						sendBroadcast(i2);
					}
					Intent i3 = new Intent(
							NightInterceptReceiver.unregisterAction);
					sendBroadcast(i3);
					interceptInNightTimeSetting.setSummary(String
							.format(getString(R.string.intercept_in_night_time_inactive)));
				}
			} else {
				Toast.makeText(
						HarassClientSettingActivity.this,
						getString(R.string.intercept_in_night_toggle_toast), 0)
						.show();
			}
			break;
		case R.id.intercept_in_night_time_setting_cp:
			// The time dialog opens only while the night toggle is checked.
			if (interceptInNightToggle.isChecked()) {
				// Setting start time and end time.
				showMyDialog(TIME_SETTING_DIALOG, null);
			} else {
				Toast.makeText(
						HarassClientSettingActivity.this,
						getString(R.string.intercept_in_night_time_setting_toast),
						0).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN opens the picker. Returning false lets the field handle the touch as
		// usual.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.edit1_f:// start time picker
				showMyDialog(TIME_PICKER_DIALOG, etStart);
				break;
			case R.id.edit1_s:// end time picker
				showMyDialog(TIME_PICKER_DIALOG, etEnd);
				break;
			}
		}
		return false;
	}

}
