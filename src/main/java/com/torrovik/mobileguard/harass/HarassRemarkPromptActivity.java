/*
 * Shows a prompt about an intercepted number, with its optional remark and how long it rang, all
 * read from the launching Intent in onCreate before initUI builds the text. The buttons open the
 * dialer, close the prompt, or block the number. Blocking goes through cloud sync when the net
 * setting is on, and through the local black and white lists otherwise. The checkbox writes
 * straight to the shared HarassSettings instance each time it is toggled.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactsHelper;
import unnamed.HarassListSync;
import unnamed.HarassSettings;
import unnamed.PhoneRegionLookup;
import unnamed.WhiteListManager;

public class HarassRemarkPromptActivity extends Activity implements
		View.OnClickListener {

	private TextView tv_remark_prompt_content;
	private TextView tv_remark_prompt;
	private TextView tv_ring_duration;
	private CheckBox cb_no_again;
	/**
	 * Supplies the attribution stored on a new black-list entry.
	 */
	private PhoneRegionLookup mRegionsService;

	/**
	 * 黑名单库服务
	 */
	private BlackHistoryDal mBlackListService;

	
	private WhiteHistoryDal mWhiteListService;
	/**
	 * Consulted only when the net setting is on, to keep a cloud white-listed number from being
	 * blocked.
	 */
	private WhiteListManager mWhiteHistoryDalNet;
	/**
	 * 陌生号码响铃时长,单位:毫秒
	 */
	private long mDuration;

	/**
	 * 拦截的号码
	 */
	private String mNumber;

	/**
	 * 号码的备注
	 */
	private String mRemark;

	/**
	 * 拦截设置相关的
	 */
	HarassSettings mFilterFactory;

	/**
	 * Must run after onCreate has read the extras and fetched mFilterFactory, since the text and
	 * the checkbox listener depend on them.
	 */
	private void initUI() {
		tv_remark_prompt_content = (TextView) findViewById(R.id.tv_remark_prompt_content);
		tv_remark_prompt = (TextView) findViewById(R.id.tv_remark_prompt);
		tv_ring_duration = (TextView) findViewById(R.id.tv_ring_duration);
		findViewById(R.id.btn_view).setOnClickListener(this);
		findViewById(R.id.btn_add_2_black).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		cb_no_again = (CheckBox) findViewById(R.id.cb_no_again);
		cb_no_again
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The stored flag is the inverse of the box. Ticking sets the
						// strange-number option to false and unticking sets it to true, saved on
						// every toggle rather than on close.
						mFilterFactory.setStrangeNumber(!isChecked);
					}
				});

		String phoneNumber = "<font color='#F27935'>" + mNumber + "</font>";
		String str_prompt = getString(R.string.remark_prompt_content,
				phoneNumber);
		tv_remark_prompt_content.setText(Html.fromHtml(str_prompt));

		String str_remark;

		// 有备注就显示，没备注就不显示
		if (!TextUtils.isEmpty(mRemark)) {
			// The remark is split on single spaces and shown only when it has at least two parts,
			// as first part, colon, highlighted second part. For example, "Tag Spam" shows
			// "Tag:Spam". Parts after the second are dropped, and a remark with no space hides the
			// view.
			String[] split = mRemark.split(" ");
			if (split.length > 1) {
				String remark = split[1];
				str_remark = "<font color='#F27935'>" + remark + "</font>";

				String str = split[0] + ":" + str_remark;
				tv_remark_prompt.setText(Html.fromHtml(str));
			} else {
				tv_remark_prompt.setVisibility(View.GONE);
			}
		} else {
			tv_remark_prompt.setVisibility(View.GONE);
		}

		// Milliseconds become zero-padded mm:ss: 75000 ms gives 1 min 15 s, shown as 01:15.
		// Minutes are not capped, so 6000000 ms shows 100:00.
		long minutes = mDuration / 1000 / 60;
		long seconds = mDuration / 1000 % 60;
		String str_minutes;
		String str_seconds;

		if (minutes < 10) {
			str_minutes = "0" + minutes;
		} else {
			str_minutes = String.valueOf(minutes);
		}

		if (seconds < 10) {
			str_seconds = "0" + seconds;
		} else {
			str_seconds = String.valueOf(seconds);
		}

		String duration = "<font color='#F27935'>" + str_minutes + ":"
				+ str_seconds + "</font>";

		String ring_duration = getString(R.string.ring_duration,
				duration);

		tv_ring_duration.setText(Html.fromHtml(ring_duration));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the dialer with ACTION_CALL_BUTTON. There is no break, so it falls into the cancel
		// case and the prompt closes too.
		case R.id.btn_view:
			Intent i = new Intent();
			i.setAction(Intent.ACTION_CALL_BUTTON);
			startActivity(i);
		case R.id.btn_cancel:
			finish();
			break;

		case R.id.btn_add_2_black:
			BlackListEntity black = new BlackListEntity();
			black.setPhoneNumber(mNumber);
			black.setBlockedType(BlockEntries.Calls_Sms);
			black.setAttribution(mRegionsService.getRegion(mNumber));
			black.setDisplayName(ContactsHelper.getContactNameForNumber(this,
					mNumber));
			black.setDateTime(System.currentTimeMillis());
			// In net mode, a number found on the cloud white list gets a hint instead of being
			// blocked. Otherwise the entry is sent to syncListsToCloud with an empty removal list.
			if (NetHarassEntryService.getInstance(this)
					.getNetHeadSettingPhone() != false) {
				if (mWhiteHistoryDalNet.findWhiteNum(mNumber) != null) {
					Toast.makeText(this, R.string.harass_net_addblack_hint, Toast.LENGTH_SHORT).show();
				} else {
					List<BlackListEntity> addblackLists= new ArrayList<BlackListEntity>();
					addblackLists.add(black);
					List removewhiteLists= new ArrayList();
					new HarassListSync().syncListsToCloud(this, addblackLists, removewhiteLists, 1, false); 
				}

			} else {
				// A failed local insert shows no toast and leaves the white list untouched.
				if (mBlackListService.insert(black)) {
					mWhiteListService.delebyNumber(mNumber);// 添加本地黑名单成功的将其从白名单中移除
					Toast.makeText(this, R.string.add_2_black_success,
							Toast.LENGTH_SHORT).show();
				}
			}
			// The prompt closes after either path, whatever the outcome.
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_remark_prompt);

		mNumber = getIntent().getStringExtra("number");
		mRemark = getIntent().getStringExtra("remark");
		// A missing duration defaults to 0, which renders as 00:00.
		mDuration = getIntent().getLongExtra("duration", 0);

		// finish() only schedules closing, so the rest of onCreate, including initUI, still runs
		// for an empty number.
		if (TextUtils.isEmpty(mNumber)) {
			finish();
		}

		// These singletons are fetched before initUI because the checkbox listener and the click
		// handler use them.
		mBlackListService = BlackHistoryDal.getInstance(this);
		mWhiteListService = WhiteHistoryDal.getInstance(this);
		mWhiteHistoryDalNet = WhiteListManager.getInstance(this);
		mRegionsService = PhoneRegionLookup.getInstance(this);
		mFilterFactory = HarassSettings.getInstance(this);
		initUI();
	}
}
