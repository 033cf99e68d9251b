/*
 * Shows the harassment-interception settings screen and keeps it in step with the shared
 * HarassSettings store. onCreate inflates the layout and fetches the settings before initUI runs.
 * initUI binds each row, registers the activity as their click listener, and sets each row's
 * summary (and, for toggle rows, its check state) from the stored mode. onClick flips a toggle
 * row, writes the matching BlockMode back to the store and refreshes its summary. The reply-sound
 * and stranger-SMS rows instead open a single-choice FactoryDialog, and choosing a reply sound
 * also starts an ACTION_CALL with one of the dial strings.
 */
package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.BlockMode;
import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.HarassSettings;

public class HarassRuleInterceptActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Rows bound in initUI. mSoundRet and mStrangerSms open choice dialogs instead of toggling, so
	 * their summaries carry the chosen option's label.
	 */
	private CheckBoxPreference mBlackNumber;
	private CheckBoxPreference mWhiteNumber;
	private CheckBoxPreference mStrangerCall;
	CheckBoxPreference mStrangerSms;
	private CheckBoxPreference mContactsCall;
	private CheckBoxPreference mContactsSms;
	private CheckBoxPreference mSoundOnly;
	CheckBoxPreference mSoundRet;
	private CheckBoxPreference mHidder;
	private CheckBoxPreference mPseudo;

	// Dial strings for call forwarding and call waiting
	public static final String DISABLE_CALL_SHIFT = "tel:%23%2367%23";
	public static final String ENABLE_CALL_SHIFT = "tel:**67*13800254134%23";
	public static final String ENABLE_CALL_WAIT = "tel:*43%23";
	public static final String DISABLE_CALL_WAIT = "tel:%2343%23";

	/**
	 * DISABLE_SERVICE is dialed for reply-sound choice 0, and ENABLE_SERVICE,
	 * ENABLE_POWEROFF_SERVICE and ENABLE_STOP_SERVICE for choices 1, 2 and 3.
	 */
	public static final String ENABLE_SERVICE = "tel:**67*13800000000%23";
	public static final String DISABLE_SERVICE = "tel:%23%2367%23";
	public static final String ENABLE_POWEROFF_SERVICE = "tel:**67*13810538911%23";
	public static final String ENABLE_STOP_SERVICE = "tel:**67*13701110216%23";

	/**
	 * Holds the most recently built choice dialog. Both item listeners dismiss through this field,
	 * so they close whichever dialog was built last.
	 */
	FactoryDialog dialog;

	/**
	 * Shared settings store obtained in onCreate. It must be set before initUI reads modes from
	 * it.
	 */
	HarassSettings mPandroidFilter;

	private TitleBar tb;

	/**
	 * Needs setContentView and mPandroidFilter done first. Checked means different things per row:
	 * for the blacklist, one-ring, hidden-number and pseudo-base-station rows checked means
	 * Intercept, while for the whitelist and the contact and stranger call rows checked means
	 * Pass. onClick keeps the same mapping when writing back.
	 */
	private void initUI() {

		tb = (TitleBar) findViewById(R.id.tb);
		mSoundRet = (CheckBoxPreference) findViewById(R.id.intercept_return_sound);
		mBlackNumber = (CheckBoxPreference) findViewById(R.id.black_number_cp);
		mWhiteNumber = (CheckBoxPreference) findViewById(R.id.white_number_cp);
		mContactsCall = (CheckBoxPreference) findViewById(R.id.contacts_phone_cp);
		mContactsSms = (CheckBoxPreference) findViewById(R.id.contacts_sms_cp);
		mStrangerCall = (CheckBoxPreference) findViewById(R.id.stranger_phone_cp);
		mStrangerSms = (CheckBoxPreference) findViewById(R.id.stranger_sms_cp);
		mSoundOnly = (CheckBoxPreference) findViewById(R.id.sound_only_cp);
		mHidder = (CheckBoxPreference) findViewById(R.id.hidden_number_cp);
		mPseudo = (CheckBoxPreference) findViewById(R.id.pseudo_base_station_cp);

		// The title bar's back arrow just closes this activity.
		tb.setOnBackClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tb.init();

		mSoundRet.setOnClickListener(this);
		mBlackNumber.setOnClickListener(this);
		mWhiteNumber.setOnClickListener(this);
		mContactsCall.setOnClickListener(this);
		mContactsSms.setOnClickListener(this);
		mStrangerCall.setOnClickListener(this);
		mStrangerSms.setOnClickListener(this);
		mHidder.setOnClickListener(this);
		mPseudo.setOnClickListener(this);
		mSoundOnly.setOnClickListener(this);

		// The stored reply-sound value is used directly as an index into reply_sound_array, so it
		// has to stay within that array; onClick only stores 0 to 3 from the same list.
		int k = mPandroidFilter.getSoundOnly();
		mSoundRet.setSummary(getResources().getStringArray(
				R.array.reply_sound_array)[k]);

		// These switches have no default, so a mode with no case here, such as Smart, leaves the
		// row at its layout default.
		switch (mPandroidFilter.getBlackListMode()) {
		case Pass:
			mBlackNumber.setChecked(false);
			mBlackNumber.setSummary(getString(R.string.inoperative));
			break;
		case Intercept:
			mBlackNumber.setChecked(true);
			mBlackNumber.setSummary(getString(R.string.harass_intercept_re));
			break;
		}

		switch (mPandroidFilter.getWhiteListMode()) {
		case Pass:
			mWhiteNumber.setChecked(true);
			mWhiteNumber.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mWhiteNumber.setChecked(false);
			mWhiteNumber.setSummary(getString(R.string.inoperative));
			break;
		}

		switch (mPandroidFilter.getCallContactsMode()) {
		case Pass:
			mContactsCall.setChecked(true);
			mContactsCall.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mContactsCall.setChecked(false);
			mContactsCall.setSummary(getString(R.string.harass_intercept_re));
			break;
		}

		switch (mPandroidFilter.getSmsContactsMode()) {
		case Pass:
			mContactsSms.setChecked(true);
			mContactsSms.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mContactsSms.setChecked(false);
			mContactsSms.setSummary(getString(R.string.harass_intercept_re));
			break;
		}

		switch (mPandroidFilter.getCallStrangerMode()) {
		case Pass:
			mStrangerCall.setChecked(true);
			mStrangerCall.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mStrangerCall.setChecked(false);
			mStrangerCall.setSummary(getString(R.string.harass_intercept_re));
			break;
		}

		// Stranger SMS has three modes, so only the summary is set. Rows 0, 1 and 2 of
		// stranger_sms_mode stand for Pass, Smart and Intercept, the same order the dialog in
		// onClick maps.
		switch (mPandroidFilter.getSmsStrangerMode()) {
		case Pass:
			mStrangerSms.setSummary(getResources().getStringArray(
					R.array.stranger_sms_mode)[0]);
			break;
		case Smart:
			mStrangerSms.setSummary(getResources().getStringArray(
					R.array.stranger_sms_mode)[1]);
			break;
		case Intercept:
			mStrangerSms.setSummary(getResources().getStringArray(
					R.array.stranger_sms_mode)[2]);
			break;
		}

		switch (mPandroidFilter.getOneRingMode()) {
		case Pass:
			mSoundOnly.setChecked(false);
			mSoundOnly.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mSoundOnly.setChecked(true);
			mSoundOnly.setSummary(getString(R.string.harass_intercept_re));
			break;
		}
		switch (mPandroidFilter.getHiddenNumberMode()) {
		case Pass:
			mHidder.setChecked(false);
			mHidder.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mHidder.setChecked(true);
			mHidder.setSummary(getString(R.string.harass_intercept_re));
			break;
		}

		switch (mPandroidFilter.getPseudoMode()) {
		case Pass:
			mPseudo.setChecked(false);
			mPseudo.setSummary(getString(R.string.harass_no_intercept));
			break;
		case Intercept:
			mPseudo.setChecked(true);
			mPseudo.setSummary(getString(R.string.harass_intercept_re));
			break;
		}

	}

	/**
	 * Each toggle row calls toggle() first and then reads isChecked(), so the new state decides
	 * which mode is stored. For example, clicking a checked blacklist row unchecks it, stores Pass
	 * and shows the inoperative summary.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.intercept_return_sound:
			// Choosing a reply sound places a call, so with no SIM the dialog is not opened and a
			// toast is shown instead.
			if (!DeviceInfo.hasSim(HarassRuleInterceptActivity.this)) {
				Toast.makeText(HarassRuleInterceptActivity.this,
						R.string.sim_no, 1).show();
				break;
			}
			dialog = new FactoryDialog(this);
			dialog.setAllButtonGone();
			dialog.setTitle(R.string.harass_phone_intercept_reply_sound);
			// Preselects the stored index. Picking a row saves that index and hands the matching
			// dial string to an ACTION_CALL intent, which needs the call-phone permission.
			dialog.setSingleChoiceItems(
					getResources().getStringArray(R.array.reply_sound_array),
					mPandroidFilter.getSoundOnly(),
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// The dialog is closed before the call is started, so it does not stay
							// over the screen on return.
							dialog.dismiss();
							Intent intent;
							switch (position) {
							case 0:
								mPandroidFilter.setSoundOnly(0);
								intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse(DISABLE_SERVICE));
								startActivity(intent);
								break;
							case 1:
								mPandroidFilter.setSoundOnly(1);
								intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse(ENABLE_SERVICE));
								startActivity(intent);
								break;
							case 2:
								mPandroidFilter.setSoundOnly(2);
								intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse(ENABLE_POWEROFF_SERVICE));
								startActivity(intent);
								break;
							case 3:
								mPandroidFilter.setSoundOnly(3);
								intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse(ENABLE_STOP_SERVICE));
								startActivity(intent);
								break;
							}
							// The summary comes from the same array the dialog listed, so it shows
							// the chosen row's label.
							mSoundRet
									.setSummary(getResources()
											.getStringArray(
													R.array.reply_sound_array)[position]);
						}
					});
			dialog.show();
			break;
		case R.id.black_number_cp:
			mBlackNumber.toggle();
			if (mBlackNumber.isChecked()) {
				mPandroidFilter.setBlackListMode(BlockMode.Intercept);
				mBlackNumber
						.setSummary(getString(R.string.harass_intercept_re));
			} else {
				mPandroidFilter.setBlackListMode(BlockMode.Pass);
				mBlackNumber.setSummary(getString(R.string.inoperative));
			}
			break;
		// The whitelist row is the inverse of the blacklist row: checked stores Pass, unchecked
		// stores Intercept.
		case R.id.white_number_cp:
			mWhiteNumber.toggle();
			if (mWhiteNumber.isChecked()) {
				mPandroidFilter.setWhiteListMode(BlockMode.Pass);
				mWhiteNumber.setSummary(getString(R.string.harass_no_intercept));
			} else {
				mPandroidFilter.setWhiteListMode(BlockMode.Intercept);
				mWhiteNumber.setSummary(getString(R.string.inoperative));
			}
			break;
		case R.id.contacts_phone_cp:
			mContactsCall.toggle();
			if (mContactsCall.isChecked()) {
				mPandroidFilter.setCallContactsMode(BlockMode.Pass);
				mContactsCall
						.setSummary(getString(R.string.harass_no_intercept));
			} else {
				mPandroidFilter.setCallContactsMode(BlockMode.Intercept);
				mContactsCall
						.setSummary(getString(R.string.harass_intercept_re));
			}
			break;
		case R.id.contacts_sms_cp:
			mContactsSms.toggle();
			if (mContactsSms.isChecked()) {
				mPandroidFilter.setSmsContactsMode(BlockMode.Pass);
				mContactsSms
						.setSummary(getString(R.string.harass_no_intercept));
			} else {
				mPandroidFilter.setSmsContactsMode(BlockMode.Intercept);
				mContactsSms
						.setSummary(getString(R.string.harass_intercept_re));
			}
			break;
		case R.id.stranger_phone_cp:
			mStrangerCall.toggle();
			if (mStrangerCall.isChecked()) {
				mPandroidFilter.setCallStrangerMode(BlockMode.Pass);
				// These rows pass the resource id straight to setSummary, while the rows above
				// resolve the string first; both show the same text.
				mStrangerCall.setSummary(R.string.harass_no_intercept);
			} else {
				mPandroidFilter.setCallStrangerMode(BlockMode.Intercept);
				mStrangerCall.setSummary(R.string.harass_intercept_re);
			}
			break;
		case R.id.stranger_sms_cp:

			dialog = new FactoryDialog(this);
			dialog.setAllButtonGone();
			dialog.setTitle(R.string.stranger_sms);
			// getCode() of the stored mode serves as the preselected row, which lines up with the
			// positions handled below.
			dialog.setSingleChoiceItems(
					getResources().getStringArray(R.array.stranger_sms_mode),
					mPandroidFilter.getSmsStrangerMode().getCode(),
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							dialog.dismiss();
							// Positions map to modes in the same order as the stranger_sms_mode
							// labels: 0 Pass, 1 Smart, 2 Intercept.
							switch (position) {
							case 0:
								mPandroidFilter
										.setSmsStrangerMode(BlockMode.Pass);
								break;
							case 1:
								mPandroidFilter
										.setSmsStrangerMode(BlockMode.Smart);
								break;
							case 2:
								mPandroidFilter
										.setSmsStrangerMode(BlockMode.Intercept);
								break;
							}
							mStrangerSms
									.setSummary(getResources()
											.getStringArray(
													R.array.stranger_sms_mode)[position]);
						}
					});
			dialog.show();
			break;
		case R.id.sound_only_cp:
			// One-ring interception follows the blacklist sense: checked stores Intercept.
			mSoundOnly.toggle();
			if (mSoundOnly.isChecked()) {
				mPandroidFilter.setOneRingMode(BlockMode.Intercept);
				mSoundOnly.setSummary(R.string.harass_intercept_re);
			} else {
				mPandroidFilter.setOneRingMode(BlockMode.Pass);
				mSoundOnly.setSummary(R.string.harass_no_intercept);
			}
			break;
		case R.id.hidden_number_cp:
			mHidder.toggle();
			if (mHidder.isChecked()) {
				mPandroidFilter.setHiddenNumberMode(BlockMode.Intercept);
				mHidder.setSummary(R.string.harass_intercept_re);
			} else {
				mPandroidFilter.setHiddenNumberMode(BlockMode.Pass);
				mHidder.setSummary(R.string.harass_no_intercept);
			}
			break;
		case R.id.pseudo_base_station_cp:
			// Pseudo-base-station interception also uses checked for Intercept.
			mPseudo.toggle();
			if (mPseudo.isChecked()) {
				mPandroidFilter.setPseudoMode(BlockMode.Intercept);
				mPseudo.setSummary(R.string.harass_intercept_re);
			} else {
				mPandroidFilter.setPseudoMode(BlockMode.Pass);
				mPseudo.setSummary(R.string.harass_no_intercept);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_harass_rule_intercept);
		// Fetched before initUI, which reads every mode from it; reordering these lines would
		// leave initUI with a null store.
		mPandroidFilter = HarassSettings.getInstance(this);
		initUI();
	}

	/**
	 * Only defers to the base class. Rows are not reread here, so settings changed elsewhere while
	 * this screen is paused do not appear until it is created again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
}
