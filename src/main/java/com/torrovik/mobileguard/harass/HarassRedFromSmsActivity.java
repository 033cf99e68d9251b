/*
 * Lets the user pick SMS entries and add their senders to the red list. initUI wires the title
 * bar, then loads messages on a worker thread behind a blocking progress dialog and installs a new
 * SmsListAdapter2 on the UI thread once loading ends. onClick turns the adapter's selected
 * messages into RedListEntity records. It stores them through RedHistoryDal, or in net-head mode
 * returns them to the caller.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneRegionLookup;
import unnamed.SmsListAdapter2;
import unnamed.SmsProvider;

public class HarassRedFromSmsActivity extends BaseActivity implements
		View.OnClickListener {
	List<SmsEntry> smses = new ArrayList<SmsEntry>();
	SmsListAdapter2 mAdapter;
	ListView mSmsList;
	private TitleBar tb;
	private Button btn;
	ProgressDialog mPd;
	NetHarassEntryService mNetHarassEntryService;
	private RedHistoryDal mRedHistoryDal;
	private PhoneRegionLookup mRegionUtils;

	private void initUI() {
		mSmsList = (ListView) findViewById(R.id.sms_list);
		tb = (TitleBar) findViewById(R.id.tb);
		btn = (Button) findViewById(R.id.btn_sms_red_commit);
		tb.setBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tb.showBackButton();
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);

		if (mPd != null && !mPd.isShowing()) {
			mPd.show();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				// With the setting on, loadFilteredSms gets the caller's "listnumber" list and the
				// constant 3; otherwise loadUnlistedSms supplies the messages.
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					smses = SmsProvider.loadFilteredSms(HarassRedFromSmsActivity.this,
							3,
							getIntent().getStringArrayListExtra("listnumber"));
				} else {
					smses = SmsProvider.loadUnlistedSms(HarassRedFromSmsActivity.this);
				}
				// Views may only change on the UI thread, so the loaded messages are handed back
				// here to replace the empty adapter and close the dialog.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter = new SmsListAdapter2(HarassRedFromSmsActivity.this,
								smses);
						mSmsList.setAdapter(mAdapter);

						if (mPd != null && mPd.isShowing()) {
							mPd.dismiss();
						}
					}
				});
			}
		}).start();
		
		// The posted callback runs after initUI returns, so this adapter over the still-empty list
		// is shown first.
		mAdapter = new SmsListAdapter2(this, smses);
		mSmsList.setAdapter(mAdapter);
		
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sms_red_commit:
			// The selection comes from the adapter installed by the load callback.
			List<SmsEntry> sms = mAdapter.selected;
			boolean isNetHead = mNetHarassEntryService.getNetHeadSettingPhone();
			List<RedListEntity> redListTemp = null;
			Intent resultIntent = null;
			if (isNetHead) {
				redListTemp = new ArrayList<RedListEntity>();
				resultIntent = new Intent();
			}
			if (sms.size() != 0) {
				for (SmsEntry smsInfo : sms) {
					RedListEntity redInfo = new RedListEntity();
					// The message address is used both as the phone number and for the region
					// lookup.
					redInfo.setPhoneNumber(smsInfo.getAddress());
					redInfo.setDisplayName(smsInfo.getName());
					redInfo.setAttribution(mRegionUtils.getRegion(smsInfo
							.getAddress()));
					
					redInfo.setDateTime(System.currentTimeMillis());
					if (isNetHead) {
						redListTemp.add(redInfo);
					} else {
						mRedHistoryDal.insert(redInfo);
					}
				}
				Toast.makeText(getApplicationContext(),
						R.string.add_2_red_success, Toast.LENGTH_SHORT).show();
				if (isNetHead) {
					resultIntent.putExtra("redListTemp",
							(Serializable) redListTemp);
					// The caller receives code 321 with the list under "redListTemp"; outside
					// net-head mode no result is set because rows were already inserted.
					setResult(321, resultIntent);
				}
			} else {
				// With nothing selected, only the failure message is shown before closing.
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
			}
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_red);
		mNetHarassEntryService = NetHarassEntryService.getInstance(this);
		mRedHistoryDal = RedHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		initUI();
	}

	@Override
	protected void onDestroy() {
		if (mPd != null && mPd.isShowing()) {
			mPd.dismiss();
		}
		// With the field cleared, a load callback arriving later fails its null check and skips
		// the dismiss.
		mPd = null;
		super.onDestroy();
	}
}
